/*
 * Contract for a rotor force model. Its compute, calc and add methods take Vector3f inputs and
 * outputs with scalar settings that include an int mode and flap angle. Some also fill or read a
 * float array. Getters report scalar state and a parameter array whose order matches fillInvalid.
 */
package net.ZaldeVel.aero.wing;

import org.openmali.vecmath2.Vector3f;

public interface RotorModel
{
    void calcForceTorque(final Vector3f v, final Vector3f c, final Vector3f pqr, final float k, final float amp, final int rotorMode, final float alpha, final float flapAngle, final float phiA);

    /**
     * Besides the vectors, takes a float[] values, like callNotAllowed below.
     */
    void addForceTorque(final Vector3f v, final Vector3f c, final Vector3f pqr, final float k, final float trim, final int rotorMode, final float gain, final float amp, final float offset, final float[] values);

    void callNotAllowed(final Vector3f v, final Vector3f c, final Vector3f pqr, final float k, final float amp, final int rotoMode, final float alpha, final float flapAngle, final float phiA, final float[] values);

    /**
     * Unlike the calc and add methods, takes the vrp vector first and a scalar vi before the mode.
     */
    void computeForce(final Vector3f vrp, final Vector3f amp, final Vector3f nAxis, final float vi, final int rotorMode, final float flapAngle, final float phiA);

    void calcForceTorquePropllerInfluence(final Vector3f v, final Vector3f c, final Vector3f pqr, final Vector3f nvec, final float omega, final float butterflyTrim, final int rotorMode, final float alpha, final float flapAngle, final float phiA, final float kappaM);

    void computeForceWithInfluence(final Vector3f v, final Vector3f c, final Vector3f a, final Vector3f nvec, final float revRate, final int rotorMode, final float forceTrim, final float moTrim, final float pitch);

    void calcForce(final Vector3f v, final Vector3f torque, final Vector3f phiAEquil, final float loading, final int lastMode, final float flapAngle, final float coefficient);

    /**
     * Adding counterpart of calcForceTorquePropllerInfluence.
     */
    void addForceTorquePropllerInfluence(final Vector3f v, final Vector3f nAxis, final Vector3f vrp, final Vector3f xo, final float rpm, final float trim, final int rotorMode, final float gain, final float amp, final float offset, final float scale);

    float getLastForce();

    float getSlip();

    float getFlapEffect();

    float getCenterX();

    /**
     * The returned array and fillInvalid use the same ordering.
     */
    float[] getParams();

    float getElevonScale();

    float getCoefficient();

    float getDeflectionBias();

    float getZeroI();

    /**
     * Receives an array in the same order as getParams, per the comment there.
     */
    void fillInvalid(final float[] rpm);
}
