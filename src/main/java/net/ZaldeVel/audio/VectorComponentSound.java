package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

/**
 * Sampler that reads one component of the velocity vector (x, y, or z)
 * and feeds its magnitude into the sampler pipeline, with the curve
 * input scaled by the km/h → m/s factor.
 *
 */
public class VectorComponentSound extends Sampler {

    private int index;

    public VectorComponentSound(
            Curve curve,
            boolean concave,
            float finalVolume,
            int index,
            boolean scaleBaseEnabled, float scaleBaseMin, float scaleBaseMax,
            boolean averagingEnabled, float averagingPercentil, float averagingSamplingPeriod, int averagingSamplingFraq,
            boolean differencingEnabled, float differencingSamplingPeriod
    ) {
        super(curve, concave, finalVolume, scaleBaseEnabled, scaleBaseMin, scaleBaseMax, averagingEnabled, averagingPercentil, averagingSamplingPeriod, averagingSamplingFraq, differencingEnabled, differencingSamplingPeriod);
        curve.scaleInput(0.2777778f);
        this.index = index;
    }

    @Override
    public final float sample(ListenerState in) {
        // index selects x, y or z through getValue; the sign is dropped, so both directions sound
        // alike.
        final float speed = Math.abs(in.velocity.getValue(index));
        final float factor = computeGain(in.deltaTime, speed, in.distance);
        return factor;
    }
}
