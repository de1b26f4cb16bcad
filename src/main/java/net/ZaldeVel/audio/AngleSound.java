package net.ZaldeVel.audio;

import com.jme3.math.FastMath;

import net.ZaldeVel.math2.Curve;

/**
 * {@link Sampler} driven by an angle computed as {@code acos(|cos|)} from
 * the tilt cosine of {@link ListenerState}, with the curve input scaled by
 * the degrees → radians factor.
 *
 */
public final class AngleSound extends Sampler {

    public AngleSound(
            Curve curve,
            boolean concave,
            float finalVolume,
            boolean scaleBaseEnabled, float scaleBaseMin, float scaleBaseMax,
            boolean averagingEnabled, float averagingPercentil, float averagingSamplingPeriod, int averagingSamplingFraq,
            boolean differencingEnabled, float differencingSamplingPeriod
    ) {
        super(curve, concave, finalVolume, scaleBaseEnabled, scaleBaseMin, scaleBaseMax, averagingEnabled, averagingPercentil, averagingSamplingPeriod, averagingSamplingFraq, differencingEnabled, differencingSamplingPeriod);
        curve.scaleInput(0.017453292f);
    }

    @Override
    public final float sample(ListenerState in) {
        // The absolute value folds the angle into [0, π/2]. Inputs outside [-1, 1] go to acos as
        // given.
        return computeGain(in.deltaTime, FastMath.acos(Math.abs(in.tiltCosine)), in.distance);
    }
}
