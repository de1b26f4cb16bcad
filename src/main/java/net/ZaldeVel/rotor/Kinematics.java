/*
 * State exchange for a rigid body: read rotation, velocity and angular-velocity arrays, set all
 * three together, and apply force arrays.
 */
package net.ZaldeVel.rotor;

public interface Kinematics {
	float[] getRotation2();

	float[] getVelocity2();

	float[] getAngularVelocity2();

	void setState(float[] eulerData, float[] velocityData, float[] rateData);

	void applyForces(float[] forceData, float[] rateData, float[] variableData);
}
