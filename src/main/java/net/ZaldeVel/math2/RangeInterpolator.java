package net.ZaldeVel.math2;

/**
 * Interpolator
 */
public final class RangeInterpolator {


    /**
     * Copy of the caller's values, one per grid point from min to max.
     */
    private float[] table;
    private float min;
    private float max;
    private float step;
    private int last;


    /**
     * Constructor
     * @param min input range
     * @param max input range
     * @param table values
     */
    public RangeInterpolator(final float min, final float max, final float[] table) {
        last = table.length - 1;
        this.min = min;
        this.max = max;
        // Needs at least two entries. For example, min 0, max 1 and five entries give a step of
        // 0.25.
        step = (max - min) / last;
        this.table = table.clone();
    }


    /**
     * Interpolations
     * @param x location
     * @return value of function at x
     */
    public final float interpolate(final float x) {
        final float calc;
        final int index;
        final float frac;

        calc = (x - min) / step;
        index = (int)calc;

        // Out of left bounds -- return left limit
        if (index < 0) {
            return table[0];
        }

        // Out of right bounds -- return right limit
        if (index > (last - 1)) {
            return table[last];
        }

        frac = calc - index;

        // Blends the two neighbouring entries; frac 0.25 takes 75% of table[index].
        return (table[index] * (1.0f - frac) + table[index+1] * frac);
    }




}
