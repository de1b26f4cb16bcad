package net.ZaldeVel.physics;

import org.openmali.vecmath2.Vector3f;

/**
 * A body that wing surfaces and propulsion units are attached to.
 */
public interface RigidBody {

	/** Velocity of a point given in body coordinates, in body axes (v + w x r), as the surfaces meet the air. */
	void computePointVelocity(Vector3f out, Vector3f localPoint);
}
