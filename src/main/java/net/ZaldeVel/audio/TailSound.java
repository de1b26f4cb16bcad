/*
 * Produces the gain of one sound from a ListenerState by handing the size of its speed, the
 * frame's time step and the distance to Sampler's computeGain. The constructor forwards every
 * curve, volume, scaling, averaging and differencing setting to Sampler unchanged.
 */
package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

/**
 * {@link Sampler} driven by the size of the tail saturation (the body's getTailSaturation) of {@link ListenerState}.
 */
public final class TailSound extends Sampler {

    public TailSound(
            Curve curve,
            boolean concave,
            float finalVolume,
            boolean scaleBaseEnabled, float scaleBaseMin, float scaleBaseMax,
            boolean averagingEnabled, float averagingPercentil, float averagingSamplingPeriod, int averagingSamplingFraq,
            boolean differencingEnabled, float differencingSamplingPeriod
    ) {
        super(curve, concave, finalVolume, scaleBaseEnabled, scaleBaseMin, scaleBaseMax, averagingEnabled, averagingPercentil, averagingSamplingPeriod, averagingSamplingFraq, differencingEnabled, differencingSamplingPeriod);
    }

    @Override
    public final float sample(ListenerState in) {
        // Math.abs drops the sign, so speeds of -3 and 3 give the same input to computeGain.
        return computeGain(in.deltaTime, Math.abs(in.speed), in.distance);
    }
}
