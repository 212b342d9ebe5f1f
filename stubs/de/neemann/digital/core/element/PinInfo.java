// Stand-in for the simulator's API.
package de.neemann.digital.core.element;

public class PinInfo implements PinDescription {
	private final String name;

	private PinInfo(String name) {
		this.name = name;
	}

	/**
	 * Drops description; Digital's PinInfo keeps it.
	 */
	public static PinInfo input(String name, String description) {
		return new PinInfo(name);
	}

	public PinInfo setClock() {
		return this;
	}

	@Override
	public String getName() {
		return name;
	}
}
