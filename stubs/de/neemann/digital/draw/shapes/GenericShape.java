// Stand-in for the simulator's API.
package de.neemann.digital.draw.shapes;

import de.neemann.digital.core.element.PinDescription;
import de.neemann.digital.core.element.PinDescriptions;
import java.util.stream.Collectors;

public class GenericShape implements Shape {
	private final String text;

	public GenericShape(String name, PinDescriptions inputs, PinDescriptions outputs, String label, boolean showPinLabels, int width) {
		// Builds only a text; Digital's GenericShape draws the pinned box.
		text = name + " in " + names(inputs) + " out " + names(outputs) + " label '" + label + "' width " + width;
	}

	private static String names(PinDescriptions pins) {
		return pins.stream().map(PinDescription::getName).collect(Collectors.joining(","));
	}

	@Override
	public String toString() {
		return text;
	}
}
