package net.ZaldeVel.model;

import java.util.Vector;

import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.settings.ShadowSettings;
import net.ZaldeVel.app.FlightSimulation;

// Represents plane 3D model (multi-props)
public final class Plane2 extends HeliModel implements RotorSource {
	private Vector parts; // included rotor parts
	private Emitter animator; // manages their animation
	/**
	 * Only two rotor slots exist; setExtent with an index other than 0 or 1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private float[] yOffsets = new float[2], xOffsets = new float[2]; // offsets of rotors 0 and 1

	private ModelSpec descriptor; // spec of this model

	// Receives the file path, any related files and app
	public Plane2(String filePath, String typePath, String kind, FlightSimulation simulation, boolean mirrored,
			boolean vrSupport) {
		super(filePath, kind, false, simulation);
		this.parts = new Vector();
		
		this.castsShadow = ShadowSettings.getInstance().getShadowOfHeli();
		this.receivesShadow = ShadowSettings.getInstance().getShadowOnHeli();

		// Stays null until setAnimator is called, and until then the getLoad and step getters
		// throw a NullPointerException.
		this.animator = null;

		// The spec is built before initParts, so it exists before any part is added through
		// addPart.
		this.descriptor = new ModelSpec(filePath, mirrored, vrSupport);

		this.initParts(filePath, typePath);
	}

	// Adds any rotor part found in the model
	public final void addPart(RotorModel part) {
		this.parts.add(part);
		part.setShadows(ShadowSettings.getInstance().getShadowOfHeli(), ShadowSettings.getInstance().getShadowOfRotorDisk(), ShadowSettings.getInstance().getShadowOnRotorDisk());
	}

	// Stops all parts when tail is 2 or more, only tail rotors when tail is 1
	public final void activateParts(int tail) {
		// Tail 0 or below leaves every part running; tail 1 stops only tail rotors; tail 2 or more
		// stops all.
		for (int i = 0; i < this.parts.size(); i++)
			if (tail >= 2 || (tail > 0 && ((RotorModel) this.parts.get(i)).isTailRotor()))
				((RotorModel) this.parts.get(i)).stop();
	}

	// Sets up control of spin animation using the passed Emitter
	public final void setAnimator(Emitter animator) { this.animator = animator; }

	// Updates the models time and its parts
	@Override
	public final void loop(long now, long delta) {
		// The base model updates first, then each rotor advances by the same delta.
		super.loop(now, delta);

		for (int i = 0; i < this.parts.size(); i++)
			((RotorModel) this.parts.get(i)).loop(delta);
	}

	// Updates the model and parts to the current rotation
	@Override
	public final void updateAll(boolean forceUpdate) {
		super.updateAll(forceUpdate);
		for (int i = 0; i < this.parts.size(); i++)
			((RotorModel) this.parts.get(i)).update();
	}

	// Retrieves descriptor for the model
	@Override
	public final AbstractModel createSpec() { return this.descriptor; }

	// The methods below provide the animator properties
	@Override
	public final float getLoad(int part) { return this.animator.getWeight(part); }

	@Override
	public final int getStep(int part) { return this.animator.getIndex(part); }

	@Override
	public final int getRollStep() { return this.animator.getCount(); }

	@Override
	public final int getPitchStep() { return this.animator.getSize(); }

	// Sets the extent of rotors 0 and 1
	@Override
	public final void setExtent(int index, float x, float y) {
		// Both arrays are written with the same index, so the x and y of a rotor always stay
		// paired.
		this.xOffsets[index] = x;
		this.yOffsets[index] = y;
	}

	// Retrieves the X offset for rotor at passed index
	public final float getXOffset(int slot) {
		// Any slot above 1 falls back to rotor 0; a negative slot is not clamped and throws.
		if (slot > 1)
			slot = 0;
		return this.xOffsets[slot];
	}

	// Retrieves the Y offset for rotor at passed index
	public final float getYOffset(int slot) {
		if (slot > 1)
			slot = 0;
		return this.yOffsets[slot];
	}

	// Retrieves the parts of this model in a vector
	@Override
	public final Vector getParts() { return this.parts; }
}
