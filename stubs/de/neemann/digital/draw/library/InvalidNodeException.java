// Stand-in for the simulator's API.
package de.neemann.digital.draw.library;

public class InvalidNodeException extends Exception {
}
