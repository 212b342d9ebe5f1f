// Stand-in for the simulator's API.
package de.neemann.digital.core.element;

public class Keys {
	public static final Key.KeyBits BITS = new Key.KeyBits(1);
	public static final Key<String> LABEL = new Key<>("");
	public static final Key<Boolean> VALUE_IS_PROBE = new Key<>(false);
	public static final Key<Boolean> IS_PROGRAM_COUNTER = new Key<>(false);
	/**
	 * Digital's ROTATE holds a Rotation, not Integer.
	 */
	public static final Key<Integer> ROTATE = new Key<>(0);
	public static final Key<String> INVERTER_CONFIG = new Key<>("");
}
