// Stand-in for the simulator's API.
package de.neemann.digital.draw.library;

public interface ComponentSource {
	void registerComponents(ComponentManager manager) throws InvalidNodeException;
}
