package net.ZaldeVel.math2;

/**
 * Calculates equation based on input value
 */
public abstract class Curve {


    /**
     * Interpolations
     * @param value location
     * @return value of function at x
     */
    public abstract float evaluate(final float value);

    /**
     * @param angle first input
     * @param speed second input
     * @return value of function
     */
    public abstract float evaluateAt(final float angle, final float speed);

    /**
     * Adjust input scale for this type
     * @param scalar factor
     */
    public abstract void scaleInput(float scalar);

    /**
     * Adjust output scale for this type
     * @param scalar factor
     */
    public abstract void scaleOutput(float scalar);

    /**
     * Adjust angle scale for this type
     * @param pi factor
     */
    public abstract void scaleAngle(float pi);

    /**
     * Adjust scalar for this type
     * @param setpoint forward scalar
     * @param actual reference
     * @return value of function
     */
    public float evaluateDelta(float setpoint, float actual){
        // The default ignores actual; DeadbandCurve offsets the input by the delta instead.
        return evaluate(setpoint);
    }


    /**
     * Raise values below min to min
     * @param min limit
     */
    public abstract void clampMin(float min);

    /**
     * @return true if any value is zero or negative
     */
    public abstract boolean hasNonPositive();


    /**
     * Overload construction
     * @param n sample values
     * @return curve, or null if n is null or empty
     */
    public static Curve create(float[] n){
        if (n == null) {
            return null;
        }

        int numItems = n.length;

        if (numItems == 0) {
            return null;
        }

        // A single value becomes a constant.
        if (numItems == 1) {
            return new ConstantCurve(n[0]);
        }

        // Two or three values are too few for two x, y pairs; n[1] is the y of the first pair.
        if (numItems < 4) {
            return new ConstantCurve(n[1]);
        }

        // From four values on, n is read as interleaved x, y pairs, and an odd trailing value is
        // not used.
        return new SampledCurve(n);
    }

    /**
     * Overload construction
     * @param n sample values
     * @param d deadband width
     * @return curve, or null if n is null or empty
     */
    public static Curve createDeadband(float[] n, float d){
        if(n == null)
            return null;

        int numItems = n.length;

        if(numItems == 0)
            return null;

        if(numItems == 1)
            return new ConstantCurve(n[0]);

        if(numItems < 4)
            return new ConstantCurve(n[1]);

        // Same size rules as create.
        return new DeadbandCurve(n, d);
    }

    /**
     * Overload construction
     * @param scale ignored
     * @return linear curve with slope 1
     */
    public static Curve createUnit(float scale) {
        // Always slope 1; the scale argument is ignored.
        return new LinearCurve(1f);
    }


    /**
     * Overload construction
     * @param x reference
     * @param y modifier
     * @param sampleDensity ignored; 200 samples are used
     * @return sampled curve
     */
    public static Curve createSampled(float[] x, float[] y, int sampleDensity) {
        // Always 200 intervals, whatever sampleDensity is.
        return new SampledCurve(x, y, 200);
    }

    /**
     * Construction
     * @param n coordinates
     * @param vertex marker
     * @param left  reference
     * @param right limit
     * @return curve, or null if n is null or empty
     */
    public static Curve createShaped(float[] n, float vertex, float left, float right){
        // When left >= vertex >= right, no shape is applied and create handles n alone.
        if (!(left >= vertex && right <= vertex)) {
            if (n == null) {
                return null;
            }

            int numItems = n.length;

            if (numItems == 0) {
                return null;
            }

            // A single value becomes the shaped constant.
            if (numItems < 2) {
                return new ShapedConstantCurve(n[0], vertex, left, right);
            }

            if (numItems < 4) {
                return new ShapedConstantCurve(n[1], vertex, left, right);
            }
            return new ShapedCurve(n, vertex, left, right);
        }

        return Curve.create(n);
    }



}
