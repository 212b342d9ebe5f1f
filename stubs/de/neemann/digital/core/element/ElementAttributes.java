// Stand-in for the simulator's API.
package de.neemann.digital.core.element;

import java.util.HashMap;
import java.util.Map;

public class ElementAttributes {
	private final Map<Key<?>, Object> values = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <V> V get(Key<V> key) {
		return values.containsKey(key) ? (V) values.get(key) : key.getDefault();
	}

	public <V> ElementAttributes set(Key<V> key, V value) {
		values.put(key, value);
		return this;
	}

	public int getBits() {
		return get(Keys.BITS);
	}

	public String getLabel() {
		return get(Keys.LABEL);
	}
}
