package net.ZaldeVel.model;

import net.ZaldeVel.lookup.ModelLookup;
import net.ZaldeVel.settings.ShadowSettings;
import net.ZaldeVel.app.FlightSimulation;

// Represents balloon model
public final class Balloon extends HeliModel {
	/**
	 * originX/Y/Z feed the BoxShape built in createSpec; radius2 and height are not read in this
	 * class.
	 */
	private float originX, originY, originZ, radius2, height; // params for trigger
	private ModelLookup bodyTexture, shadowTexture, savedTexture; // textures to use while displaying

	// Receives the file path and simulation
	public Balloon(String filePath, FlightSimulation simulation) {
		super(filePath, "Balloon", false, simulation);

		this.castsShadow = ShadowSettings.getInstance().getShadowOfBalloon();
		this.receivesShadow = ShadowSettings.getInstance().getShadowOnBalloon();

		// The part config sits beside the model file with the .obj extension swapped for .xml.
		this.initParts(filePath, filePath.replace(".obj", ".xml"));
	}

	// Creates the BoxShape spec for this model
	@Override
	public final AbstractModel createSpec() {
		// Built fresh on each call, from whatever origin values the fields hold at that moment.
		return new BoxShape(this.name, "Balloon", this.originX, this.originY, this.originZ);
	}

	// Sets the texture file to use
	public final void setBodyTexture(ModelLookup texture) { this.bodyTexture = texture; }
	
	// Applies the texture to use while displaying
	public final void applyBodyTexture() {
		// The current model is saved before the swap so restoreTexture can put it back; a second
		// call overwrites the saved one with the body texture.
		this.savedTexture = this.model;
		this.replaceModel(this.bodyTexture);
	}
	
	// Restores the original texture
	public final void restoreTexture() { this.replaceModel(this.savedTexture); }
}
