/*
 * Turns the listener's steering value into a gain via the Sampler base class, supplying the frame
 * time and listener distance. The curve input is not rescaled, so curve points use the same units
 * as the steering field.
 */
package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

/**
 * {@link Sampler} driven by the steering channel of {@link ListenerState}.
 *
 */
public final class SteeringSound extends Sampler{

    public SteeringSound(
            Curve curve,
            boolean concave,
            float finalVolume,
            boolean scaleBaseEnabled, float scaleBaseMin, float scaleBaseMax,
            boolean averagingEnabled, float averagingPercentil, float averagingSamplingPeriod, int averagingSamplingFraq,
            boolean differencingEnabled, float differencingSamplingPeriod
    ) {
        // No scaleInput call follows, unlike the angle and speed samplers.
        super(curve, concave, finalVolume, scaleBaseEnabled, scaleBaseMin, scaleBaseMax, averagingEnabled, averagingPercentil, averagingSamplingPeriod, averagingSamplingFraq, differencingEnabled, differencingSamplingPeriod);
    }

    @Override
    public final float sample(ListenerState in) {
        return computeGain(in.deltaTime, in.steering, in.distance);
    }
}
