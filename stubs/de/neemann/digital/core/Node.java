// Stand-in for the simulator's API.
package de.neemann.digital.core;

public abstract class Node implements Observer {
	private Model model;

	public Node() {
	}

	/**
	 * Ignores hasState, unlike Digital's Node, which stores it.
	 */
	public Node(boolean hasState) {
	}

	public final void hasChanged() {
		if (model != null)
			model.markChanged(this);
	}

	public void registerNodes(Model model) {
		this.model = model;
		hasChanged();
	}

	public abstract void readInputs() throws NodeException;

	public abstract void writeOutputs() throws NodeException;
}
