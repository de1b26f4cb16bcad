package net.ZaldeVel.audio;

import com.jme3.math.FastMath;

import net.ZaldeVel.math2.Curve;

/**
 * {@link Sampler} driven by the horizontal speed magnitude
 * {@code sqrt(x² + z²)} of the velocity, with the curve input scaled by
 * the km/h → m/s factor.
 *
 */
public final class LateralSpeedSound extends Sampler {

    public LateralSpeedSound(
            Curve curve,
            boolean concave,
            float finalVolume,
            boolean scaleBaseEnabled, float scaleBaseMin, float scaleBaseMax,
            boolean averagingEnabled, float averagingPercentil, float averagingSamplingPeriod, int averagingSamplingFraq,
            boolean differencingEnabled, float differencingSamplingPeriod
    ) {
        super(curve, concave, finalVolume, scaleBaseEnabled, scaleBaseMin, scaleBaseMax, averagingEnabled, averagingPercentil, averagingSamplingPeriod, averagingSamplingFraq, differencingEnabled, differencingSamplingPeriod);
        // The same km/h factor as the other speed samplers is applied to the shared curve.
        curve.scaleInput(0.2777778f);
    }

    @Override
    public final float sample(ListenerState in) {

        // Y is left out, so climb and sink speed do not affect this sound. Example: x=3, z=4 gives
        // 5.
        float xzSpeedF = FastMath.sqrt(in.velocity.getX() * in.velocity.getX() + in.velocity.getZ() * in.velocity.getZ());
        return computeGain(in.deltaTime, xzSpeedF, in.distance);
    }
}
