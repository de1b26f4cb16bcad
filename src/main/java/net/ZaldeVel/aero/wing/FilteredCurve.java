/*
 * Wraps a Curve built from a waveform, scaling its input by a fixed factor and, for positive
 * maxFreq, by 1/maxFreq with output times maxFreq; evaluate multiplies the result by gain.
 */
package net.ZaldeVel.aero.wing;

import net.ZaldeVel.math2.Curve;

public final class FilteredCurve implements CurveFunction {

    private Curve filter;

    public FilteredCurve(float[] waveform, float maxFreq) {
        this.filter = Curve.create(waveform);
        Curve curve;
        (curve = this.filter).scaleInput(0.10471976f);
        if (maxFreq > 0.0f) {
            this.filter.scaleInput(1.0f / maxFreq);
            this.filter.scaleOutput(maxFreq);
        }
    }

    @Override
    public final float evaluate(float gain, float x) {
        return this.filter.evaluate(x) * gain;
    }
}
