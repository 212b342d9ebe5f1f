// Stand-in for the simulator's API.
package de.neemann.digital.core;

import java.util.ArrayList;
import java.util.Arrays;

public class ObservableValues extends ArrayList<ObservableValue> {
	public ObservableValues(ObservableValue... values) {
		super(Arrays.asList(values));
	}
}
