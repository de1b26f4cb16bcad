/*
 * Drives the Sampler gain from the listener's rpm value, handing computeGain the frame time and
 * the listener distance as well. No curve input scaling is applied in the constructor, so the
 * curve is read directly in rpm units.
 */
package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

/**
 * {@link Sampler} that uses the RPM value of the listener state as its input.
 *
 */
public final class DistanceRpmSound extends Sampler {

    public DistanceRpmSound(
            Curve curve,
            boolean concave,
            float finalVolume,
            boolean scaleBaseEnabled,
            float scaleBaseMin,
            float scaleBaseMax,
            boolean averagingEnabled,
            float averagingPercentil,
            float averagingSamplingPeriod,
            int averagingSamplingFraq,
            boolean differencingEnabled,
            float differencingSamplingPeriod
    ) {
        // All twelve configuration values are passed through unchanged; this class adds only the
        // choice of input.
        super(curve, concave, finalVolume, scaleBaseEnabled, scaleBaseMin, scaleBaseMax, averagingEnabled, averagingPercentil, averagingSamplingPeriod, averagingSamplingFraq, differencingEnabled, differencingSamplingPeriod);
    }

    @Override
    public final float sample(ListenerState in) {
        return computeGain(in.deltaTime, in.rpm, in.distance);
    }
}
