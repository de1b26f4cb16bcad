package net.ZaldeVel.model;

import com.jme3.material.Material;

import java.util.Vector;

// Represents metadata for materials in models
public final class MaterialData extends NamedTagged {
	protected String materialName;
	protected int slot; // slot associated
	protected Material material; // material in the model

	// Receives name of metadata, material & slot
	public final void load(String name, String materialName, Material material, int slot, Vector vTags) {
		this.name = name;
		this.materialName = materialName;
		this.slot = slot;

		// The material passed in is never stored; this field always ends up null after load.
		this.material = null;

		super.setTags(vTags);
	}
}
