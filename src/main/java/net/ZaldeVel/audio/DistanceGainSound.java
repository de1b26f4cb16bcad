/*
 * Uses the listener distance twice: as the value the gain is computed from and as the separate
 * distance argument the base class takes. The curve input is not rescaled.
 */
package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

/**
 * {@link Sampler} that uses the distance value of the listener state
 * as its input.
 *
 */
public final class DistanceGainSound extends Sampler
{
    public DistanceGainSound(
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
        super(curve, concave, finalVolume, scaleBaseEnabled, scaleBaseMin, scaleBaseMax, averagingEnabled, averagingPercentil, averagingSamplingPeriod, averagingSamplingFraq, differencingEnabled, differencingSamplingPeriod);
    }

    @Override
    public final float sample(ListenerState in) {
        // Both arguments read in.distance; changing only one of them makes the sampled input and
        // the distance argument diverge.
        return computeGain(in.deltaTime, in.distance, in.distance);
    }
}
