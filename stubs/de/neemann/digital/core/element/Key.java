// Stand-in for the simulator's API.
package de.neemann.digital.core.element;

public class Key<V> {
	private final V def;

	public Key(V def) {
		this.def = def;
	}

	public V getDefault() {
		return def;
	}

	public static class KeyBits extends Key<Integer> {
		public KeyBits(int def) {
			super(def);
		}
	}
}
