/*
 * Passes the listener's slip value to computeGain with the frame time and distance; the curve
 * keeps its unscaled input.
 */
package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

/**
 * {@link Sampler} driven by the slip channel of {@link ListenerState}.
 *
 */
public final class SlipSound extends Sampler {

    public SlipSound(
            Curve curve,
            boolean concave,
            float finalVolume,
            boolean scaleBaseEnabled, float scaleBaseMin, float scaleBaseMax,
            boolean averagingEnabled, float averagingPercentil, float averagingSamplingPeriod, int averagingSamplingFraq,
            boolean differencingEnabled, float differencingSamplingPeriod
    ) {
        // The twelve settings go to Sampler unchanged, in the same order used by the other Sampler
        // subclasses here.
        super(curve, concave, finalVolume, scaleBaseEnabled, scaleBaseMin, scaleBaseMax, averagingEnabled, averagingPercentil, averagingSamplingPeriod, averagingSamplingFraq, differencingEnabled, differencingSamplingPeriod);
    }

    @Override
    public final float sample(ListenerState in) {
        return computeGain(in.deltaTime, in.slip, in.distance);
    }
}
