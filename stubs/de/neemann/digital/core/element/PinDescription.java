// Stand-in for the simulator's API.
package de.neemann.digital.core.element;

public interface PinDescription {
	String getName();
}
