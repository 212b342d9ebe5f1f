// Stand-in for the simulator's API.
package de.neemann.digital.core.element;

import java.util.ArrayList;
import java.util.List;

public class PinDescriptions extends ArrayList<PinDescription> {
	public PinDescriptions(List<? extends PinDescription> pins) {
		super(pins);
	}
}
