// Stand-in for the simulator's API.
package de.neemann.digital.draw.shapes;

public interface Shape {
}
