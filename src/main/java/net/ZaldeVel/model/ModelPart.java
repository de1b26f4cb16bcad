package net.ZaldeVel.model;

import java.util.Vector;

// Represents metadata about parts of a model
public final class ModelPart extends NamedTagged {
	protected String source; // name for the part in 3D model
	protected int index;

	// Sets properties for this metadata object
	public final void load(String name, String source, int index, Vector vTags) {
		// The tags are trimmed copies of vTags, made by setTags.
		this.name = name;
		this.source = source;
		this.index = index;

		super.setTags(vTags);
	}
}
