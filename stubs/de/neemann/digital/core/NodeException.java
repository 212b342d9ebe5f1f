// Stand-in for the simulator's API.
package de.neemann.digital.core;

public class NodeException extends Exception {
	public NodeException(String message) {
		super(message);
	}
}
