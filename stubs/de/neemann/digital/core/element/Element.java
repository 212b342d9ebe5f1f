// Stand-in for the simulator's API.
package de.neemann.digital.core.element;

import de.neemann.digital.core.Model;
import de.neemann.digital.core.NodeException;
import de.neemann.digital.core.ObservableValues;

public interface Element {
	void setInputs(ObservableValues inputs) throws NodeException;

	ObservableValues getOutputs();

	void registerNodes(Model model);
}
