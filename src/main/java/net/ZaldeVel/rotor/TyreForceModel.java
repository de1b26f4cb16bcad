/*
 * Computes forces and moments for a rotating disc of contact elements. It samples element slip at
 * four Gauss-Legendre radii and sixteen azimuths, then integrates the results. The constructor
 * fixes the sample geometry, the derived stiffness constants and every per-element array once.
 * Each computeForces call then reads the frame's velocity, point velocities and wind, and
 * evaluates a piecewise slip law per element. It sums the weighted rows into totals, passes two of
 * them through a second-order lag held in previousAxial/previousLateral and their rates, and
 * writes four output vectors. thrustAt, sideForceAt and solveAngle all run the full computeForces
 * on shared temp vectors with resetHistory true, so they also move that lag state.
 */
package net.ZaldeVel.rotor;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.flight.Helicopter;
import net.ZaldeVel.math.VectorMath;

import org.openmali.FastMath;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Force model that integrates element forces and moments over Gauss-Legendre radial nodes
 * and evenly spaced azimuth samples around a centre point.
 */
public final class TyreForceModel implements ForceModel {
    /**
     * Radial integration bounds: upperLimit is upper scaled by the constructor's pressureScale,
     * while lowerLimit is lower as given, so the nodes span [lower, upper·pressureScale].
     */
    private float upperLimit;
    private float lowerLimit;
    private float lateralStiffness;
    private float dampingBase;
    private float saturationForce;
    private float longitudinalStiffness;
    private float contactWidth;
    private float timeStep;
    private float density;
    /**
     * Sign applied to tangential terms and outputs; with direction ±1 the tangential part of
     * slipVelocityX reduces to pressureScale times the node radius.
     */
    private int direction;
    private float radius;
    /**
     * Computed as (upper − lower) / timeStep using the unscaled upper; it drives both stiffnesses
     * and saturationForce.
     */
    private float slopeFactor;
    private final Vector3f centre;
    private VehicleBase frame;
    private float lastLateralForce;
    private float gainX;
    private float gainZ;
    private float steerAngle;
    private float sinSteerAngle;
    private float referenceSpeed;
    private float saturatedFraction;
    /**
     * Equals 0.2 × complianceScale and weights the frame's point velocity added to each element's
     * X and Z inflow.
     */
    private float compliance;
    private float yawFactor;
    private float stepSize;
    private float massFactor;
    private float wheelbase;
    private float baseGain;
    private float thresholdSpeed;
    private float maxGain;
    private float coupling;
    private float heading;
    private float upperSlipLimit;
    private float lowerSlipLimit;
    private float torqueScale;
    private float offset;
    private float lateralOffset;
    private float longitudinalOffset;
    private float sharpness;
    /**
     * Additive lift term selected by extraIndex; applyInflow replaces the array itself, so valid
     * indices follow the caller's array length, which is three for the default.
     */
    private float[] extraForce = new float[] { 0.0F, 0.0F, 0.0F };
    /**
     * Lagged outputs and their rates, advanced by the second-order update in computeForces and
     * read back into momentOut X and Z.
     */
    private float previousLateral;
    private float previousAxial;
    private float lateralRate;
    private float axialRate;
    /**
     * Every per-element array is sized from these two counts at construction, and sampleCount must
     * not exceed the four entries of gaussNodes/gaussWeights.
     */
    private int azimuthCount = 16;
    private int sampleCount = 4;
    /**
     * Four-point Gauss-Legendre weights and nodes on [-1, 1]; the constructor maps them onto the
     * radial span.
     */
    private float[] gaussWeights = new float[] {
        0.34785485F, 0.65214515F, 0.65214515F, 0.34785485F
    };
    private float[] gaussNodes = new float[] {
        -0.8611363F, -0.33998105F, 0.33998105F, 0.8611363F
    };
    /**
     * Radial weights with the azimuth average folded in (divided by azimuthCount), so summing a
     * row over azimuth and multiplying gives the azimuth-mean radial integral.
     */
    private float[] nodeWeights;
    private float[] angles;
    private float[] nodePositions;
    private float[] cosAngles;
    private float[] sinAngles;
    private float[][] sampleX;
    private float[][] sampleZ;
    private float[][] pressureSensitivityX;
    private float[][] forceLongitudinal;
    private float[][] pressureSensitivityZ;
    private float[][] momentLongitudinal;
    private float[][] pressureSensitivityAngle;
    private float[][] momentLateral;
    private float[][] forceDensity;
    private float[][] contactPointX;
    private float[][] contactPointY;
    private float[][] contactPointZ;
    private float[][] slipAngle;
    private float[][] lateralForceElement;
    private float[][] effectiveStiffness;
    private float[][] speedSquared;
    private float[][] slipVelocityX;
    private float[][] patchAngle;
    private float[] sumPressureX;
    private float[] sumForceLongitudinal;
    private float[] sumPressureZ;
    private float[] sumMomentLongitudinal;
    private float[] sumPressureAngle;
    private float[] sumMomentLateral;
    private float[] sumSlipEnergy;
    private Vector3f[][] contactPoints;
    private Vector3f centerOfForce;
    private Vector3f forceAtPatch;
    private Vector3f worldForce;
    private Vector3f scratchVector;
    private Vector3f localForce;
    private Vector3f invTransform;
    private Vector3f tempSlipVector = new Vector3f();
    private Vector3f tempForce = new Vector3f();
    private Vector3f tempMoment = new Vector3f();
    private Vector3f tempAngle = new Vector3f();
    private Vector3f tempVelocity = new Vector3f();
    private Vector3f tempScratch = new Vector3f();
    /**
     * Weighted sum of slipAngle²·speedSquared; unlike the other totals, it is not multiplied by
     * the 0.5·density·contactWidth·timeStep factor.
     */
    private float sumSlipEnergyTotal;
    private float totalForceX;
    private float totalForceLateral;
    private float totalPressureZ;
    private float totalMomentLongitudinal;
    private float totalMomentLateral;
    private float totalSlipEnergyForce;
    /**
     * Totals from the previous non-reset call, used by the finite-difference forcing in the lag
     * update.
     */
    private float prevLongitudinal;
    private float prevLateral;

    /**
     * Stores parameters, derives stiffness constants, and precomputes node radii, weights, azimuth
     * trig tables, fixed sample points and all per-element arrays. It ends with reset so the lag
     * state starts at zero.
     */
    public TyreForceModel(Helicopter helicopter, Vector3f centre, float contactWidth, float timeStep,
                          float density, float upper, float lower, float dampingBaseInput,
                          float saturationScale, float lateralStiffnessScale, float longitudinalScale,
                          int direction, float gainX, float gainZ, float steerAngle,
                          float complianceScale, float pressureScale, float radius, float yawFactor,
                          float wheelbase, float maxGainInput, float baseGainInput, float thresholdInput,
                          float couplingInput, float massFactor, float referenceSpeed, float stepSize,
                          float headingInput, float torqueScaleInput, float offsetInput,
                          float lateralOffsetInput, float longitudinalOffsetInput, float sharpnessInput) {
        this.yawFactor = yawFactor;
        this.steerAngle = steerAngle;
        this.sinSteerAngle = FastMath.sin(steerAngle);
        this.radius = radius;
        this.compliance = 0.2F * complianceScale;
        this.contactWidth = contactWidth;
        this.timeStep = timeStep;
        this.density = density;
        this.upperLimit = upper * pressureScale;
        this.lowerLimit = lower;
        this.frame = helicopter;
        this.referenceSpeed = referenceSpeed;
        this.centre = centre;
        this.direction = direction;
        this.gainX = gainX;
        this.gainZ = gainZ;
        this.stepSize = stepSize;
        this.heading = headingInput;
        this.wheelbase = wheelbase;
        this.massFactor = massFactor;
        this.maxGain = maxGainInput;
        this.baseGain = baseGainInput;
        this.thresholdSpeed = thresholdInput;
        this.coupling = couplingInput;
        this.torqueScale = torqueScaleInput;
        this.offset = offsetInput;
        this.longitudinalOffset = longitudinalOffsetInput;
        this.lateralOffset = lateralOffsetInput;
        this.sharpness = sharpnessInput;
        this.slopeFactor = (upper - lower) / timeStep;
        // The stiffness is 2π·s/(s+2) times the per-axis scale; for example, upper 10, lower 2 and
        // timeStep 2 give s = 4, and 2π·4/6 ≈ 4.19 before scaling.
        this.lateralStiffness = 6.2831855F * this.slopeFactor / (this.slopeFactor + 2.0F) * lateralStiffnessScale;
        this.longitudinalStiffness = 6.2831855F * this.slopeFactor / (this.slopeFactor + 2.0F) * longitudinalScale;
        this.dampingBase = 0.01F * dampingBaseInput;
        // Grows with the square of lateralStiffness: with 4.19 and s = 4 it is 4.19²/(π·4) ≈ 1.40
        // times saturationScale. It sets how fast effectiveStiffness grows with slip.
        this.saturationForce = this.lateralStiffness * this.lateralStiffness / (3.1415927F * this.slopeFactor) * saturationScale;
        this.lastLateralForce = 0.0F;
        this.centerOfForce = new Vector3f();
        this.forceAtPatch = new Vector3f();
        this.worldForce = new Vector3f();
        this.scratchVector = new Vector3f();
        this.localForce = new Vector3f();
        this.invTransform = new Vector3f();

        int s;
        for (this.nodeWeights = new float[this.sampleCount], this.nodePositions = new float[this.sampleCount], s = 0; s < this.sampleCount; s++) {
            // Maps each Gauss node t from [-1, 1] to midpoint + half-width·t; with lowerLimit 2
            // and upperLimit 10, t = −0.8611 gives 6 − 4·0.8611 ≈ 2.56.
            this.nodePositions[s] = 0.5F * (this.upperLimit + this.lowerLimit) + 0.5F * (this.upperLimit - this.lowerLimit) * this.gaussNodes[s];
            // Gauss weight times the half-width Jacobian, divided by azimuthCount: in that example
            // the outer nodes get 0.3479·4/16 ≈ 0.087.
            this.nodeWeights[s] = this.gaussWeights[s] * 0.5F * (this.upperLimit - this.lowerLimit) / this.azimuthCount;
        }

        for (this.angles = new float[this.azimuthCount], this.sinAngles = new float[this.azimuthCount],
             this.cosAngles = new float[this.azimuthCount], s = 0; s < this.azimuthCount; s++) {
            // (s<<1)·π/n equals 2πs/n, so with 16 samples the angles step by π/8 from 0 up to, but
            // not including, 2π.
            this.angles[s] = (s << 1) * 3.1415927F / this.azimuthCount;
            this.cosAngles[s] = FastMath.cos(this.angles[s]);
            this.sinAngles[s] = FastMath.sin(this.angles[s]);
        }

        this.sampleX = new float[this.sampleCount][this.azimuthCount];
        this.sampleZ = new float[this.sampleCount][this.azimuthCount];
        this.pressureSensitivityX = new float[this.sampleCount][this.azimuthCount];
        this.forceLongitudinal = new float[this.sampleCount][this.azimuthCount];
        this.pressureSensitivityZ = new float[this.sampleCount][this.azimuthCount];
        this.momentLongitudinal = new float[this.sampleCount][this.azimuthCount];
        this.pressureSensitivityAngle = new float[this.sampleCount][this.azimuthCount];
        this.momentLateral = new float[this.sampleCount][this.azimuthCount];
        this.forceDensity = new float[this.sampleCount][this.azimuthCount];
        this.contactPointX = new float[this.sampleCount][this.azimuthCount];
        this.contactPointY = new float[this.sampleCount][this.azimuthCount];
        this.contactPointZ = new float[this.sampleCount][this.azimuthCount];
        this.slipAngle = new float[this.sampleCount][this.azimuthCount];
        this.lateralForceElement = new float[this.sampleCount][this.azimuthCount];
        this.effectiveStiffness = new float[this.sampleCount][this.azimuthCount];
        this.speedSquared = new float[this.sampleCount][this.azimuthCount];
        this.slipVelocityX = new float[this.sampleCount][this.azimuthCount];
        this.patchAngle = new float[this.sampleCount][this.azimuthCount];
        this.sumPressureX = new float[this.sampleCount];
        this.sumForceLongitudinal = new float[this.sampleCount];
        this.sumPressureZ = new float[this.sampleCount];
        this.sumMomentLongitudinal = new float[this.sampleCount];
        this.sumPressureAngle = new float[this.sampleCount];
        this.sumMomentLateral = new float[this.sampleCount];
        this.sumSlipEnergy = new float[this.sampleCount];
        this.contactPoints = new Vector3f[this.sampleCount][this.azimuthCount];

        // Sample points around centre in body axes, with x along sin and z along cos; the frame
        // reports the velocity at these points each step.
        for (int ring = 0; ring < this.sampleCount; ring++) {
            for (int azimuth = 0; azimuth < this.azimuthCount; azimuth++) {
                this.contactPoints[ring][azimuth] = new Vector3f();
                this.contactPoints[ring][azimuth].setX(centre.getX() + this.nodePositions[ring] * this.sinAngles[azimuth]);
                this.contactPoints[ring][azimuth].setY(centre.getY());
                this.contactPoints[ring][azimuth].setZ(centre.getZ() + this.nodePositions[ring] * this.cosAngles[azimuth]);
                this.sampleX[ring][azimuth] = this.nodePositions[ring] * this.sinAngles[azimuth];
                this.sampleZ[ring][azimuth] = this.nodePositions[ring] * this.cosAngles[azimuth];
            }
        }

        // Knees of the piecewise slip law: the outer one is sin(steerAngle) and the inner one is
        // 75% of it. With steerAngle ≤ 0 both are ≤ 0, so every element falls into the final
        // branch.
        this.upperSlipLimit = FastMath.sin(steerAngle);
        this.lowerSlipLimit = 0.75F * FastMath.sin(steerAngle);
        this.reset();
    }

    // initialize dynamic state
    @Override
    public final void reset() {
        // Clears only the lag states, their rates and the finite-difference history; the
        // integrated totals, lastLateralForce and saturatedFraction keep their last values.
        this.previousAxial = 0.0F;
        this.previousLateral = 0.0F;
        this.lateralRate = 0.0F;
        this.axialRate = 0.0F;
        this.prevLongitudinal = 0.0F;
        this.prevLateral = 0.0F;
        this.sumSlipEnergyTotal = 0.0F;
    }

    // evaluates the model once and returns the magnitude of the resulting force's Y component
    @Override
    public final float thrustAt(float lateralSpeed, float pressureScale) {
        // Argument order matters here: tempSlipVector fills the centerOut slot, so its Y component
        // is the force along world Y.
        this.tempVelocity.setZero();
        // headingAngle and axialSpeed are zero and resetHistory is true, so patchAngle varies only
        // through the lateralSpeed cosine term, yet the call still advances the lag rates.
        this.computeForces(0.0F, 0.0F, lateralSpeed, 0.0F, 0.0F, 0.0F, this.tempSlipVector, this.tempForce, this.tempMoment, this.tempAngle, this.tempVelocity, pressureScale, pressureScale, this.tempScratch, false, true, 0, false);
        return Math.abs(this.tempSlipVector.getY());
    }

    @Override
    public final float computeForces(float headingAngle, float dt, float lateralSpeed,
                                     float offsetScale, float axialSpeed, float forwardScale,
                                     Vector3f centerOut, Vector3f momentOut, Vector3f forceOut,
                                     Vector3f worldForceOut, Vector3f hubPosition, float pressureScale,
                                     float auxScale, Vector3f velocityIn, boolean longitudinal,
                                     boolean resetHistory, boolean skipLoad, float auxOffset) {
        // Delegates with extraIndex 0, so an applied inflow array contributes only its first entry
        // through this overload.
        return this.computeForces(headingAngle, dt, lateralSpeed, offsetScale, axialSpeed, forwardScale,
                centerOut, momentOut, forceOut, worldForceOut, hubPosition, pressureScale,
                auxScale, velocityIn, longitudinal, resetHistory, 0, skipLoad);
    }

    // element integration over radial nodes and azimuth samples; extraIndex selects the extraForce entry
    @Override
    public final float computeForces(float headingAngle, float dt, float lateralSpeed,
                                     float offsetScale, float axialSpeed, float forwardScale,
                                     Vector3f centerOut, Vector3f momentOut, Vector3f forceOut,
                                     Vector3f worldForceOut, Vector3f hubPosition, float pressureScale,
                                     float auxScale, Vector3f velocityIn, boolean longitudinal,
                                     boolean resetHistory, int extraIndex, boolean skipLoad) {
        // Counts elements past the outer knee; it stays 0 when skipLoad is true, which makes
        // saturatedFraction 0 for that call.
        int saturatedPatchCount = 0;
        // After negation, relX/Y/Z are each hub position component minus the body-frame velocity
        // component.
        this.frame.toLocalDirection(this.invTransform, velocityIn);
        this.invTransform.mul(-1.0F);
        float invX = this.invTransform.getX();
        float invY = this.invTransform.getY();
        float invZ = this.invTransform.getZ();
        float relX = invX + hubPosition.getX();
        float relY = invY + hubPosition.getY();
        float relZ = invZ + hubPosition.getZ();
        float hubY = hubPosition.getY();
        // With skipLoad the element pass is skipped and every total, including lastLateralForce,
        // keeps the previous call's value; the drag, lag and output steps below still use those
        // totals.
        if (!skipLoad) {
            float blockHeading = headingAngle;
            // Cyclic coefficients: patchAngle varies around the disc as heading + cosCoef·cosθ +
            // sinCoef·sinθ.
            float sinCoef = this.direction * axialSpeed;
            float cosCoef = -this.direction * lateralSpeed;
            float lateralK = this.lateralStiffness;
            // longitudinal swaps in longitudinalStiffness for the slope and also zeroes momentOut
            // Y further down.
            if (longitudinal) {
                lateralK = this.longitudinalStiffness;
            }

            for (int sampleIdx = 0; sampleIdx < this.sampleCount; sampleIdx++) {
                for (int azIdx = 0; azIdx < this.azimuthCount; azIdx++) {
                    // scratchVector receives the frame's velocity at this sample point; it feeds
                    // the compliance terms in X and Z and the radius and yawFactor terms in Y.
                    this.frame.computePointVelocity(this.scratchVector, this.contactPoints[sampleIdx][azIdx]);
                    // The pressureScale·radius term runs tangentially, direction·cosθ in X and
                    // −direction·sinθ in Z, like a rotation rate times radius.
                    this.contactPointX[sampleIdx][azIdx] = this.direction * pressureScale * this.nodePositions[sampleIdx] * this.cosAngles[azIdx] + relX + this.compliance * this.scratchVector.getX();
                    this.contactPointY[sampleIdx][azIdx] = relY + this.scratchVector.getY() * this.radius - this.yawFactor * hubY * (this.sampleX[sampleIdx][azIdx] * this.scratchVector.getX() + this.sampleZ[sampleIdx][azIdx] * this.scratchVector.getZ());
                    this.contactPointZ[sampleIdx][azIdx] = -this.direction * pressureScale * this.nodePositions[sampleIdx] * this.sinAngles[azIdx] + relZ + this.compliance * this.scratchVector.getZ();
                    this.patchAngle[sampleIdx][azIdx] = blockHeading + cosCoef * this.cosAngles[azIdx] + sinCoef * this.sinAngles[azIdx];
                    // Projects the in-plane inflow onto the tangent (direction·cosθ,
                    // −direction·sinθ); with direction ±1 and no relative or point velocity this
                    // is pressureScale times the node radius.
                    this.slipVelocityX[sampleIdx][azIdx] = this.direction * (this.contactPointX[sampleIdx][azIdx] * this.cosAngles[azIdx] - this.contactPointZ[sampleIdx][azIdx] * this.sinAngles[azIdx]);
                    // Subtracting the inflow angle atan2(Y, tangential) makes patchAngle −
                    // slipAngle exactly that inflow angle, which the force rotation below relies
                    // on.
                    this.slipAngle[sampleIdx][azIdx] = this.patchAngle[sampleIdx][azIdx] - FastMath.atan2(this.contactPointY[sampleIdx][azIdx], this.slipVelocityX[sampleIdx][azIdx]);
                    this.speedSquared[sampleIdx][azIdx] = this.slipVelocityX[sampleIdx][azIdx] * this.slipVelocityX[sampleIdx][azIdx] + this.contactPointY[sampleIdx][azIdx] * this.contactPointY[sampleIdx][azIdx];
                    float sin = FastMath.sin(this.slipAngle[sampleIdx][azIdx]);
                    float innerLimit = this.lowerSlipLimit;
                    float outerLimit = this.upperSlipLimit;
                    // Three regions by |sin(slip)|: linear below the inner knee, falling between
                    // the knees, and a reduced tail beyond the outer knee. With knees 0.15 and
                    // 0.2, sin 0.10 gives k·0.10 and sin 0.18 gives k·0.15 − k·0.03 = k·0.12.
                    if (Math.abs(sin) < innerLimit) {
                        this.lateralForceElement[sampleIdx][azIdx] = lateralK * sin;
                        this.effectiveStiffness[sampleIdx][azIdx] = this.dampingBase + this.saturationForce * sin * sin;
                    } else if (Math.abs(sin) < outerLimit) {
                        if (sin > 0.0F) {
                            // Peaks at k·innerLimit at the inner knee and drops by k per unit of
                            // sin beyond it; the negative branch mirrors this.
                            this.lateralForceElement[sampleIdx][azIdx] = lateralK * innerLimit - lateralK * (sin - innerLimit);
                        } else {
                            this.lateralForceElement[sampleIdx][azIdx] = -lateralK * innerLimit - lateralK * (sin + innerLimit);
                        }
                        // Uses the same quadratic growth in sin as the linear region, scaled by
                        // sharpness.
                        this.effectiveStiffness[sampleIdx][azIdx] = this.dampingBase + this.sharpness * (this.saturationForce * sin * sin);
                    } else {
                        // The tail scales with π/2 − |slipAngle| and takes the sign of sin, so it
                        // reaches zero when |slipAngle| is π/2.
                        this.lateralForceElement[sampleIdx][azIdx] = this.torqueScale * 0.3F * lateralK * innerLimit * (1.5707964F - Math.abs(this.slipAngle[sampleIdx][azIdx])) * Math.signum(sin);
                        saturatedPatchCount++;
                        // Continues the quadratic past the outer knee along its tangent: the value
                        // at outerLimit plus slope 2·saturationForce·outerLimit times the excess
                        // in |sin|.
                        this.effectiveStiffness[sampleIdx][azIdx] = this.dampingBase + this.sharpness * (this.saturationForce * outerLimit * outerLimit + 2.0F * this.saturationForce * outerLimit * (Math.abs(sin) - outerLimit));
                    }
                    // Rotates the element's lift L and drag D, each times speedSquared, by the
                    // inflow angle φ = patchAngle − slipAngle: forceLongitudinal = V²(L cosφ − D
                    // sinφ) and forceDensity = −V²(L sinφ + D cosφ).
                    this.forceLongitudinal[sampleIdx][azIdx] = this.speedSquared[sampleIdx][azIdx] * this.lateralForceElement[sampleIdx][azIdx] * FastMath.cos(this.patchAngle[sampleIdx][azIdx] - this.slipAngle[sampleIdx][azIdx]) - this.effectiveStiffness[sampleIdx][azIdx] * this.speedSquared[sampleIdx][azIdx] * FastMath.sin(this.patchAngle[sampleIdx][azIdx] - this.slipAngle[sampleIdx][azIdx]);
                    this.forceDensity[sampleIdx][azIdx] = -this.lateralForceElement[sampleIdx][azIdx] * this.speedSquared[sampleIdx][azIdx] * FastMath.sin(this.patchAngle[sampleIdx][azIdx] - this.slipAngle[sampleIdx][azIdx]) - this.effectiveStiffness[sampleIdx][azIdx] * this.speedSquared[sampleIdx][azIdx] * FastMath.cos(this.patchAngle[sampleIdx][azIdx] - this.slipAngle[sampleIdx][azIdx]);
                    // Splits forceDensity onto body X and Z along the tangent direction; the angle
                    // term weights it by the node radius instead.
                    this.pressureSensitivityX[sampleIdx][azIdx] = this.direction * this.cosAngles[azIdx] * this.forceDensity[sampleIdx][azIdx];
                    this.pressureSensitivityZ[sampleIdx][azIdx] = -this.direction * this.sinAngles[azIdx] * this.forceDensity[sampleIdx][azIdx];
                    this.pressureSensitivityAngle[sampleIdx][azIdx] = -this.direction * this.forceDensity[sampleIdx][azIdx] * this.nodePositions[sampleIdx];
                    // Radius-weighted components of forceLongitudinal by cos and sin of azimuth;
                    // once integrated, these become the two targets of the lag filter.
                    this.momentLongitudinal[sampleIdx][azIdx] = -this.forceLongitudinal[sampleIdx][azIdx] * this.nodePositions[sampleIdx] * this.cosAngles[azIdx];
                    this.momentLateral[sampleIdx][azIdx] = this.forceLongitudinal[sampleIdx][azIdx] * this.nodePositions[sampleIdx] * this.sinAngles[azIdx];
                }
            }

            // Totals are rebuilt from zero on each non-skipped call, so no integration result
            // carries across steps.
            this.totalForceX = 0.0F;
            this.totalForceLateral = 0.0F;
            this.totalPressureZ = 0.0F;
            this.totalMomentLongitudinal = 0.0F;
            this.totalMomentLateral = 0.0F;
            this.totalSlipEnergyForce = 0.0F;
            this.sumSlipEnergyTotal = 0.0F;

            for (int sampleIdx = 0; sampleIdx < this.sampleCount; sampleIdx++) {
                this.sumPressureX[sampleIdx] = 0.0F;
                this.sumForceLongitudinal[sampleIdx] = 0.0F;
                this.sumPressureZ[sampleIdx] = 0.0F;
                this.sumMomentLongitudinal[sampleIdx] = 0.0F;
                this.sumPressureAngle[sampleIdx] = 0.0F;
                this.sumMomentLateral[sampleIdx] = 0.0F;
                this.sumSlipEnergy[sampleIdx] = 0.0F;

                // Inner sum over azimuth for one radius; the per-radius weight below completes the
                // quadrature.
                for (int azIdx = 0; azIdx < this.azimuthCount; azIdx++) {
                    this.sumPressureX[sampleIdx] += this.pressureSensitivityX[sampleIdx][azIdx];
                    this.sumForceLongitudinal[sampleIdx] += this.forceLongitudinal[sampleIdx][azIdx];
                    this.sumPressureZ[sampleIdx] += this.pressureSensitivityZ[sampleIdx][azIdx];
                    this.sumMomentLongitudinal[sampleIdx] += this.momentLongitudinal[sampleIdx][azIdx];
                    this.sumPressureAngle[sampleIdx] += this.pressureSensitivityAngle[sampleIdx][azIdx];
                    this.sumMomentLateral[sampleIdx] += this.momentLateral[sampleIdx][azIdx];
                    this.sumSlipEnergy[sampleIdx] += this.slipAngle[sampleIdx][azIdx] * this.slipAngle[sampleIdx][azIdx] * this.speedSquared[sampleIdx][azIdx];
                }

                // totalForceX and totalPressureZ take the X/Z splits of forceDensity and
                // totalForceLateral sums forceLongitudinal. totalMomentLongitudinal takes the
                // cos-weighted moment, totalMomentLateral the radius-weighted forceDensity, and
                // totalSlipEnergyForce the sin-weighted moment.
                this.totalForceX += this.sumPressureX[sampleIdx] * this.nodeWeights[sampleIdx];
                this.totalForceLateral += this.sumForceLongitudinal[sampleIdx] * this.nodeWeights[sampleIdx];
                this.totalPressureZ += this.sumPressureZ[sampleIdx] * this.nodeWeights[sampleIdx];
                this.totalMomentLongitudinal += this.sumMomentLongitudinal[sampleIdx] * this.nodeWeights[sampleIdx];
                this.totalMomentLateral += this.sumPressureAngle[sampleIdx] * this.nodeWeights[sampleIdx];
                this.totalSlipEnergyForce += this.sumMomentLateral[sampleIdx] * this.nodeWeights[sampleIdx];
                this.sumSlipEnergyTotal += this.sumSlipEnergy[sampleIdx] * this.nodeWeights[sampleIdx];
            }

            // The common factor 0.5·density·contactWidth·timeStep is applied in double and cast
            // back; for example, density 1.2, width 0.1 and timeStep 2 give 0.12.
            this.totalForceX = (float) (this.totalForceX * (0.5 * this.density * this.contactWidth * this.timeStep));
            this.totalForceLateral = (float) (this.totalForceLateral * (0.5 * this.density * this.contactWidth * this.timeStep));
            this.totalPressureZ = (float) (this.totalPressureZ * (0.5 * this.density * this.contactWidth * this.timeStep));
            this.totalMomentLongitudinal = (float) (this.totalMomentLongitudinal * (0.5 * this.density * this.contactWidth * this.timeStep));
            this.totalMomentLateral = (float) (this.totalMomentLateral * (0.5 * this.density * this.contactWidth * this.timeStep));
            this.totalSlipEnergyForce = (float) (this.totalSlipEnergyForce * (0.5 * this.density * this.contactWidth * this.timeStep));
            // Cached for getThrust.
            this.lastLateralForce = this.totalForceLateral;
        }

        // Drag on the hub's relative inflow plus wind. For relative X plus wind X of 2, scale 10,
        // gainX and gainZ 1, and heading 0.2, each term is −0.1, so dragX is −0.2.
        this.frame.getWindVelocity(this.scratchVector);
        float scale = pressureScale;
        float dragX = -(relX + this.scratchVector.getX()) * 0.005F * scale * this.gainX;
        float dragZ = -(relZ + this.scratchVector.getZ()) * 0.005F * scale * this.gainX;
        dragX = (float) (dragX - (relX + this.scratchVector.getX()) * Math.abs(headingAngle) * 0.025 * scale * this.gainZ);
        dragZ = (float) (dragZ - (relZ + this.scratchVector.getZ()) * Math.abs(headingAngle) * 0.025 * scale * this.gainZ);

        // Ramps linearly from baseGain at thresholdSpeed to maxGain at referenceSpeed and keeps
        // extrapolating above it; base 1, max 3, threshold 10 and reference 20 give 2 at
        // pressureScale 15 and 4 at 25.
        float gainNow = this.baseGain;
        if (pressureScale > this.thresholdSpeed) {
            gainNow += (this.maxGain - this.baseGain) * (pressureScale - this.thresholdSpeed) / (this.referenceSpeed - this.thresholdSpeed);
        }

        // Second-order lag toward totalSlipEnergyForce: a forcing term from its change since
        // prevLongitudinal, damping of axialRate with cross-coupling from lateralRate, and a pull
        // of (target − previousAxial)/wheelbase². lateralAccel mirrors this for
        // totalMomentLongitudinal with the coupling sign reversed, and both read the state from
        // before this call.
        float axialAccel = this.massFactor * 2.0F * gainNow * (this.totalSlipEnergyForce - this.prevLongitudinal) / (this.wheelbase * this.stepSize) - gainNow * 2.0F / this.wheelbase * (this.axialRate + this.coupling * this.lateralRate) + (this.totalSlipEnergyForce - this.previousAxial) / (this.wheelbase * this.wheelbase);
        float lateralAccel = this.massFactor * 2.0F * gainNow * (this.totalMomentLongitudinal - this.prevLateral) / (this.wheelbase * this.stepSize) - gainNow * 2.0F / this.wheelbase * (this.lateralRate - this.coupling * this.axialRate) + (this.totalMomentLongitudinal - this.previousLateral) / (this.wheelbase * this.wheelbase);
        // resetHistory snaps the lagged outputs to the current targets but leaves
        // prevLongitudinal/prevLateral as they were. Otherwise the outputs advance with the old
        // rates (explicit Euler) and the forcing history moves on.
        if (resetHistory) {
            this.previousAxial = this.totalSlipEnergyForce;
            this.previousLateral = this.totalMomentLongitudinal;
        } else {
            this.previousAxial += this.stepSize * this.axialRate;
            this.previousLateral += this.stepSize * this.lateralRate;
            this.prevLongitudinal = this.totalSlipEnergyForce;
            this.prevLateral = this.totalMomentLongitudinal;
        }

        // Rates update after the positions and also on reset calls, so probe calls move them too.
        this.lateralRate += this.stepSize * lateralAccel;
        this.axialRate += this.stepSize * axialAccel;

        this.localForce.setY(this.totalForceLateral);
        // Above 80% of referenceSpeed the lift gains offset plus the selected extraForce entry
        // times dt; dt is zero in the probe calls, so they never see this term.
        if (pressureScale >= 0.8F * this.referenceSpeed) {
            this.localForce.addY((this.offset + this.extraForce[extraIndex]) * dt);
        }
        // localForce is reused, so X and Z are cleared and centerOut carries only the lift.
        this.localForce.setX(0.0F);
        this.localForce.setZ(0.0F);

        this.frame.toWorldDirection(this.centerOfForce, this.localForce);
        centerOut.set(this.centerOfForce);
        this.localForce.setY(0.0F);
        // The in-plane force plus drag goes to forceOut in world axes.
        this.localForce.setX(this.totalForceX + dragX);
        this.localForce.setZ(this.totalPressureZ + dragZ);
        this.frame.toWorldDirection(this.forceAtPatch, this.localForce);
        forceOut.set(this.forceAtPatch);
        // worldForceOut receives the VectorMath.cross result of centre and the in-plane local
        // force with no world transform, so it stays in body axes.
        VectorMath.cross((Tuple3f) this.worldForce, (Tuple3f) this.centre, (Tuple3f) this.localForce);
        worldForceOut.set(this.worldForce);

        // momentOut X/Z rotate the lagged pair (previousAxial, previousLateral) by the fixed
        // heading and apply direction; heading 0 gives X = direction·previousAxial and Z =
        // −direction·previousLateral.
        momentOut.setX(this.direction * this.previousAxial * FastMath.cos(this.heading) + this.direction * this.previousLateral * FastMath.sin(this.heading));
        momentOut.setZ(this.direction * this.previousAxial * FastMath.sin(this.heading) - this.direction * this.previousLateral * FastMath.cos(this.heading));
        // Offsets scaled by forwardScale and offsetScale apply at the same 80% threshold as the
        // lift offset.
        if (pressureScale >= 0.8F * this.referenceSpeed) {
            momentOut.addX(this.longitudinalOffset * forwardScale);
            momentOut.subZ(this.lateralOffset * offsetScale);
        }
        if (longitudinal) {
            momentOut.setY(0.0F);
        } else {
            momentOut.setY(-this.totalMomentLateral);
        }

        // Fraction of elements past the outer knee out of sampleCount·azimuthCount, which is 64 by
        // default.
        this.saturatedFraction = (float) saturatedPatchCount / (this.azimuthCount * this.sampleCount);
        // Returns the radius-weighted forceDensity integral signed by direction, whatever the
        // longitudinal flag.
        return this.totalMomentLateral * this.direction;
    }

    // latest computed totalForceLateral
    @Override
    public final float getThrust() {
        // Not refreshed on skipLoad calls and not cleared by reset; it is 0 until the first
        // element pass.
        return this.lastLateralForce;
    }

    @Override
    public final float getLateralForce() {
        // This model reports 0 here; its in-plane force leaves through forceOut and its moments
        // through momentOut.
        return 0.0F;
    }

    @Override
    public final float getMoment() {
        return 0.0F;
    }

    // bisection over the control input in [-1, 1] for which the Y component of centerOut balances targetForce
    @Override
    public final float solveAngle(float targetForce, float velocity, float scale,
                                  WheelDynamics dynamics, int index) {
        // The shared temp vectors are cleared and only the Y velocity is set; the other probes
        // reuse these vectors, so interleaved calls would mix their inputs.
        this.tempSlipVector.setZero();
        this.tempForce.setZero();
        this.tempMoment.setZero();
        this.tempAngle.setZero();
        this.tempVelocity.setZero();
        this.tempScratch.setZero();
        this.tempVelocity.setY(velocity);

        float lo = -1.0F;
        float hi = 1.0F;
        // dynamics maps each control input to a heading angle and a normalised load, which is
        // multiplied by scale.
        float lowAngle = dynamics.evaluate(-1.0F, index);
        float lowLoad = scale * dynamics.normalize(-1.0F, index);
        this.computeForces(lowAngle, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, this.tempSlipVector, this.tempForce, this.tempMoment, this.tempAngle, this.tempVelocity, lowLoad, lowLoad, this.tempScratch, false, true, 0, false);
        // The residual is centerOut Y plus targetForce, so the root is where the world-Y lift
        // equals −targetForce.
        float lowResidual = this.tempSlipVector.getY() + targetForce;
        float highAngle = dynamics.evaluate(1.0F, index);
        float highLoad = scale * dynamics.normalize(1.0F, index);
        this.computeForces(highAngle, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, this.tempSlipVector, this.tempForce, this.tempMoment, this.tempAngle, this.tempVelocity, highLoad, highLoad, this.tempScratch, false, true, 0, false);
        this.tempSlipVector.getY();

        // Ten halvings of the width-2 interval leave a width of about 0.002. If the residual never
        // changes sign, lo keeps moving up and the result is 1 − 1/1024.
        for (int iter = 0; iter < 10; iter++) {
            float mid = 0.5F * (lo + hi);
            float midAngle = dynamics.evaluate(mid, index);
            float midLoad = scale * dynamics.normalize(mid, index);
            // Each probe is a full computeForces with resetHistory true, so it rewrites
            // previousAxial/previousLateral and moves the lag rates as a side effect.
            this.computeForces(midAngle, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, this.tempSlipVector, this.tempForce, this.tempMoment, this.tempAngle, this.tempVelocity, midLoad, midLoad, this.tempScratch, false, true, 0, false);
            float residual = this.tempSlipVector.getY() + targetForce;
            if (residual * lowResidual < 0.0F) {
                hi = mid;
            } else {
                lo = mid;
                lowResidual = residual;
            }
        }

        float solved = 0.5F * (lo + hi);
        return solved;
    }

    // evaluates the model for a given angle and vertical velocity and returns the moment's Y component
    @Override
    public final float sideForceAt(float headingAngle, float pressureScale, float verticalVelocity) {
        // tempForce sits in the momentOut slot, and with longitudinal false its Y is
        // −totalMomentLateral for this evaluation.
        this.tempVelocity.setZero();
        this.tempVelocity.setY(verticalVelocity);
        this.computeForces(headingAngle, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, this.tempSlipVector, this.tempForce, this.tempMoment, this.tempAngle, this.tempVelocity, pressureScale, pressureScale, this.tempScratch, false, true, 0, false);
        return this.tempForce.getY();
    }

    @Override
    public final void applyInflow(float[] inflow) {
        // Stores the caller's array itself, so the caller's later changes apply at the next
        // computeForces; extraIndex must stay within its bounds.
        this.extraForce = inflow;
    }
}
