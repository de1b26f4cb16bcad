package net.ZaldeVel.util;

/**
 * Small numeric helpers for the constraint solver.
 */
public final class MathUtil {

    private MathUtil() {
    }

    /** value clamped to [-bound, bound]; bound is taken as a magnitude. */
    public static float limit(float value, float bound) {
        // A negative bound gives the same range, so limit(5, -2) and limit(5, 2) both return 2.
        float b = Math.abs(bound);
        if (value > b) {
            return b;
        }
        return value < -b ? -b : value;
    }
}
