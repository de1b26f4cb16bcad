/*
 * Wraps a LateralForce built from all constructor arguments except B and K5, and fills a
 * three-slot array with its lateral force, a longitudinal force plus an extra cosine term, and its
 * aligning torque. The returned value is the core's grip factor after these calls.
 */
package net.ZaldeVel.aero.wing;

public class BladeResponse extends ForceModel
{

    public
    BladeResponse(final float B, final float G, final float C, final float E, final float F, final float H, final float K, final float V0, final float R, final float S0, final float K2, final float K3, final float M, final float N, final float P, final float K5, final float D)
    {
        this.core = new LateralForce(G, C, E, F, H, K, V0, R, S0, K2, K3, M, N, P, D);
        this.scale = B;
        this.offset = K5;
    }

    @Override
    public final float computeForce(final float[] force, final float kappa, final float cosDiff, final float fz, final float v, final float psiDot)
    {
        // Zeroed first, so the value returned is whatever the core calls below leave in it, or 0
        // if they leave it untouched.
        this.core.gripFactor = 0.0f;
        force[0] = this.core.lateralForce(kappa, fz);
        // Adds offset·|cosDiff|/scale; for example offset 2, cosDiff -0.5 and scale 4 add 0.25. A
        // scale of 0 gives an infinite or NaN result.
        force[1] = this.core.longitudinalForce(kappa, fz) + this.offset * Math.abs(cosDiff) / this.scale;
        force[2] = this.core.getAligningTorque();
        return this.core.gripFactor;
    }

    private float scale;
    private float offset;
    private LateralForce core;
}
