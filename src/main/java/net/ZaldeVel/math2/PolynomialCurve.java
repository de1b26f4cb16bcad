package net.ZaldeVel.math2;

import com.jme3.math.FastMath;

/**
 * Computes polynomial shaping for a curve
 */
public final class PolynomialCurve {

    private float[] xs;
    private float[] ys;
    private float[] slopes;
    private boolean linear = false;
    private boolean degenerate = false;
    private float quadA;
    private float quadB;

    /**
     * Default Constructor; the arguments are ignored
     * @param x1 ignored
     * @param x2 ignored
     * @param y0 ignored
     * @param y1 ignored
     */
    public PolynomialCurve(float x1, float x2, float y0, float y1) {

        // The points become x 0, 0.5, 1 and y 1, 0, 0. The middle x sits halfway, so the
        // straight-line solve is used; speed 0.25 gives u = 0.25 and a result of 0.5625.
        this(0, 0.5f, 1, 1, 0, 0);


    }

    /**
     * Override Constructor
     * @param x0 ignored, 0 is used
     * @param x1 middle x
     * @param x2 last x
     * @param y0 first y
     * @param y1 middle y
     * @param y2 ignored, 0 is used
     */
    private PolynomialCurve(float x0, float x1, float x2, float y0, float y1, float y2) {
        xs = new float[3];
        ys = new float[3];
        slopes = new float[2];

        // x0 and y2 are always 0.
        configure(0, x1, x2, y0, y1, 0);


    }

    /**
     * Dynamically change geometry
     * @param x1 middle x
     * @param x2 last x
     * @param y0 first y
     * @param y1 middle y
     */
    public final void setPoints(float x1, float x2, float y0, float y1){
        configure(0, x1, x2, y0, y1, 0);
    }


    /**
     * Config handler
     * @param x0 first x
     * @param x1 middle x
     * @param x2 last x
     * @param y0 first y
     * @param y1 middle y
     * @param y2 last y
     */
    private void configure(float x0, float x1, float x2, float y0, float y1, float y2) {
        xs[0] = x0;
        xs[1] = x1;
        xs[2] = x2;
        ys[0] = y0;
        ys[1] = y1;
        ys[2] = y2;

        // Control x values must strictly increase; otherwise evaluate returns 0 everywhere.
        if ((x1 - x0 <= 0) || (x2 - x1 <= 0)) {
            degenerate = true;
        } else {
            degenerate = false;

            // Slopes toward the middle control point. They equal the curve's end tangents and are
            // used to extend it linearly outside x0..x2.
            slopes[0] = (y1 - y0) / (x1 - x0);
            slopes[1] = (y2 - y1) / (x2 - x1);

            // x(u) = x0 + quadB * u + quadA * u² is the quadratic Bézier in x with control point
            // x1; quadA is zero when x1 is midway.
            quadA = xs[0] + xs[2] - 2 * xs[1];
            quadB = 2 * (xs[1] - xs[0]);

            // Near zero, the quadratic solve would divide by a tiny quadA, so the linear solve is
            // used instead.
            if (Math.abs(quadA) < 0.0001) {
                linear = true;
            } else {
                linear = false;
            }
        }
    }

    /**
     * Actual equations to evaluate
     * @param speed reference
     * @return specified value
     */
    public final float evaluate(final float speed) {
        if (degenerate) {
            return 0;
        }

        if (speed <= xs[0]) {
            return ys[0] + slopes[0] * (speed - xs[0]);
        }

        if (speed >= xs[2]) {
            return ys[2] + slopes[1] * (speed - xs[2]);
        }

        // Solves quadA * u² + quadB * u + c = 0 for u; the + root is taken.
        float c = xs[0] - speed;
        float u;

        if (linear) {
            u = -c / quadB;
        } else {
            u = (-quadB + FastMath.sqrt(quadB * quadB - 4 * quadA * c)) / (2 * quadA);
        }

        float u2 = u * u;
        float v2 = (1 - u) * (1 - u);

        // Bézier in y. ys[1] is a control value weighted by 2u(1 - u), which equals 1 - u² - (1 -
        // u)², so the curve need not pass through it.
        return ys[0] * v2 + ys[1] * (1 - u2 - v2) + ys[2] * u2;

    }
}
