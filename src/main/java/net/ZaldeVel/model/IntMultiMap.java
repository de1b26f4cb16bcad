package net.ZaldeVel.model;

import java.util.ArrayList;
import java.util.HashMap;

// Implements a map of int elements to list of int elements
public final class IntMultiMap {
	private HashMap map; // holds a list of elements for each key

	public IntMultiMap() { this.map = new HashMap(); }

	// Adds a val on map
	public final void add2(int key, int val) {
		// The key is boxed, so equal int values share one list.
		if (!this.map.containsKey(key))
			this.map.put(key, new ArrayList());

		((ArrayList) this.map.get(key)).add(val);
	}

	// Returns a list matching key, if present
	public final ArrayList get(int key) {
		// Returns null, not an empty list, for an unknown key, and the returned list is the live
		// stored one.
		if (this.map.containsKey(key))
			return (ArrayList) this.map.get(key);

		return null;
	}
}
