/*
 * Feeds the listener's angular speed into the shared Sampler gain computation, together with the
 * frame time and the listener distance. The constructor scales the curve's input once by
 * 0.017453292, which is π/180.
 */
package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

/**
 * {@link Sampler} driven by the angular speed, with the curve input
 * scaled by the degrees → radians factor.
 *
 */
public final class AngularSound extends Sampler {

    public AngularSound(
            Curve curve,
            boolean concave,
            float finalVolume,
            boolean scaleBaseEnabled, float scaleBaseMin, float scaleBaseMax,
            boolean averagingEnabled, float averagingPercentil, float averagingSamplingPeriod, int averagingSamplingFraq,
            boolean differencingEnabled, float differencingSamplingPeriod
    ) {
        super(curve, concave, finalVolume, scaleBaseEnabled, scaleBaseMin, scaleBaseMax, averagingEnabled, averagingPercentil, averagingSamplingPeriod, averagingSamplingFraq, differencingEnabled, differencingSamplingPeriod);
        // Invoked on the caller's Curve reference after super has stored it, so a curve reused by
        // another sound receives this call again.
        curve.scaleInput(0.017453292f);
    }

    @Override
    public final float sample(ListenerState in) {
        return computeGain(in.deltaTime, in.angularSpeed, in.distance);
    }
}
