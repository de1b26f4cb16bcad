package net.ZaldeVel.model;

import com.jme3.math.Vector3f;

import net.ZaldeVel.app.FlightSimulation;

/** Visual model of a scene object (box, ball, heliport, pylon) placed by the airport or the user. */
public final class HeliBody extends HeliModel {

	public HeliBody(String filePath, String kind, FlightSimulation simulation) {
		super(filePath, kind, true, simulation);
		this.initParts(filePath, filePath.replace(".obj", ".xml"));
	}

	/** Spec of this object at its current position. */
	@Override
	public final AbstractModel createSpec() {
		Vector3f p = getLocalTranslation();
		return new BoxShape(this.filePath, this.kind, p.x, p.y, p.z);
	}
}
