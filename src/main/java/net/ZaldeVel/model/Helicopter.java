package net.ZaldeVel.model;

import java.util.Vector;

import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.settings.ShadowSettings;
import net.ZaldeVel.app.FlightSimulation;

// Represents helicopter 3D model
public final class Helicopter extends HeliModel implements RotorSource {
	private Vector parts; // included rotor parts
	private Emitter animator; // manages their animation
	private float offset2; // extent set through setExtent

	private ModelSpec descriptor; // spec of this model

	// Receives the file path, any related files and app
	public Helicopter(String filePath, String typePath, String kind, FlightSimulation simulation, boolean mirrored, boolean vrSupport) {
		super(filePath, kind, false, simulation);
		this.parts = new Vector();
		
		this.castsShadow = ShadowSettings.getInstance().getShadowOfHeli();
		this.receivesShadow = ShadowSettings.getInstance().getShadowOnHeli();

		// Stays null until setAnimator is called; the animator getters throw until then.
		this.animator = null;

		this.descriptor = new ModelSpec(filePath, mirrored, vrSupport);

		this.initParts(filePath, typePath);
	}

	// Adds any rotor part found in the model
	public final void addPart(RotorModel part) {
		this.parts.add(part);
		// Unlike Plane2, the disk shadows come from the prop-disk settings, not the rotor-disk
		// ones.
		part.setShadows(ShadowSettings.getInstance().getShadowOfHeli(), ShadowSettings.getInstance().getShadowOfPropDisk(), ShadowSettings.getInstance().getShadowOnPropDisk());
	}

	// Stops all rotor parts
	public final void resetParts(int tail) {
		// The tail argument is not used; every part is stopped.
		for (int i = 0; i < this.parts.size(); i++)
			((RotorModel) this.parts.get(i)).stop();
	}

	// Sets up control of spin animation using the passed Emitter
	public final void setAnimator(Emitter animator) {		
		this.animator = animator;
	}

	// Updates the model and its parts
	@Override
	public final void loop(long now, long delta) {
		super.loop(now, delta);

		for (int i = 0; i < this.parts.size(); i++)
			((RotorModel) this.parts.get(i)).loop(delta);
	}

	// Updates the model and its parts to the current rotation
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

	// Stores only the x extent
	@Override
	public final void setExtent(int index, float x, float y) { this.offset2 = x; }

	// Retrieves the stored x extent
	public final float getLength() { return this.offset2; }
	
	// Retrieves the parts of this model in a vector
	@Override
	public final Vector getParts() { return this.parts; }
}
