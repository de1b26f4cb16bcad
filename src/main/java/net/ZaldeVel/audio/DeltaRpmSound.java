/*
 * The input is the length of the listener velocity vector, so direction is ignored and only speed
 * drives the gain; computeGain also receives the frame time and the listener distance.
 */
package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

/**
 * {@link Sampler} driven by the velocity magnitude, with the curve input
 * scaled by the km/h → m/s factor.
 *
 */
public final class DeltaRpmSound extends Sampler
{
    public DeltaRpmSound(
            Curve curve,
            boolean concave,
            float finalVolume,
            boolean scaleBaseEnabled, float scaleBaseMin, float scaleBaseMax,
            boolean averagingEnabled, float averagingPercentil, float averagingSamplingPeriod, int averagingSamplingFraq,
            boolean differencingEnabled, float differencingSamplingPeriod
    ) {
        super(curve, concave, finalVolume, scaleBaseEnabled, scaleBaseMin, scaleBaseMax, averagingEnabled, averagingPercentil, averagingSamplingPeriod, averagingSamplingFraq, differencingEnabled, differencingSamplingPeriod);
        // 0.2777778 is 1/3.6, so for example 36 km/h corresponds to 10 m/s. It is called on the
        // caller's Curve after super has stored that same reference.
        curve.scaleInput(0.2777778f);
    }

    @Override
    public final float sample(ListenerState in) {
        return computeGain(in.deltaTime, in.velocity.length(), in.distance);
    }
}
