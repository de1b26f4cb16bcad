package net.ZaldeVel.model.catalog;

import net.ZaldeVel.settings.XmlConfig;

import org.jdom2.Element;

/**
 * The Class AircraftModel defines a model of plane or helicopter.
 * 
 */
public final class AircraftModel extends ModelEntry {
	
	/**
	 * Instantiates a new AircraftModel.
	 * 
	 * @param rfn the rfn
	 * @param folder the folder
	 */
	public AircraftModel(String rfn, String folder) {
		// Repeats the path setup of the parent constructor because the implicit parent constructor
		// used here does nothing, and skips the resolution folder checks.
		this.filePath = rfn;
		this.folder = folder;

		
		modelName = rfn.substring(rfn.lastIndexOf("/") + 1, rfn.lastIndexOf("."));
		previewPath = rfn.substring(0, rfn.lastIndexOf("/") + 1) + "preview.jpg";
		XmlConfig doc = openInfoFile();
		
		parseInfo(doc);
		
		boolean visual = false;
		Element root = doc.getRoot();
		Element child = root.getChild("VisualWingSpan");
		if (child != null) {
			wingspan = Float.parseFloat(child.getValue());
			visual = true;
		}
		// A visual wingspan of 0, or none at all, falls back to twice the blade radius.
		if (wingspan == 0)
			wingspan = 2 * doc.getFloat("MaxRadiusBlade", true, 0);
		float smoking = doc.getFloat("SmokeIntensityFactor", false, 0);
		if (smoking <= 0) {
			Element smoke = root.getChild("Smoke");
			if (smoke != null) {
				Element child3 = smoke.getChild("FromEngine");
				if (child3 != null) {
					String smk = child3.getValue().trim();
					if (smk.equalsIgnoreCase("true"))
						smoking = 1;
				}
			}
		}
		// A model given a visual wingspan but no power train and no smoke setting is marked -1,
		// later engine type 3.
		if (smoking == 0 && visual) {
			Element child2 = root.getChild("PowerTrain");
			if (child2 == null)
				smoking = -1;
		}
		// engine type: 1 default, 2 smoking engine, 3 without power train
		if (smoking > 0)
			engineType = 2;
		else
			if (smoking <= -1)
				engineType = 3;
			else
				engineType = 1;
		// model class: 1 scale, 3 coax or multi, 2 otherwise
		String heli = doc.getStringOrDefault("HelicopterType", false, "None");
		// Helicopter type takes precedence; plane type is read only when the helicopter type is
		// missing or "None".
		if (heli.equalsIgnoreCase("None"))
			heli = doc.getStringOrDefault("PlaneType", false, "None");
		if (heli.startsWith("scale") || heli.startsWith("Scale"))
			modelClass = 1;
		else
			if (heli.startsWith("coax") || heli.startsWith("Coax")
					|| heli.startsWith("koax") || heli.startsWith("Koax"))
				modelClass = 3;
			else
				if (heli.startsWith("multi") || heli.startsWith("Multi"))
					modelClass = 3;
				else
					modelClass = 2;
	}
	private float wingspan;
	
	private int engineType;

	private int modelClass;
	
	/**
	 * Gets the wingspan.
	 * 
	 * @return the wingspan
	 */
	public final float getWingspan() { return wingspan; }

	/**
	 * Gets the type of the engine.
	 * 
	 * @return the engine type
	 */
	public final int getEngineType() { return engineType; }
	
	/**
	 * Gets the model class.
	 * 
	 * @return the model class
	 */
	public final int getModelClass() { return modelClass; }
}
