package net.ZaldeVel.rope;

import net.ZaldeVel.aero.VehicleBase;

import org.openmali.vecmath2.Vector3f;

public interface WheelBase extends Primitive {
	/**
	 * Fills pt with the wheel position mapped through the body.
	 */
	public void getPositionVelocity(org.openmali.vecmath2.Tuple3f pt);

	//Returns the body the wheel belongs to
	public VehicleBase getBody();

	//Grounding, activation interfaces
	public void setActive(boolean active);

	public boolean isActive();

	public float getNormalizedSpeed();
	
	public boolean isGrounded();

	public void setGrounded(boolean grounded);

	//Compute the forces acting on the primitive about the wheel
	public void computeForces(Vector3f rawNormal, 
				  Vector3f directedNormal,
				  Vector3f normal);

	public boolean isTailwheel();

	//Factors used in determining the force
	public float getStiffnessScale();

	public float getDampingScale();

	public float getFrictionScale();

	//Checking for slip based on the accumulated slide amount
	public boolean checkSlip(float count, float limit);
}
