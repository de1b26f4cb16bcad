/*
 * Maps a slip angle to a piecewise force curve, and a slip ratio to a speed-scaled force through a
 * SmoothingFilter. lateralForce folds the angle into [-pi/2, pi/2]. It then picks a linear band, a
 * blend ramp, a falling peak segment or a final ramp to zero, and writes gripFactor as a side
 * effect. longitudinalForce stores rawValue for getAligningTorque, so the torque reflects the
 * latest longitudinalForce call. activeFlag and lastAngle carry between lateralForce calls.
 */
package net.ZaldeVel.aero.wing;

import net.ZaldeVel.math2.SmoothingFilter;

public final class LateralForce {

    private float stiffnessB;
    private float slopeC;
    private float slopeD;
    private float blendWidth;
    private float peakFactor;
    private float speedRef;
    private float saturation;
    private float reverseScale;
    private float baseValue;
    private float gainK;
    private float gainL;
    private float torqueM;
    private float loadN;
    private boolean activeFlag = true;
    private float lastAngle;
    float gripFactor;
    private float rawValue;
    private float lowerBound;
    private float upperBound;
    private float offsetT;
    private SmoothingFilter lookupTable;

    public LateralForce(float stiffness, float limit, float blend, float load,
                         float slopeRef, float peak, float saturation,
                         float speedRef, float reverseScale, float baseValue,
                         float total, float gainL, float torqueM, float shape,
                         float filterRate) {
        if (shape < 0.1f) shape = 0.1f;
        if (shape > 1.0f) shape = 1.0f;
        loadN = load;
        // shape, clamped to [0.1, 1], tilts the band. The force at upperBound is always stiffness,
        // at lowerBound -shape*stiffness, and at zero angle stiffness*(1-shape)/2, e.g.
        // 0.25*stiffness for shape 0.5.
        stiffnessB = stiffness * 0.5f * (shape + 1.0f) / limit;
        upperBound = limit;
        lowerBound = -limit;
        // offsetT equals limit*(shape-1)/(shape+1), which is 0 for shape 1, so the band then
        // passes through the origin.
        offsetT = upperBound - stiffness / stiffnessB;
        slopeC = stiffness / slopeRef;
        slopeD = loadN / blend;
        peakFactor = peak;
        blendWidth = blend;
        this.saturation = saturation;
        this.speedRef = speedRef;
        this.reverseScale = reverseScale;
        this.baseValue = baseValue;
        // With this gainK, longitudinalForce returns total when rawValue is 1 and speed is 0.
        gainK = total - baseValue;
        this.gainL = gainL;
        this.torqueM = torqueM;
        lookupTable = new SmoothingFilter(filterRate);
    }

    public final float lateralForce(float slipAngle, float speed) {
        // wrap the angle into range
        for (; slipAngle > 1.5707964f; slipAngle -= 6.2831855f);
        for (; slipAngle < -1.5707964f; slipAngle += 6.2831855f);
        float sign = 1.0f;
        if (slipAngle > 1.5707964f) {
            slipAngle -= 3.1415927f;
            sign = this.reverseScale;
        }
        float satOffset = 0.0f;
        // The band widens by saturation * min(speed/speedRef, 1) on each side only when |angle|
        // grows and the previous call did not end past a blend zone.
        if (this.activeFlag && Math.abs(slipAngle) > Math.abs(this.lastAngle)) {
            float speedNorm;
            if ((speedNorm = speed / this.speedRef) > 1.0f) speedNorm = 1.0f;
            satOffset = this.saturation * speedNorm;
        }
        this.activeFlag = true;
        this.lastAngle = slipAngle;
        float lowerEdge = this.lowerBound - satOffset;
        float upperEdge = this.upperBound + satOffset;
        if (slipAngle >= lowerEdge) {
            if (slipAngle <= upperEdge) {
                // gripFactor is 0 at the band's centre and 1 at the blend zones' outer edges;
                // edges of ±1 with blendWidth 0.2 give 0 at angle 0 and 1 - 0.4/2.4, about 0.83,
                // at the upper edge.
                float distToLower = slipAngle - lowerEdge + this.blendWidth;
                float distToUpper = upperEdge + this.blendWidth - slipAngle;
                if (distToUpper < distToLower) distToLower = distToUpper;
                this.gripFactor = 1.0f - distToLower * 2.0f / (upperEdge - lowerEdge + 2.0f * this.blendWidth);
                return this.stiffnessB * (slipAngle - this.offsetT) * sign;
            }
            // In the blend zone the force keeps rising at slopeD = loadN / blendWidth, so it has
            // gained exactly loadN at the zone's outer edge, matching peakForceVal.
            if (slipAngle <= upperEdge + this.blendWidth) {
                this.gripFactor = 1.0f - (upperEdge + this.blendWidth - slipAngle) * 2.0f
                    / (upperEdge - lowerEdge + 2.0f * this.blendWidth);
                return sign * (this.stiffnessB * (upperEdge - this.offsetT) + (slipAngle - upperEdge) * this.slopeD);
            }
            this.gripFactor = 1.0f;
            // Past the blend zone, the next call skips the widening.
            this.activeFlag = false;
            float peakForceVal = this.stiffnessB * (upperEdge - this.offsetT) + this.loadN;
            float pullback = peakForceVal * this.peakFactor;
            // someAngle is the run over which the force falls at slopeC from peakForceVal to
            // pullback; beyond it the force ramps linearly from pullback to zero at pi/2.
            float someAngle = (peakForceVal - pullback) / this.slopeC;
            if (slipAngle <= upperEdge + this.blendWidth + someAngle) {
                return sign * (peakForceVal - this.slopeC * (slipAngle - (upperEdge + this.blendWidth)));
            }
            return sign * (1.0f - (slipAngle - (upperEdge + this.blendWidth + someAngle))
                / (1.5707964f - (upperEdge + this.blendWidth + someAngle))) * pullback;
        }
        if (slipAngle >= lowerEdge - this.blendWidth) {
            this.gripFactor = 1.0f - (slipAngle - (lowerEdge - this.blendWidth)) * 2.0f
                / (upperEdge - lowerEdge + 2.0f * this.blendWidth);
            return sign * (this.stiffnessB * (lowerEdge - this.offsetT) + (slipAngle - lowerEdge) * this.slopeD);
        }
        this.gripFactor = 1.0f;
        this.activeFlag = false;
        // Mirror of the upper side: the peak subtracts loadN, and someAngle uses pullback - peak
        // so that it stays positive for a negative peak when peakFactor is below 1.
        float peakForceVal = this.stiffnessB * (lowerEdge - this.offsetT) - this.loadN;
        float pullback = peakForceVal * this.peakFactor;
        float someAngle = (pullback - peakForceVal) / this.slopeC;
        if (slipAngle >= lowerEdge - this.blendWidth - someAngle) {
            return sign * (peakForceVal - this.slopeC * (slipAngle - (lowerEdge - this.blendWidth)));
        }
        return sign * (1.0f - (slipAngle - (lowerEdge - this.blendWidth - someAngle))
            / (-1.5707964f - (lowerEdge - this.blendWidth - someAngle))) * pullback;
    }

    public final float longitudinalForce(float slipRatio, float speed) {
        this.rawValue = this.lookupTable.evaluate(slipRatio);
        float extra = this.gainK * this.rawValue;
        float frac;
        if ((frac = speed / this.speedRef) > 1.0f) frac = 1.0f;
        // The extra term is scaled by 1 + frac * gainL; half of speedRef with gainL 0.4 gives 1.2.
        float scale = 1.0f + frac * this.gainL;
        return this.baseValue + extra * scale;
    }

    public final float getAligningTorque() {
        // Reads rawValue from the last longitudinalForce call, 0 before any call.
        return -0.25f * this.torqueM * this.rawValue;
    }
}
