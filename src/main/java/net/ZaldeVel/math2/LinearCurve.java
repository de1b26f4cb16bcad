package net.ZaldeVel.math2;

/**
 * Fast curve calculation
 */
public final class LinearCurve extends Curve {

    private float slope;


    /**
     * Constructor
     * @param slope geometry
     */
    public LinearCurve(float slope) {
        this.slope = slope;
    }


    @Override
    public final float evaluate(float value) {
        return slope * value;
    }


    @Override
    public final void scaleInput(float scalar) {
        // Dividing keeps the input-scaling rule of the sampled curves: evaluate(scalar * x) equals
        // the old evaluate(x).
        this.slope /= scalar;
    }


    @Override
    public final void scaleOutput(float scalar) {
        this.slope *= scalar;
    }

    @Override
    public final void clampMin(float min) {
        // Nothing to clamp for a linear curve
    }


    @Override
    public final boolean hasNonPositive() {
        return false;
    }

    @Override
    public final float evaluateAt(float angle, float speed) {
        // Only the first argument is used.
        return slope * angle;
    }


    @Override
    public final void scaleAngle(float pi) {
        // Does nothing for other types
    }

}
