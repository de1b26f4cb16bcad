package net.ZaldeVel.math2;

/**
 * Curve scaled by an angle-dependent shape
 */
public final class ShapedCurve extends SampledCurve {

    /**
     * These shadow the private fields of SampledCurve. Here they hold the angle shape, while the
     * inherited ones hold the speed curve, so scaleInput and scaleOutput reach only the speed
     * curve.
     */
    private float[] table;
    private float start;
    private float end;
    private float step;

    /**
     * Constructor
     *
     * @param table values
     * @param vertex angle of the shape's peak
     * @param left left end of the angle range
     * @param right right end of the angle range
     */
    public ShapedCurve(final float[] table, float vertex, float left, float right) {
        // Builds the speed table. It also sets size to 100, which the shape table below reuses.
        super(table);

        PiecewiseLinear pl = null;
        float l = left;
        float v = vertex;
        float r = right;

        // If the vertex is not above left, the shape runs from the vertex to right. If it is not
        // below right, the shape runs from left to the vertex. Otherwise both halves are used.
        if (l >= v) {
            pl = createPiecewiseLinear(v, r, false);
        } else if (r <= v) {
            pl = createPiecewiseLinear(l, v, true);
        } else {
            pl = createPiecewiseLinear(l, v, r);
        }
        start = pl.xs[0];
        end = pl.xs[pl.xs.length -1];
        step = (end - start) / size;

        this.table = new float[size + 1];
        for (int i = 0; i <= size; i++) {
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
        for (i = 0;  i <= 100; ++i) {
            xs[(int) i] = left + (right - left) * 0.01f * i;
        }

        for (i = 0;  i <= 100; ++i) {
            x = (leftOfVertex ? -1.0f : 0.0f) + 0.01f * i;
            // The shape is 1 at x = 0 (the vertex), 0.5 at |x| = 0.5 and 0 at |x| = 1, so it falls
            // to zero at the range ends.
            ys[(int) i] = 1.0f - 2.0f * x * x * (1.5f - Math.abs(x));
        }

        return new PiecewiseLinear(xs, ys);
    }




    /**
     * Samples the shape on both sides of the vertex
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
     * The first argument is taken as the speed and the second as the angle.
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
            return evaluate(speed) * table[0];
        }

        // Out of right bounds -- return right limit
        if (index > (size - 1)) {
            return evaluate(speed) * table[size];
        }

        frac = calc - index;

        // Speed curve value times the interpolated shape.
        return (evaluate(speed) * (table[index] * (1.0f - frac) + table[index + 1] * frac));
    }

    /**
     * Scales the angle range by a fixed factor; the argument is not used
     *
     * @param pi unused
     */
    @Override
    public final void scaleAngle(float pi) {
    	// Start, end and step scale together, so the shape samples stay the same and only their
    	// angles move.
    	start *= 0.10471976f;
        end *= 0.10471976f;
        step *= 0.10471976f;
    }

}
