package net.ZaldeVel.math2;

import org.openmali.FastMath;

public final class Angles {

    /**
     * Variable trim
     *
     * @param x input
     * @param width scale
     * @return arctangent of x / width, scaled by width
     */
    public static float scaledAtan(float x, float width) {
        // For positive width, the result is close to x when x is small, and its magnitude never
        // exceeds width times π/2.
        return FastMath.atan(x / width) * width;
    }


}
