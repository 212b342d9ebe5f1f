// Stand-in for the simulator's API.
package de.neemann.digital.core;

public interface Observer {
	void hasChanged();
}
