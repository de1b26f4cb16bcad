/*
 * Scales a reading's offset from centre by the upper gain when above centre, else by the lower
 * gain: an offset of -0.2 with lower gain 3 gives -0.6.
 */
package net.ZaldeVel.input;

public final class ResponseCurve {

    public static float apply(final float input, final float upper, final float lower, final float center) {
        final float delta;
        if ((delta = input - center) > 0.0f) {
            return delta * upper; // positive side
        } else {
            return delta * lower; // negative side
        }
    }

}
