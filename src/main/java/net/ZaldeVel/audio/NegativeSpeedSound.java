package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

/**
 * Sampler of one velocity component (x, y or z) where only the negative direction sounds; the curve
 * input is scaled from km/h to m/s like {@link VectorComponentSound}.
 */
public final class NegativeSpeedSound extends Sampler {

    private int index;

    public NegativeSpeedSound(
            Curve curve,
            boolean concave,
            float finalVolume,
            int index,
            boolean scaleBaseEnabled, float scaleBaseMin, float scaleBaseMax,
            boolean averagingEnabled, float averagingPercentil, float averagingSamplingPeriod, int averagingSamplingFraq,
            boolean differencingEnabled, float differencingSamplingPeriod
    ) {
        super(curve, concave, finalVolume, scaleBaseEnabled, scaleBaseMin, scaleBaseMax, averagingEnabled, averagingPercentil, averagingSamplingPeriod, averagingSamplingFraq, differencingEnabled, differencingSamplingPeriod);
        // 0.2777778 is 1/3.6, the km/h to m/s factor: 36 km/h becomes 10 m/s.
        curve.scaleInput(0.2777778f);
        this.index = index;
    }

    @Override
    public final float sample(ListenerState in) {
        // Positive components give 0, so only movement along the negative axis sounds; e.g. -5
        // gives 5.
        return computeGain(in.deltaTime, Math.max(0.0f, -in.velocity.getValue(index)), in.distance);
    }
}
