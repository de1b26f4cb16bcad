package net.ZaldeVel.lookup;

import java.util.HashMap;

/** Named geometry groups of a loaded model. */
public class ModelLookup {
	private final HashMap models;

	public ModelLookup(HashMap models) {
		this.models = models;
	}
}
