package net.ZaldeVel.math2;

/**
 * Fast 1D root finder
 */
public final class RootFinder {

    private Function function;
    private int maxIterations;
    private float tolerance;

    /**
     * Constructor
     * @param func function whose root is searched
     * @param maxits maximum number of iterations
     * @param tol stop when the function values at both ends differ by less than this
     */
    public RootFinder(Function func, int maxits, float tol) {
        this.function = func;
        this.maxIterations = maxits;
        this.tolerance = tol;
    }


    /**
     * Searches a root between a and b by false position
     * @param a configuration low
     * @param b configuration high
     * @return estimated root
     */
    public final float findRoot(float a, float b) {
        // a and b should bracket a root, with f(a) and f(b) of opposite sign, so that each step
        // keeps a sign change.
        float fa = this.function.apply(a);
        float fb = this.function.apply(b);
        // Returned if no step runs, for example with maxIterations 0 or equal end values.
        float c = 0.5f * (a + b);
        float fc;

        for (int i = 0; i < maxIterations; i++) {
            // This check also avoids dividing by a near-zero fb - fa below.
            if (Math.abs(fa - fb) < tolerance) {
                break;
            }

            // Secant through both ends. For f(x) = x - 1 on 0..3, this gives c = 1 in one step.
            c = a - fa * (b - a) / (fb - fa);
            fc = this.function.apply(c);
            // A sign change between a and c keeps a..c. Otherwise, including fc = 0, the bracket
            // becomes c..b.
            if (fa * fc < 0) {
                b = c;
                fb = fc;
            } else {
                a = c;
                fa = fc;
            }
        }

        return c;
    }


}
