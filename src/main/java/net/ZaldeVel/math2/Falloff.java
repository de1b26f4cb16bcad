/*
 * Maps a fraction clamped to [0,1] either straight through or along a bent path whose curvature is
 * fixed at construction from a value clamped to [-100,100].
 */
package net.ZaldeVel.math2;

import org.openmali.FastMath;

/**
 * Transitioning between values
 */
public final class Falloff {

    private boolean linear = true;
    private float tanK;
    private float cotK;

    /**
     * Constructor
     * @param value initial
     */
    public Falloff(float value) {
        if (value > 100)  {
            value = 100;
        }
        if (value < -100) {
            value = -100;
        }

        // Magnitudes up to 1, including the default 0, keep the identity and leave tanK unset.
        if (Math.abs(value) > 1) {
            linear = false;
            tanK = FastMath.tan(0.7853982f * value * 0.01f);
            cotK = 1 / tanK;
        } else {
            this.linear = true;
        }
    }

    /**
     * Constructor
     */
    public Falloff() {
       this(0);
    }


    /**
     *
     * @param value amount of falloff
     * @return modified value
     */
    public final float apply(float value) {
        if (value < 0) {
            value = 0f;
        }
        if (value > 1) {
            value = 1f;
        }

        if (this.linear) {
            return value;
        }

        // Endpoints hold: input 0 gives 0 and input 1 gives 1 while |tanK| < 1, so only the middle
        // bends.
        return 1 - value + cotK * (1 - FastMath.sqrt(1 - tanK * (4 * value - 2 - tanK)));
    }



}
