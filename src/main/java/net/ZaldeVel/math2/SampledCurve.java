package net.ZaldeVel.math2;

/**
 * Fast curve calculation
 */
public class SampledCurve extends Curve {


    /**
     * Number of intervals; the table holds size + 1 samples.
     */
    int size;

    private float[] table;
    private float start;
    private float end;
    private float step;

    /**
     * Constructor
     * @param table values
     */
    protected SampledCurve(final float[] table) {
        this(table, 100);
    }




    /**
     * Constructor
     * @param table values
     * @param size number
     */
    private SampledCurve(final float[] table, final int size) {
        // The flat array is read as interleaved x, y pairs. The size argument is not used; the
        // table always gets 100 intervals.
        final PiecewiseLinear pl = new PiecewiseLinear(table);
        this.size = 100;
        fill(pl);
    }

    /**
     * Constructor
     *
     * @param x sample positions
     * @param y sample values
     * @param samples number of table intervals
     */
    protected SampledCurve(final float[] x, final float[] y, final int samples) {
        PiecewiseLinear pl = new PiecewiseLinear(x, y);
        this.size = samples;
        fill(pl);
    }


    /**
     * Load function
     * @param pl computed
     */
    private void fill(PiecewiseLinear pl) {
        start = pl.xs[0];
        end = pl.xs[pl.xs.length - 1];
        // For example, xs from 0 to 50 with size 100 give a step of 0.5 and 101 samples.
        step = (end - start) / size;
        table = new float[size + 1];
        for (int i = 0; i <= size; i++) {
            table[i] = pl.interpolate(start + i * step);
        }
    }



    /**
     * Linear between samples; outside start..end the end samples are returned.
     */
    @Override
    public final float evaluate(final float value) {
        final float calc;
        final int index;
        final float frac;

        calc = (value - start) / step;
        index = (int) calc;

        // Out of left bounds -- return left limit
        if (index < 0) {
            return table[0];
        }

        // Out of right bounds -- return right limit
        if (index > (size - 1)) {
            return table[size];
        }

        frac = calc - index;

        return (table[index] * (1.0f - frac) + table[index + 1] * frac);
    }

    @Override
    public void scaleAngle(float angle) {
        // Does nothing for other types
    }


    @Override
    public void scaleInput(float scalar) {
    	// Only the x axis stretches. After scaling by 2, evaluate(2x) returns what evaluate(x)
    	// returned before.
    	start *= scalar;
        end *= scalar;
        step *= scalar;
    }

    @Override
    public final void scaleOutput(float scalar) {
        for (int i = 0; i < table.length; i++) {
            table[i] *= scalar;
        }
    }



    /**
     * Only the first argument is used.
     */
    @Override
    public float evaluateAt(float angle, float speed) {
        return evaluate(angle);
    }



    /**
     * Clamping the samples also bounds every result inside the range, since each result is a blend
     * of two samples.
     */
    @Override
    public final void clampMin(float min) {
        for(int i = 0; i < table.length; i++) {
            if(table[i] < min) {
            	table[i] = min;
            }
        }
    }



    /**
     * Only the stored samples are checked.
     */
    @Override
    public final boolean hasNonPositive() {
        for(int i=0;i < table.length; i++){
            if(table[i] <= 0){
                return true;
            }
        }

        return false;
    }

}
