/*
 * Feeds the listener's position value to the Sampler gain computation along with the frame time
 * and distance, without rescaling the curve input. It differs from the brake, slip and throttle
 * samplers only in which ListenerState field it reads.
 */
package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

/**
 * {@link Sampler} driven by the position value of {@link ListenerState}.
 *
 */
public final class PositionSound extends Sampler
{
    public PositionSound(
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

        return computeGain(in.deltaTime, in.position, in.distance);
    }
 }
