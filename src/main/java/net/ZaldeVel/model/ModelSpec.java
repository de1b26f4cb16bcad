package net.ZaldeVel.model;

import java.util.List;
import java.util.Vector;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.settings.XmlConfig;

import org.jdom2.Element;

// Represents information in a XML config file that applies to a model
public final class ModelSpec extends AbstractModel {
	private boolean mirrored, fixedAxis; // flags passed on creation
	private boolean colorsEnabled, texturesEnabled, materialsEnabled; // is color, texture or material support enabled
	private int[] colorValues, textureValues, materialValues; // the color, texture and material for each slot in the model
	private boolean hasSubModels; // this XML supports multiple models
	private Vector subModels; // list of model file paths that can be used with an XML
	private int activeIndex; // selected model in the list of supported models
	private String path; // value returned as the model`s path

	// Receives the model file path and two flags
	public ModelSpec(String configName, boolean mirrored, boolean vrFix) {
		// configName must have at least five characters, or substring throws; the check is
		// case-insensitive.
		super(configName, configName.substring(0, 5).equalsIgnoreCase("Plane") ? "Plane" : "Helicopter");
		
		// Store properties
		this.fixedAxis = vrFix;
		this.mirrored = mirrored;
		this.path = configName;
		
		// Derive the config path from the model path
		this.path = (this.filePath.replace(".obj", ".xml"));
		
		ModelSpec me = this;
		AbstractModel base = me;
		XmlConfig config;
		
		String fileName;
		// Only the last dot counts, so "a.b.obj" gives "a.b.xml"; with no dot, or a dot at index
		// 0, ".xml" is appended.
		int position = base.filePath.lastIndexOf(".");
		
		if (position > 0)
			fileName = base.filePath.substring(0, position).trim() + ".xml";
		else
			fileName = base.filePath + ".xml";

		Element root;
		config = new XmlConfig(Paths.getModelsPath() + fileName);
		root = config.getRoot();
		
		List<Element> nodes = root.getChildren("SubModel");
		
		// Store additional spec info related to this model
		if (nodes != null && nodes.size() > 0) {
			me.subModels = new Vector();
		
			// Make a pass over each config node group
			for (Element child : nodes) {
				String raw = child.getText();
				String[] parts;
				String info = raw;
	
				parts = info.split(",");
	
				// Only entries with exactly one comma are kept, such as "Name, file.xml"; others
				// become null and are dropped.
				ModelEntry item = (parts.length == 2)
						? new ModelEntry(parts[0].strip(), parts[1].strip())
						: null;
	
				// Entries whose file part does not end in ".xml" are silently skipped.
				boolean hasItem = (item != null) && item.file.endsWith(".xml");
				
				if (hasItem)
					me.subModels.add(item);
			}
		}
		
		if (me.subModels != null && me.subModels.size() > 0) {
			me.activeIndex = 0;
			String current = "";
			
			// Retrieve the active model and look it up into the list
			current = config.getStringOrDefault("ActiveSubModel", false, current); 
				
			
			for (int index = 0; index < me.subModels.size(); index++) {
				String item = ((ModelEntry) me.subModels.get(index)).name;
	
				// Mark the index for matching items
				if (item.equalsIgnoreCase(current)) {
					me.activeIndex = index;
					
					break;
				}
			}
		}

		// Set flag if config contains additional models
		boolean hasSubModels = false;
		
		// Activate sub model if present
		if (me.subModels != null && me.subModels.size() != 0) {
			int slashPos = me.filePath.lastIndexOf("/");
			
			// The sub model file is resolved in the folder of the model; with no "/" in the path,
			// slashPos + 1 is 0 and the bare file name is used.
			me.path = me.filePath.substring(0, slashPos + 1) + ((ModelEntry) me.subModels.get(me.activeIndex)).file;
			
			hasSubModels = true;
		}
		
		this.hasSubModels = hasSubModels;
	}
	
	@Override
	public final String getDisplayName() { 
		return this.getFilePath();
	}

	@Override
	public final boolean isStatic() { return false; }

	// Methods below set number of slots and values for each slot in model
	public final void setColorSlots(boolean isModel, int slots) {
		this.colorsEnabled = isModel;
		this.colorValues = new int[slots];
	}

	public final void setColor(int slot, int value) { this.colorValues[slot] = value; }

	public final void setTextureSlots(boolean isModel, int slots) {
		this.texturesEnabled = isModel;
		this.textureValues = new int[slots];
	}

	public final void setTexture(int slot, int value) {
		this.textureValues[slot] = value;
	}

	public final void setMaterial(int slot, int value) {
		this.materialValues[slot] = value;
	}

	public final void setMaterialSlots(boolean isModel, int slots) {
		this.materialsEnabled = isModel;

		this.materialValues = new int[slots];
	}

	// Retrieves a list of ids identifying colors, textures and materials assigned to the model
	// in this descriptor
	public final String getVariantKey() {
		// Provide model with colors assigned to it
		String id = "";

		// Slot arrays are only allocated by the set...Slots methods, so the matching setter must
		// run first.
		if (this.colorsEnabled && this.colorValues.length > 0) {
			// Example: two colour slots holding 5 and 7 give "&Colors:0:5:1:7".
			id += "&Colors";

			// Each slot is appended as :slot:value
			for (int index = 0; index < this.colorValues.length; index++)
				id += ":" + index + ":" + this.colorValues[index];
		}

		// Provide model with textures assigned to it
		if (this.texturesEnabled && this.textureValues.length > 0) {
			id += "&Textures";

			// Each slot is appended as :slot:texture id
			for (int index = 0; index < this.textureValues.length; index++)
				id += ":" + index + ":" + this.textureValues[index];
		}

		// Same as above but for materials assigned to slots in the model
		if (this.materialsEnabled && this.materialValues.length > 0) {
			id += "&Materials";

			for (int index = 0; index < this.materialValues.length; index++)
				id += ":" + index + ":" + this.materialValues[index];
		}

		return id;
	}
	
	public final String getPath() { 
		return this.path;
	}

	/**
	 * Changes only the path; activeIndex keeps its old value, and subModels is null when the XML
	 * had no valid SubModel entries.
	 */
	public final void selectSubModel(int index) { 
		int slashPos = this.filePath.lastIndexOf("/");
						
		this.path = this.filePath.substring(0, slashPos + 1) + ((ModelEntry) this.subModels.get(index)).file;
		
	}

	public final Vector getSubModels() { return this.subModels; }
	
	public final int getActiveIndex() { return this.activeIndex; }
}
