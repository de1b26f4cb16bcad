/*
 * Builds 41 smoothing profiles at evenly spaced angles from minAngle to maxAngle and blends the
 * two neighbours of a chosen angle. setAngle fixes index and fraction before evaluate; until then
 * index 0 and fraction 0 use the first profile alone.
 */
package net.ZaldeVel.math2;

/**
 * Filtering algorithm "lag"
 *
 */
public final class TransientLag {

    private float minAngle;
    private float maxAngle;
    private float stepAngle;

    private int count = 40;
    private SmoothingFilter[] profiles;
    private int index;
    private float fraction;


    public TransientLag() {
        minAngle = 0.10471976f;
        maxAngle = 0.7853982f;
        // With count 40, stepAngle is (0.785 - 0.105) / 40 ≈ 0.017.
        stepAngle = (maxAngle - minAngle) / count;

        profiles = new SmoothingFilter[count+1];

        for (int i = 0; i <= count; i++) {
            profiles[i] = new SmoothingFilter(minAngle + i * stepAngle);
        }

    }


    /**
     * Align angle value
     * @param angle at trim
     */
    public final void setAngle(float angle) {
        if (angle <= minAngle) {
            index = 0;
            fraction = 0;
            return;
        }

        if (angle >= maxAngle) {
            // index stops at count-1 so index+1 stays within the count+1 profiles, and fraction 1
            // selects the last.
            index = count -1;
            fraction = 1;
            return;
        }

        // Angle 0.2 gives (0.2 - 0.1047) / 0.0170 ≈ 5.6, so index 5 and fraction ≈ 0.6.
        index = (int) Math.floor((angle - minAngle) / stepAngle);
        fraction = (angle - (minAngle + index * stepAngle)) / stepAngle;
    }

    /**
     * Compute function
     * @param x value to input
     * @return blend of the two neighbouring profiles
     */
    public final float evaluate(float x) {

        float f1 = profiles[index].evaluate(x);
        float f2 = profiles[index + 1].evaluate(x);

        return f1 * (1.0f - fraction) + f2 * fraction;
    }

}
