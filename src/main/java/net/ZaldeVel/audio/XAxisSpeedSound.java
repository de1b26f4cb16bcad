/*
 * Gives the curve the absolute x velocity of the emitter state; the sign is dropped, so motion in
 * either x direction sounds alike.
 */
package net.ZaldeVel.audio;

import com.jme3.math.FastMath;

import net.ZaldeVel.math2.Curve;

/**
 * Attenuator driven by the magnitude of the x velocity component.
 *
 */
public final class XAxisSpeedSound extends CurveAttenuator
{
    public XAxisSpeedSound(Curve curve, boolean concave, float finalVolume) {
        super(curve, concave, finalVolume);
    }

    @Override
    public final float compute(EmitterState in) {

        float xSpeed = in.velocity.getX();
        // sqrt(x*x) equals |x|, e.g. -3 gives 3.
        float xSpeedF = FastMath.sqrt(xSpeed * xSpeed);
        return evaluate(xSpeedF);
    }
}
