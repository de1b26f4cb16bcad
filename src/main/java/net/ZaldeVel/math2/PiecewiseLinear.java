/*
 * Linear interpolation through sample points expected in ascending x. Construction takes
 * interleaved or separate x and y arrays; setPoints merges each point whose x repeats or falls
 * below the previous one into the last kept y. interpolate then clamps outside the range and
 * blends the two bracketing samples inside it.
 */
package net.ZaldeVel.math2;

import java.util.Vector;

import net.ZaldeVel.nifty.ConsoleLog;

/**
 * Fast curve calculation
 */
public final class PiecewiseLinear {

    /**
     * Package-visible so the sampled curves here can read the first and last x to size their
     * tables.
     */
    protected float xs[];
    private float ys[];
    private static float epsilon = (float) 1e-08;

    /**
     * Constructor
     * @param xy values combo
     */
    public PiecewiseLinear(final float[] xy) {
        // Entries alternate x, y; hl is the number of whole pairs.
        int hl = xy.length / 2;

        float[] x = new float[hl];
        float[] y = new float[xy.length - hl];

        for (int i = 0; i < (xy.length / 2); i++) {
            x[i] = xy[i * 2];
        }

        for (int i = 0; i < hl; i++) {
            y[i] = xy[1 + i * 2];
        }

        setPoints(x, y);
    }

    /**
     * Constructor
     * @param x values
     * @param y values
     */
    public PiecewiseLinear(final float[] x, final float[] y) {
        setPoints(x, y);
    }



    /**
     * Configure function
     *
     * @param x sample positions
     * @param y sample values
     */
    private void setPoints(final float[] x, final float[] y) {
        Vector dup = new Vector();

        // Find duplicated x values
        for (int i = 1; i < x.length; i++) {
            // A descending x is logged and then merged like a duplicate.
            if (x[i - 1] > x[i]) {
                ConsoleLog.getInstance().addLine("Problems in InternalSampler: x[i-1] > x[i]. index i: " +i);
                dup.add(i);
            }
            // Both checks can add the same index; contains() still treats it once.
            if (Math.abs(x[i - 1] - x[i]) < epsilon) {
                // Mark for removal
                dup.add(i);
            }
        }

        // Cloning means later changes to the caller's arrays don't reach this function.
        if (dup.size() == 0) {
            this.xs = x.clone();
            this.ys = y.clone();
        } else {

            // Create piecewise - average at duplicated points
            Vector xList = new Vector();
            Vector yList = new Vector();
            xList.add(x[0]);
            yList.add(y[0]);
            for (int i = 1; i < x.length; i++) {
                if (dup.contains(i)) {
                    int size = yList.size();
                    // Each merge averages with the last kept y, so later points weigh more: y 2,
                    // 4, 6 at one x give 0.5*(0.5*(2+4)+6) = 4.5.
                    yList.set(size - 1, 0.5f * ((float) yList.get(size - 1) + y[i]));
                } else {
                    xList.add(x[i]);
                    yList.add(y[i]);
                }
            }
            this.xs  = new float[xList.size()];
            this.ys = new float[xList.size()];
            for (int i = 0; i < xList.size(); i++) {
                this.xs[i] = ((float) xList.get(i));
                this.ys[i] = ((float) yList.get(i));
            }

        }

    }

    /**
     * Scans linearly for the bracketing interval; xs {0,2}, ys {1,5} at x=1 give normalizedX 0.5
     * and result 3.
     */
    public final float interpolate(final float x) {
        if (x <= xs[0]) {
            return ys[0];
        }
        if (x >= xs[xs.length -1]) {
            return ys[xs.length -1];
        }

        for (int i = 0; i < xs.length -1; i++) {
            if (x >= xs[i] && x <= xs[i + 1]) {
                final float normalizedX = (x - xs[i]) / (xs[i + 1] -xs[i]);
                return ys[i] * (1.0f - normalizedX) + ys[i + 1] * normalizedX;
            }
        }

        // Reached only when no interval matched, such as for a NaN x.
        return ys[xs.length -1];

    }
}
