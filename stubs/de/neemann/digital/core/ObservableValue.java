// Stand-in for the simulator's API.
package de.neemann.digital.core;

import de.neemann.digital.core.element.ElementTypeDescription;
import de.neemann.digital.core.element.PinDescription;
import java.util.ArrayList;
import java.util.List;

public class ObservableValue implements PinDescription {
	private final String name;
	private final int bits;
	private final List<Observer> observers = new ArrayList<>();
	private long value;

	public ObservableValue(String name, int bits) {
		this.name = name;
		this.bits = bits;
	}

	public ObservableValue setPinDescription(ElementTypeDescription description) {
		return this;
	}

	/**
	 * Drops the text; Digital's ObservableValue keeps it as the description.
	 */
	public ObservableValue setDescription(String description) {
		return this;
	}

	@Override
	public String getName() {
		return name;
	}

	public long getValue() {
		return value;
	}

	public boolean getBool() {
		return value != 0;
	}

	public ObservableValue setValue(long value) {
		// Masks to the width; unlike Digital, no high-Z state is kept.
		value &= bits < 64 ? (1L << bits) - 1 : -1;
		if (this.value != value) {
			this.value = value;
			for (Observer observer : observers)
				observer.hasChanged();
		}
		return this;
	}

	public ObservableValue addObserverToValue(Observer observer) {
		observers.add(observer);
		return this;
	}

	public ObservableValue checkBits(int bits, Node node) throws BitsException {
		if (this.bits != bits)
			throw new BitsException(name + ": " + this.bits + " bits, not " + bits);
		return this;
	}

	public ObservableValue checkBits(int bits, Node node, int input) throws BitsException {
		return checkBits(bits, node);
	}

	public ObservableValues asList() {
		return new ObservableValues(this);
	}
}
