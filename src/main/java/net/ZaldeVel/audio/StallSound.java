/*
 * Feeds the mass field of ListenerState into the Sampler gain, with the frame time and the
 * distance as the other arguments. The constructor passes all of its settings unchanged to
 * Sampler.
 */
package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

/**
 * {@link Sampler} driven by the stall rate (the body's getStallRate) of {@link ListenerState}.
 */
public final class StallSound extends Sampler {

    public StallSound(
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
        // scaleInput is never called here, so mass reaches the curve unscaled; distance is the
        // value checked against the range gate.
        return computeGain(in.deltaTime, in.mass, in.distance);
    }
}
