// Stand-in for the simulator's API.
package de.neemann.digital.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Model {
	private final Set<Node> changed = new LinkedHashSet<>();
	private final List<Signal> signals = new ArrayList<>();

	void markChanged(Node node) {
		changed.add(node);
	}

	public void addSignal(Signal signal) {
		signals.add(signal);
	}

	public List<Signal> getSignals() {
		return signals;
	}

	public void init() throws NodeException {
		doStep();
	}

	/**
	 * No step limit here; Digital's model throws when a circuit oscillates.
	 */
	public void doStep() throws NodeException {
		while (!changed.isEmpty()) {
			List<Node> step = new ArrayList<>(changed);
			changed.clear();
			for (Node node : step)
				node.readInputs();
			for (Node node : step)
				node.writeOutputs();
		}
	}
}
