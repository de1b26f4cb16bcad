package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

/**
 * Attenuator that feeds the axis value of the emitter state to the curve.
 *
 */
public final class AxisComponentSound extends CurveAttenuator
{
    public AxisComponentSound(Curve curve, boolean concave, float finalVolume) {
        super(curve, concave, finalVolume);
    }

    @Override
    public final float compute(EmitterState in) {
        // The axis value is passed to the curve unchanged, with no magnitude or unit scaling.
        return evaluate(in.axisValue);
    }
}
