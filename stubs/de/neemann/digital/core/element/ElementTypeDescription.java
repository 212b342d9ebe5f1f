// Stand-in for the simulator's API.
package de.neemann.digital.core.element;

import de.neemann.digital.core.NodeException;
import java.util.Arrays;

public class ElementTypeDescription {
	private final String name;
	private final Class<? extends Element> clazz;
	private final PinDescriptions inputPins;

	public ElementTypeDescription(String name, Class<? extends Element> clazz, PinDescription... inputPins) {
		this.name = name;
		this.clazz = clazz;
		this.inputPins = new PinDescriptions(Arrays.asList(inputPins));
	}

	/**
	 * Discards the short name; Digital keeps it.
	 */
	public ElementTypeDescription setShortName(String shortName) {
		return this;
	}

	/**
	 * Adds nothing; Digital lists the key as an attribute.
	 */
	public <V> ElementTypeDescription addAttribute(Key<V> key) {
		return this;
	}

	public String getName() {
		return name;
	}

	public PinDescriptions getInputPins() {
		return inputPins;
	}

	public Element createElement(ElementAttributes attributes) throws NodeException {
		try {
			return clazz.getConstructor(ElementAttributes.class).newInstance(attributes);
		} catch (ReflectiveOperationException e) {
			throw new NodeException("cannot create " + name + ": " + e);
		}
	}
}
