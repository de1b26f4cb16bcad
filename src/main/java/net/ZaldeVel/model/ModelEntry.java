package net.ZaldeVel.model;

// One SubModel entry of a model config: display name and config file
final class ModelEntry {
	final String name; // name shown for the sub model
	final String file; // its .xml file, beside the meta config

	ModelEntry(String name, String file) {
		this.name = name;
		this.file = file;
	}

	// the row text where the sub models are listed (the model-variant submenu)
	@Override
	public String toString() {
		// Only the name is shown, so two entries with the same name give identical rows.
		return name;
	}
}
