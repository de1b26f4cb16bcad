/*
 * Maps the listener's brake value to a gain through the Sampler base class, passing the frame time
 * and distance alongside it. Unlike the speed and angle samplers, the constructor leaves the
 * curve's input scale untouched, so curve points are read in the brake value's own units.
 */
package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

/**
 * {@link Sampler} driven by the brake channel of {@link ListenerState}.
 *
 */
public final class BrakeSound extends Sampler

{
    public BrakeSound(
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
        return computeGain(in.deltaTime, in.brake, in.distance);
    }

}
