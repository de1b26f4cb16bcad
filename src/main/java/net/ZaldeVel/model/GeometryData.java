/*
 * Copies a flat float array into three-element vectors, then stores a name, channel and trimmed
 * tags on the metadata object.
 */
package net.ZaldeVel.model;

import java.util.Vector;

// Metadata used to store information about geometries in models
public final class GeometryData extends NamedTagged {
	protected float[] extraVector = null, positions = null, normals = null, tangents = null;
	protected int channel; // associated item

	// Sets properties for the metadata
	public final void load(String name, float[] extraVector, int channel, Vector vTags) {
		this.name = name;

		// With fewer than nine values, positions, normals and tangents stay null; with nine to
		// eleven, elements 0-8 fill them and extraVector stays null.
		if (extraVector.length >= 9) {
			this.positions = new float[3];
			this.normals = new float[3];
			this.tangents = new float[3];

			this.positions[0] = extraVector[0];
			this.positions[1] = extraVector[1];
			this.positions[2] = extraVector[2];

			this.normals[0] = extraVector[3];
			this.normals[1] = extraVector[4];
			this.normals[2] = extraVector[5];

			this.tangents[0] = extraVector[6];
			this.tangents[1] = extraVector[7];
			this.tangents[2] = extraVector[8];
		}

		// Elements 9-11 go to extraVector only when at least twelve values are passed; any further
		// values are ignored.
		if (extraVector.length >= 12) {
			this.extraVector = new float[3];

			this.extraVector[0] = extraVector[9];
			this.extraVector[1] = extraVector[10];
			this.extraVector[2] = extraVector[11];
		}

		this.channel = channel;

		super.setTags(vTags);
	}
}
