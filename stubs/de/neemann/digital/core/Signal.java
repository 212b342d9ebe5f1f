// Stand-in for the simulator's API.
package de.neemann.digital.core;

public final class Signal {
	private final String name;
	private final Setter setter;

	/**
	 * Drops value; Digital's Signal stores it.
	 */
	public Signal(String name, ObservableValue value, Setter setter) {
		this.name = name;
		this.setter = setter;
	}

	public String getName() {
		return name;
	}

	public Setter getSetter() {
		return setter;
	}

	public interface Setter {
		void set(long value, long highZ);
	}
}
