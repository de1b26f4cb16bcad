package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

/**
 * Speed sound driven by the velocity magnitude, with the curve input
 * scaled by 1/3.6 (km/h to m/s → 0.2777778).
 *
 */
public final class FixedScaleSpeedSound extends CurveAttenuator
{
    public FixedScaleSpeedSound(Curve curve, boolean concave, float finalVolume) {

        super(curve, concave, finalVolume);
        // This changes the shared Curve object, so any other user of the same curve instance also
        // sees the scaled input.
        curve.scaleInput(0.2777778f);
    }

    @Override
    public final float compute(EmitterState in) {

        // The full 3D speed is used, so vertical motion counts as much as horizontal.
        return evaluate(in.velocity.length());
    }
}
