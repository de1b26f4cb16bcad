package net.ZaldeVel.math2;

import com.jme3.math.FastMath;

/**
 * Curve calculation post sampling
 */
public final class SmoothingFilter {


    private float limit;
    private RangeInterpolator table;
    private static int samples = 100;


    /**
     * Constructor
     * @param angle to filter
     */
    public SmoothingFilter(float angle) {
        // Angles above π/4 are capped. The result becomes the switch point between the sine part
        // and the table part.
        if (angle > FastMath.QUARTER_PI) {
            // Clamp to a quarter turn
            angle = FastMath.QUARTER_PI;
        }

        limit = angle;

        // Array tables to compute initial control points to do quadratic bezier curve
        float[] p1 = new float[samples + 1];
        float[] p2 = new float[samples + 1];
        // Quadratic Bézier control points, with x values in A and y values in B. The start (limit,
        // 0.5) matches the sine part at limit. The middle point gives a start slope of π/(4 *
        // limit), which equals the slope of the sine part there. The end (π/2, 1) has a flat
        // tangent.
        float[] A = { limit,
                        limit + 2.0f * limit / FastMath.PI,
                        0.5f * FastMath.PI
                    };
        float[] B = { 0.5f, 1.0f, 1.0f };

        float t;
        float s;
        float u;
        float v;
        float w;
        float z;

        // De Casteljau steps: u, v and w, z are the first blends, and p1, p2 give the point at t.
        for (int i = 0; i <= samples; i++) {
            t = (float) i / samples;
            s = 1.0f - t;

            u = s * A[0] + t * A[1];
            v = s * A[1] + t * A[2];
            w = s * B[0] + t * B[1];
            z = s * B[1] + t * B[2];

            p1[i] = s * u + t * v;
            p2[i] = s * w + t * z;
        }

        PiecewiseLinear pl = new PiecewiseLinear(p1, p2);

        float[] y = new float[samples];

        float max = 0.5f * FastMath.PI;
        float min = angle;
        float delta = max - min;
        // The Bézier points are resampled on an even grid from the limit to π/2 for
        // RangeInterpolator.
        for (int i = 0; i < samples; i++) {
            float f = (float) i / samples;
            float x1 = f * delta + min;
            y[i] = pl.interpolate(x1);
        }

        table = new RangeInterpolator(min, max, y);

        this.limit = angle;


    }


    public SmoothingFilter() {
        // Defaults to the largest allowed angle, π/4.
        this(FastMath.QUARTER_PI);
    }


    /**
     * Shape value for a non-negative angle
     * @param x input to compute
     * @return computed value
     */
    private float shapeValue(float x) {
        if (x <= limit) {
            // Squared sine scaled to the limit: 0 at x = 0 and 0.5 at x = limit.
            float y = FastMath.sin(0.5f * FastMath.HALF_PI * x / limit);
            return y * y;
        }

        return table.interpolate(x);
    }




    /**
     * Compute function
     * @param x value to input
     * @return shaped value
     */
    public final float evaluate(float x) {

        // Folds x into -π/2..π/2 with period π.
        while (x > FastMath.HALF_PI) {
            x -= FastMath.PI;
        }
        while (x < -FastMath.HALF_PI) {
            x += FastMath.PI;
        }

        // The shape is symmetric, so a negative input uses its magnitude.
        if (x < 0) {
            return shapeValue(-x);
        }

        // At this point, 0 <= x <= HALF_PI.
        return shapeValue(x);

    }




}
