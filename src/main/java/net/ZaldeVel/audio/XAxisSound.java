package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

/**
 * Attenuator that feeds the translation value of the emitter state to
 * the curve.
 *
 */
public final class XAxisSound extends CurveAttenuator
{
    public XAxisSound(Curve curve, boolean concave, float finalVolume) {
        super(curve, concave, finalVolume);
    }

    @Override
    public final float compute(EmitterState in) {

        // The translation value is passed through with no scaling.
        return evaluate(in.translation);
    }
}
