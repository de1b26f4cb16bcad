package net.ZaldeVel.model;

import net.ZaldeVel.app.FlightSimulation;

/** Visual model of a scene object (box, ball, heliport, pylon) placed by the airport or the user. */
public final class HeliBody extends HeliModel {
	private float[] dimensions = new float[3]; // x, y, z where the object stands

	public HeliBody(String filePath, String kind, FlightSimulation simulation) {
		super(filePath, kind, true, simulation);
		// The config path comes from the model path, e.g. "box.obj" gives "box.xml". Every ".obj"
		// in the path is replaced.
		this.initParts(filePath, filePath.replace(".obj", ".xml"));
	}

	/** Records where the object stands (x, y, z), as its spec reports it. */
	public final void setDimensions(float[] position) {
		// A copy, so later changes to the caller's array do not move the spec.
		this.dimensions = position.clone();
	}

	/** Spec of this object at its position. */
	@Override
	public final AbstractModel createSpec() {
		// A new spec on each call, holding the position at that moment.
		return new BoxShape(this.filePath, this.kind, this.dimensions[0], this.dimensions[1], this.dimensions[2]);
	}
}
