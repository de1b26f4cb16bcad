/*
 * Contract for a rotor force model: one-number queries for thrust, side force and the control
 * input that meets a target force, plus full evaluations that fill caller-supplied vectors.
 * Results come from the last evaluation, and reset and applyInflow act on that kept state.
 */
package net.ZaldeVel.rotor;

import org.openmali.vecmath2.Vector3f;

public interface ForceModel {
    float thrustAt(float engineSpeed, float airData);

    float solveAngle(float targetForce, float engineSpeed, float airData, WheelDynamics wheelDynamics, int engineIndex);

    float sideForceAt(float cmd, float airData, float engineSpeed);

    /**
     * Two overloads: one takes an int count, the other a forceDrift angle in its last slot.
     */
    float computeForces(float cmd, float ribbonStep, float engineSpeed, float totalInput, float airData, float throttle, Vector3f velInV, Vector3f forceOut, Vector3f ribbonForce, Vector3f ribbonMoment, Vector3f ribbonVel, float ribbonOrientation, float ribbonDisplacement, Vector3f angVelOut, boolean flapMode, boolean dualForce, int ribbonCalcs, boolean ribbonTilt);

    float computeForces(float progressParameter, float velocityStep, float engineSpeed, float totalInput, float airData, float throttle, Vector3f velInV, Vector3f forceOut, Vector3f ribbonForce, Vector3f ribbonMoment, Vector3f ribbonVel, float ribbonOrientation, float ribbonDisplacement, Vector3f angVelOut, boolean flapMode, boolean dualForce, boolean ribbonTilt, float forceDrift);

    float getThrust();

    float getLateralForce();

    float getMoment();

    void reset();

    void applyInflow(float[] inflowState);
}
