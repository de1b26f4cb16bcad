package net.ZaldeVel.physics;

import org.openmali.vecmath2.Tuple3f;

/**
 * A body that wing surfaces and propulsion units are attached to.
 */
public interface RigidBody {

	/** World velocity of a point given in body coordinates. */
	void getPointVelocity(Tuple3f out, Tuple3f localPoint);
}
