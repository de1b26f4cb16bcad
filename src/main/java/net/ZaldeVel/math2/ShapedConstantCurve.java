package net.ZaldeVel.math2;

/**
 * Constant value scaled by an angle-dependent shape
 */
public final class ShapedConstantCurve extends ConstantCurve {

    /**
     * Number of intervals in the shape table, which holds samples + 1 entries.
     */
    private int samples = 100;
    private float[] table;
    private float start;
    private float end;
    private float step;

    /**
     * Constructor
     * @param value constant
     * @param vertex angle of the shape's peak
     * @param left left end of the angle range
     * @param right right end of the angle range
     */
    public ShapedConstantCurve(float value, float vertex, float left, float right) {
        super(value);

        PiecewiseLinear pl = null;
        float l = left;
        float v = vertex;
        float r = right;

        // If the vertex is not above left, the shape runs from the vertex to right. If it is not
        // below right, it runs from left to the vertex. Otherwise both halves are used.
        if (l >= v) {
            pl = createPiecewiseLinear(v, r, false);
        } else if (r <= v) {
            pl = createPiecewiseLinear(l, v, true);
        } else {
            pl = createPiecewiseLinear(l, v, r);
        }

        start = pl.xs[0];
        end = pl.xs[pl.xs.length -1];
        // For example, an angle range of 0..2 gives a step of 0.02.
        step = (end - start) / samples;

        this.table = new float[samples + 1];
        for (int i = 0; i <= samples; i++) {
            this.table[i] = pl.interpolate(start + i * step);
        }

    }


    /**
     * Samples the shape on one side of the vertex
     *
     * @param left start of the range
     * @param right end of the range
     * @param leftOfVertex true if the range ends at the vertex
     */
    private PiecewiseLinear createPiecewiseLinear(float left, float right, boolean leftOfVertex) {
        float i;
        float x = 0.0f;

        float[] xs = new float[101];
        float[] ys = new float[101];

        // Float counters hold these whole numbers exactly, so the (int) casts give exact indices.
        for (i = 0.0f;  i <= 100.0f; ++i) {
            xs[(int) i] = left + (right - left) * 0.01f * i;
        }

        for (i = 0.0f; i <= 100.0f; ++i) {
            x = (leftOfVertex ? -1.0f : 0.0f) + 0.01f * i;
            // The shape is 1 at x = 0, 0.5 at |x| = 0.5 and 0 at |x| = 1. For a one-sided range, x
            // runs over -1..0 or 0..1, so the vertex end is always 1.
            ys[(int) i] = 1.0f - 2.0f * x * x * (1.5f - Math.abs(x));
        }

        return new PiecewiseLinear(xs, ys);
    }

    /**
     * Samples the shape on both sides of the vertex
     *
     * @param left start of the range
     * @param vertex peak
     * @param right end of the range
     */
    private PiecewiseLinear createPiecewiseLinear(float left, float vertex, float right) {
        float i;
        float x = 0.0f;

        float[] xs = new float[201];
        float[] ys = new float[201];

        for (i = 0.0f;  i <= 100.0f; ++i) {
            xs[(int) i] = left + (vertex - left) * 0.01f * i;
        }

        for (i = 101.0f;  i <= 200.0f; ++i) {
            // Index 100 is the vertex, already set by the first loop; the second half starts at
            // 101.
            xs[(int) i] = vertex + (right - vertex) * 0.01f * (i - 100);
        }

        for (i = 0.0f;  i <= 200.0f; ++i) {
            x = -1.0f + 0.01f * i;
            ys[(int) i] = 1.0f - 2.0f * x * x * (1.5f - Math.abs(x));
        }

        return new PiecewiseLinear(xs, ys);
    }


    /**
     * Scales the angle range by a fixed factor; the argument is not used
     * @param scalar unused
     */
    @Override
    public final void scaleAngle(float scalar){
        // Start, end and step scale together, so the shape samples stay the same and only their
        // angles move.
        this.start *= 0.10471976f;
        this.end *= 0.10471976f;
        this.step *= 0.10471976f;
    }






    /**
     * Constant scaled by the shape at the given angle
     *
     * @param speed unused
     * @param angle position on the shape
     * @return specified value
     */
    @Override
    public final float evaluateAt(final float speed, final float angle) {
        final float calc;
        final int index;
        final float frac;

        calc = (angle - start) / step;
        index = (int) calc;

        // Out of left bounds -- return left limit
        if (index < 0) {
            return value * table[0];
        }

        // Out of right bounds -- return right limit
        if (index > (samples - 1)) {
            return value * table[samples];
        }

        frac = calc - index;

        // The value is read on each call, so scaleOutput and clampMin on it also change this
        // result.
        return (value * (table[index] * (1.0f - frac) + table[index + 1] * frac));
    }

}
