/*
 * Abstract hook computing one float from a parameter array and five scalars.
 */
package net.ZaldeVel.aero.wing;

public abstract class ForceModel {
    public abstract float computeForce(float[] params, float frame, float delta, float combinedSlip, float dt, float totalSlip);
}
