/*
 * Evaluates a quadratic in ratio = x/dampingRatio, scaled by gain and stiffness*gain/dampingRatio;
 * negative ratios and negative results give 0.
 */
package net.ZaldeVel.aero.wing;

public final class QuadraticCurve implements CurveFunction {

    private float    dampingRatio;
    private float    stiffnessS;
    private float    slopeS;
    private float    curvatureS;
    private float    shapeE;
    private float    gainF;

    public QuadraticCurve(float shapeE, float dampingRatio, float stiffness, float gain) {
        this.dampingRatio = dampingRatio;
        this.shapeE = shapeE;
        // The polynomial (2-e) + (2e-1)r - e*r^2 equals 1 at r = 1 for every shapeE; e = 0 gives 2
        // - r, which falls to 0 at r = 2.
        this.slopeS = 2.0f - shapeE;
        this.curvatureS = shapeE * 2.0f - 1.0f;
        this.stiffnessS = stiffness;
        this.gainF = stiffness * gain;
    }

    @Override
    public final float evaluate(float gain, float x) {
        float ratio;
        if ((ratio = x / this.dampingRatio) >= 0.0f) {
            float force;
            if ((force = this.gainF / this.dampingRatio * gain
                * (this.slopeS + this.curvatureS * ratio - this.shapeE * ratio * ratio)) <= 0.0f) {
                force = 0.0f;
            }
            return force;
        }
        return 0.0f;
    }
}
