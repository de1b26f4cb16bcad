package net.ZaldeVel.audio;

import com.jme3.math.FastMath;

import net.ZaldeVel.math2.Curve;

/**
 * Attenuator driven by the magnitude of the y/z velocity components
 * ({@code sqrt(y² + z²)}).
 *
 */
public final class YzSpeedSound extends CurveAttenuator
{
    public YzSpeedSound(Curve curve, boolean concave, float finalVolume) {
        super(curve, concave, finalVolume);
    }

    @Override
    public final float compute(EmitterState in) {

        float ySpeed = in.velocity.getY();
        float zSpeed = in.velocity.getZ();
        // Example: y = 3, z = 4 gives 5. The x component plays no part.
        float yzSpeedF = FastMath.sqrt(ySpeed * ySpeed + zSpeed * zSpeed);
        return evaluate(yzSpeedF);
    }

}
