// Stand-in for the simulator's API.
package de.neemann.digital.core;

public class BitsException extends NodeException {
	public BitsException(String message) {
		super(message);
	}
}
