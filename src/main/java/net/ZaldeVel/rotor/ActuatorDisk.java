/*
 * Models a rotor disk as blade elements on a fixed grid of 4 Gauss radial points by 16 azimuth
 * stations. The constructor lays out the grid and its coefficients once. computeForces then
 * samples the flow at each grid point, picks one of three circulation regimes from the sine of the
 * inflow angle, and integrates lift, in-plane force, torque and hub moments over the disk. Results
 * go to the caller's vectors through the vehicle's direction transforms and also stay in total
 * fields, which a later call with ribbonTilt set reuses. thrustAt, sideForceAt and solveAngle
 * share one set of scratch vectors, so each call overwrites what the previous one left there.
 */
package net.ZaldeVel.rotor;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.math.VectorMath;

import org.openmali.FastMath;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Every array and vector is allocated in the constructor and then reused, so computeForces
 * allocates nothing and leaves its per-element results in these fields until the next sweep.
 */
public final class ActuatorDisk
        implements ForceModel {
    /**
     * Outer integration radius: upperRadius times circulationScale. advanceRatio is built from the
     * unscaled upperRadius.
     */
    private float upperBound;
    private float lowerBound;
    private float loadScale;
    private float dampingTerm;
    private float dispersion;
    private float alternateCoeff;
    private float chord;
    /**
     * Holds spanLength. It enters only the final 0.5·density·chord·radius scale factor, not the
     * blade positions.
     */
    private float radius;
    private float density;
    private int bladeCount;
    private float heightScale;
    /**
     * (upperRadius - lowerRadius) / spanLength; it sets loadScale, alternateCoeff and dispersion
     * in the constructor.
     */
    private float advanceRatio;
    private final Vector3f center;
    private VehicleBase vehicle;
    private float thrust;
    private float pitchGain;
    private float yawGain;
    private float flowSpeed;
    /**
     * Fraction of grid elements that fell into the third circulation regime on the last
     * computeForces call.
     */
    private float progress;
    /**
     * spacing times 0.2; it scales the in-plane part of each blade point's own velocity before
     * that is added to the wake.
     */
    private float offset;
    private float coupling;
    /**
     * Holds the wakeAngle argument, which rotates the summed hub moments before they are written
     * to forceOut.
     */
    private float heading;
    private float sinStart;
    private float sinStartLimit;
    private float sinEnd;
    private float sinEndLimit;
    private float lossFactor;
    private float stallFactor;
    private float sideForce;
    private float axialForce;
    /**
     * The Gauss arrays hold exactly four entries, so radialCount must stay 4 unless those arrays
     * change with it.
     */
    private int azimuthCount = 16;
    private int radialCount = 4;
    // 4-point Gauss-Legendre quadrature weights and nodes
    private float[] gaussWeights = new float[]{0.3478548451374538f, 0.6521451548625462f, 0.6521451548625462f, 0.3478548451374538f};
    private float[] gaussNodes = new float[]{-0.86113631159405F, -0.33998104358485F, 0.33998104358485F, 0.86113631159405F};
    /**
     * Gauss weight times half the radial span, divided by azimuthCount, so a row sum times this
     * weight gives the azimuth mean integrated over radius.
     */
    private float[] radialWeights;
    private float[] azimuths;
    private float[] radii;
    private float[] cosAz;
    private float[] sinAz;
    private float[][] xOffsets;
    private float[][] zOffsets;
    private float[][] forceX;
    private float[][] liftPerElem;
    private float[][] forceZ;
    private float[][] momentX;
    private float[][] torqueTerm;
    private float[][] momentZ;
    private float[][] elemForce;
    private float[][] wakeX;
    private float[][] wakeY;
    private float[][] wakeZ;
    private float[][] inflowAngle;
    private float[][] bladeCirculation;
    private float[][] sectionDrag;
    private float[][] relSpeedSq;
    private float[][] tangentialVel;
    private float[][] bladeTheta;
    private float[] sumFx;
    private float[] sumLift;
    private float[] sumFz;
    private float[] sumMomX;
    private float[] sumTorque;
    private float[] sumMomZ;
    private float[] sumInflow;
    /**
     * Body-frame grid positions: center plus radius·(sin, 0, cos) of the azimuth. These are fed to
     * computePointVelocity on each sweep.
     */
    private Vector3f[][] bladePoints;
    private Vector3f worldForce;
    private Vector3f worldVel;
    private Vector3f wakeVec;
    private Vector3f localVel;
    private Vector3f bodyVel;
    private Vector3f bodyVelNeg;
    /**
     * Scratch vectors for thrustAt, solveAngle and sideForceAt: computeForces writes into them and
     * those methods read back one component.
     */
    private Vector3f velOut = new Vector3f();
    private Vector3f forceOut = new Vector3f();
    private Vector3f momentOut = new Vector3f();
    private Vector3f torqueOut = new Vector3f();
    private Vector3f velIn = new Vector3f();
    private Vector3f angVelOut = new Vector3f();
    /**
     * Weighted sum of inflowAngle² times relative speed squared over the disk, without the
     * density-chord factor; reset clears it.
     */
    private float sumTorqueAll;
    private float sumFxTotal;
    private float sumLiftTotal;
    private float sumFzTotal;
    private float sumMomXTotal;
    private float sumTorqueTotal;
    private float sumMomZTotal;

    public ActuatorDisk(VehicleBase vehicle, Vector3f center, float chord, float spanLength, float density, float upperRadius, float lowerRadius, float dragCoeff, float stallCoeff, float liftCoeff, float alternateLiftCoeff, int bladeCount, float pitchGain, float yawGain, float sinStartAngle, float sinEndAngle, float spacing, float circulationScale, float heightScale, float coupling, float flowSpeed, float wakeAngle, float lossFactor, float stallFactor) {
        this.coupling = coupling;
        this.heightScale = heightScale;
        this.offset = spacing * 0.2f;
        this.chord = chord;
        this.radius = spanLength;
        this.density = density;
        this.upperBound = upperRadius * circulationScale;
        this.lowerBound = lowerRadius;
        this.vehicle = vehicle;
        this.flowSpeed = flowSpeed;
        this.center = center;
        this.bladeCount = bladeCount;
        this.pitchGain = pitchGain;
        this.yawGain = yawGain;
        this.heading = wakeAngle;
        this.lossFactor = lossFactor;
        this.stallFactor = stallFactor;
        // With upperRadius 5, lowerRadius 1 and spanLength 2 this gives (5 - 1) / 2 = 2.
        this.advanceRatio = (upperRadius - lowerRadius) / spanLength;
        // Has the form 2π·a/(a+2) times liftCoeff, so advanceRatio 2 gives 2π·2/4 = π·liftCoeff.
        this.loadScale = 6.2831853071795862f * this.advanceRatio / (this.advanceRatio + 2.0f) * liftCoeff;
        this.alternateCoeff = 6.2831853071795862f * this.advanceRatio / (this.advanceRatio + 2.0f) * alternateLiftCoeff;
        this.dampingTerm = 0.01f * dragCoeff;
        // With advanceRatio 2 and liftCoeff 1, loadScale is π and dispersion is π²/(2π)·stallCoeff
        // = π/2·stallCoeff. Equal radii give advanceRatio 0, which makes this 0/0, a NaN in float.
        this.dispersion = this.loadScale * this.loadScale / (3.1415926535897931f * this.advanceRatio) * stallCoeff;
        this.thrust = 0.0f;
        this.worldForce = new Vector3f();
        this.worldVel = new Vector3f();
        this.wakeVec = new Vector3f();
        this.localVel = new Vector3f();
        this.bodyVel = new Vector3f();
        this.bodyVelNeg = new Vector3f();
        this.radialWeights = new float[this.radialCount];
        this.radii = new float[this.radialCount];
        int m = 0;
        while (m < this.radialCount) {
            // Maps each node from [-1, 1] onto [lowerBound, upperBound]. For bounds 1 and 5
            // (midpoint 3, half-width 2) the radii come out near 1.278, 2.320, 3.680 and 4.722.
            this.radii[m] = 0.5f * (this.upperBound + this.lowerBound) + 0.5f * (this.upperBound - this.lowerBound) * this.gaussNodes[m];
            // For the same bounds, an outer weight is 0.3479·2/16 ≈ 0.0435 and an inner one
            // 0.6521·2/16 ≈ 0.0815.
            this.radialWeights[m] = this.gaussWeights[m] * 0.5f * (this.upperBound - this.lowerBound) / (float) this.azimuthCount;
            ++m;
        }
        this.azimuths = new float[this.azimuthCount];
        this.cosAz = new float[this.azimuthCount];
        this.sinAz = new float[this.azimuthCount];
        m = 0;
        while (m < this.azimuthCount) {
            // (m << 1) is 2m, so the stations are 2π/16 = 22.5 degrees apart, starting at 0.
            this.azimuths[m] = (float) (m << 1) * 3.1415927f / (float) this.azimuthCount;
            this.cosAz[m] = FastMath.cos(this.azimuths[m]);
            this.sinAz[m] = FastMath.sin(this.azimuths[m]);
            ++m;
        }
        this.xOffsets = new float[this.radialCount][this.azimuthCount];
        this.zOffsets = new float[this.radialCount][this.azimuthCount];
        this.forceX = new float[this.radialCount][this.azimuthCount];
        this.liftPerElem = new float[this.radialCount][this.azimuthCount];
        this.forceZ = new float[this.radialCount][this.azimuthCount];
        this.momentX = new float[this.radialCount][this.azimuthCount];
        this.torqueTerm = new float[this.radialCount][this.azimuthCount];
        this.momentZ = new float[this.radialCount][this.azimuthCount];
        this.elemForce = new float[this.radialCount][this.azimuthCount];
        this.wakeX = new float[this.radialCount][this.azimuthCount];
        this.wakeY = new float[this.radialCount][this.azimuthCount];
        this.wakeZ = new float[this.radialCount][this.azimuthCount];
        this.inflowAngle = new float[this.radialCount][this.azimuthCount];
        this.bladeCirculation = new float[this.radialCount][this.azimuthCount];
        this.sectionDrag = new float[this.radialCount][this.azimuthCount];
        this.relSpeedSq = new float[this.radialCount][this.azimuthCount];
        this.tangentialVel = new float[this.radialCount][this.azimuthCount];
        this.bladeTheta = new float[this.radialCount][this.azimuthCount];
        this.sumFx = new float[this.radialCount];
        this.sumLift = new float[this.radialCount];
        this.sumFz = new float[this.radialCount];
        this.sumMomX = new float[this.radialCount];
        this.sumTorque = new float[this.radialCount];
        this.sumMomZ = new float[this.radialCount];
        this.sumInflow = new float[this.radialCount];
        this.bladePoints = new Vector3f[this.radialCount][this.azimuthCount];
        m = 0;
        while (m < this.radialCount) {
            int phi = 0;
            while (phi < this.azimuthCount) {
                this.bladePoints[m][phi] = new Vector3f();
                // At phi = 0 the radius points along +z and at phi = 4 (90 degrees) along +x;
                // every point keeps the center's height.
                this.bladePoints[m][phi].setX(center.getX() + this.radii[m] * this.sinAz[phi]);
                this.bladePoints[m][phi].setY(center.getY());
                this.bladePoints[m][phi].setZ(center.getZ() + this.radii[m] * this.cosAz[phi]);
                this.xOffsets[m][phi] = this.radii[m] * this.sinAz[phi];
                this.zOffsets[m][phi] = this.radii[m] * this.cosAz[phi];
                ++phi;
            }
            ++m;
        }
        this.sinStart = FastMath.sin(sinStartAngle);
        // The 0.75 factor sets where the linear circulation regime ends. The unscaled sine is
        // where the falling regime ends and the third regime begins.
        this.sinStartLimit = 0.75f * FastMath.sin(sinStartAngle);
        this.sinEnd = FastMath.sin(sinEndAngle);
        this.sinEndLimit = 0.75f * FastMath.sin(sinEndAngle);
        // Clears axialForce, sideForce and sumTorqueAll, so the totals start at zero before the
        // first sweep.
        this.reset();
    }

    @Override
    public final void reset() {
        this.axialForce = 0.0f;
        this.sideForce = 0.0f;
        this.sumTorqueAll = 0.0f;
    }

    @Override
    public final float thrustAt(float engineSpeed, float airData) {
        // Runs a full evaluation with flapMode off and dualForce on; the result is read from the
        // shared velOut field, so this call overwrites state used by solveAngle and sideForceAt.
        this.velIn.setZero();
        // engineSpeed feeds the cosine pitch term and airData serves as the spin rate
        // (ribbonOrientation). The airData slot gets 0, so there is no sine pitch term and no wake
        // offset from velIn.
        this.computeForces(0.0f, 0.0f, engineSpeed, 0.0f, 0.0f, 0.0f, this.velOut, this.forceOut, this.momentOut, this.torqueOut, this.velIn, airData, airData, this.angVelOut, false, true, 0, false);
        // velOut received the lift turned into world axes with forceDrift 0, so this is the
        // magnitude of its world-y part.
        return Math.abs(this.velOut.getY());
    }

    @Override
    public final float computeForces(float cmd, float ribbonStep, float engineSpeed, float totalInput, float airData, float throttle, Vector3f velInV, Vector3f forceOut, Vector3f ribbonForce, Vector3f ribbonMoment, Vector3f ribbonVel, float ribbonOrientation, float ribbonDisplacement, Vector3f angVelOut, boolean flapMode, boolean dualForce, int ribbonCalcs, boolean ribbonTilt) {
        // Forwards every argument except ribbonCalcs and fixes forceDrift at 0, so the lift is not
        // tilted.
        return this.computeForces(cmd, ribbonStep, engineSpeed, totalInput, airData, throttle, velInV, forceOut, ribbonForce, ribbonMoment, ribbonVel, ribbonOrientation, ribbonDisplacement, angVelOut, flapMode, dualForce, ribbonTilt, 0.0f);
    }

    @Override
    public final float computeForces(float progressParameter, float velocityStep, float engineSpeed, float totalInput, float airData, float throttle, Vector3f velInV, Vector3f forceOut, Vector3f ribbonForce, Vector3f ribbonMoment, Vector3f ribbonVel, float ribbonOrientation, float ribbonDisplacement, Vector3f angVelOut, boolean flapMode, boolean dualForce, boolean ribbonTilt, float forceDrift) {
        int flapCounter = 0;
        // The wind, turned into body axes, is negated so the blade elements see the oncoming
        // flow, then ribbonVel is added per axis.
        this.vehicle.toLocalDirection(this.bodyVelNeg, angVelOut);
        this.bodyVelNeg.mul(-1.0f);
        float velX = this.bodyVelNeg.getX();
        float velY = this.bodyVelNeg.getY();
        float velZ = this.bodyVelNeg.getZ();
        velX += ribbonVel.getX();
        velZ += ribbonVel.getZ();
        velY += ribbonVel.getY();
        // Only the vertical component of ribbonVel feeds the coupling term in wakeY.
        float ribbonDrift = ribbonVel.getY();
        // With ribbonTilt set the blade sweep is skipped: the outputs below reuse the totals left
        // by the last full sweep, thrust is unchanged, and flapCounter stays 0.
        if (!ribbonTilt) {
            // Pitch at each station is engineOffset + totalDisplacement·cos + velFactor·sin. At
            // phi = 0 that is progressParameter - bladeCount·engineSpeed; at phi = 4 it is
            // progressParameter + bladeCount·airData.
            float engineOffset = progressParameter * 1.0f;
            float velFactor = (float) this.bladeCount * airData;
            float totalDisplacement = -((float) this.bladeCount * engineSpeed);
            // Slope of circulation against the sine of the inflow angle; flapMode swaps in the
            // coefficient built from alternateLiftCoeff.
            float angle = this.loadScale;
            if (flapMode) {
                angle = this.alternateCoeff;
            }
            int m = 0;
            while (m < this.radialCount) {
                int phi = 0;
                while (phi < this.azimuthCount) {
                    // localVel is scratch here: it is refilled for every grid point and only its
                    // scaled components are kept.
                    this.vehicle.computePointVelocity(this.localVel, this.bladePoints[m][phi]);
                    // The term bladeCount·ribbonOrientation·r runs along (cos, -sin),
                    // perpendicular to the radius direction (sin, cos), so ribbonOrientation acts
                    // as a spin rate. At phi = 0 it adds bladeCount·ribbonOrientation·r to x
                    // alone.
                    this.wakeX[m][phi] = velX + (float) this.bladeCount * ribbonOrientation * this.radii[m] * this.cosAz[phi] + this.offset * this.localVel.getX();
                    this.wakeZ[m][phi] = velZ - (float) this.bladeCount * ribbonOrientation * this.radii[m] * this.sinAz[phi] + this.offset * this.localVel.getZ();
                    // Vertical flow: the disk-wide value, plus the point's own vertical velocity
                    // times heightScale, minus coupling·ribbonDrift times the dot of the point's
                    // in-plane offset with its in-plane velocity.
                    this.wakeY[m][phi] = velY + this.localVel.getY() * this.heightScale - this.coupling * ribbonDrift * (this.xOffsets[m][phi] * this.localVel.getX() + this.zOffsets[m][phi] * this.localVel.getZ());
                    this.bladeTheta[m][phi] = engineOffset + totalDisplacement * this.cosAz[phi] + velFactor * this.sinAz[phi];
                    // Projects the in-plane flow onto the tangent (cos, -sin) and scales it by
                    // bladeCount, the same factor that sits in the spin term.
                    this.tangentialVel[m][phi] = (float) this.bladeCount * (this.wakeX[m][phi] * this.cosAz[phi] - this.wakeZ[m][phi] * this.sinAz[phi]);
                    // atan2 stays defined when the tangential speed is 0 and returns the flow
                    // angle in (-π, π]. Subtracting it from the pitch gives the angle the section
                    // sees.
                    this.inflowAngle[m][phi] = this.bladeTheta[m][phi] - FastMath.atan2(this.wakeY[m][phi], this.tangentialVel[m][phi]);
                    // Built from the bladeCount-scaled tangential speed, so bladeCount also enters
                    // every force through this square.
                    this.relSpeedSq[m][phi] = this.tangentialVel[m][phi] * this.tangentialVel[m][phi] + this.wakeY[m][phi] * this.wakeY[m][phi];
                    float phiVal = FastMath.sin(this.inflowAngle[m][phi]);
                    float sn = this.sinStartLimit;
                    float ld = this.sinStart;
                    if (flapMode) {
                        sn = this.sinEndLimit;
                        ld = this.sinEnd;
                    }
                    // Regimes, with a start angle whose sine is 0.5 (limit 0.375): a phiVal of 0.3
                    // stays linear (angle·0.3), 0.45 falls to angle·(0.375 - 0.075) = angle·0.3,
                    // and 0.6 goes to the third branch. flapMode swaps both limits for the
                    // end-angle pair.
                    if (Math.abs(phiVal) < sn) {
                        this.bladeCirculation[m][phi] = angle * phiVal;
                        this.sectionDrag[m][phi] = this.dampingTerm + this.dispersion * phiVal * phiVal;
                    } else if (Math.abs(phiVal) < ld) {
                        if (phiVal > 0.0f) {
                            // Circulation drops back from angle·sn with the same slope it rose
                            // with; the negative side mirrors it through the sign of phiVal.
                            this.bladeCirculation[m][phi] = angle * sn - angle * (phiVal - sn);
                        } else {
                            this.bladeCirculation[m][phi] = (- angle) * sn - angle * (phiVal + sn);
                        }
                        this.sectionDrag[m][phi] = this.dampingTerm + this.stallFactor * (this.dispersion * phiVal * phiVal);
                    } else {
                        // Beyond the outer limit, circulation shrinks as |inflowAngle| nears π/2
                        // and keeps the sign of phiVal. These elements are counted for progress.
                        this.bladeCirculation[m][phi] = this.lossFactor * 0.3f * angle * sn * (1.5707964f - Math.abs(this.inflowAngle[m][phi])) * Math.signum(phiVal);
                        ++flapCounter;
                        // Continues the quadratic dispersion·s² past ld along its tangent line
                        // (slope 2·dispersion·ld), scaled by stallFactor.
                        this.sectionDrag[m][phi] = this.dampingTerm + this.stallFactor * (this.dispersion * ld * ld + 2.0f * this.dispersion * ld * (Math.abs(phiVal) - ld));
                    }
                    // bladeTheta minus inflowAngle equals the atan2 flow angle from above, so lift
                    // is V²·circulation·cos(flow angle).
                    this.liftPerElem[m][phi] = this.relSpeedSq[m][phi] * this.bladeCirculation[m][phi] * FastMath.cos(this.bladeTheta[m][phi] - this.inflowAngle[m][phi]);
                    // The in-plane component: circulation times sin(flow angle) plus drag times
                    // cos(flow angle), both times V² and negated.
                    this.elemForce[m][phi] = - this.bladeCirculation[m][phi] * this.relSpeedSq[m][phi] * FastMath.sin(this.bladeTheta[m][phi] - this.inflowAngle[m][phi]) - this.sectionDrag[m][phi] * this.relSpeedSq[m][phi] * FastMath.cos(this.bladeTheta[m][phi] - this.inflowAngle[m][phi]);
                    // Resolves the in-plane force along the tangent (cos, -sin) into body x and z,
                    // scaled by bladeCount.
                    this.forceX[m][phi] = (float) this.bladeCount * this.cosAz[phi] * this.elemForce[m][phi];
                    this.forceZ[m][phi] = - (float) this.bladeCount * this.sinAz[phi] * this.elemForce[m][phi];
                    // Torque about the disk axis is the in-plane force times the element radius.
                    this.torqueTerm[m][phi] = - (float) this.bladeCount * this.elemForce[m][phi] * this.radii[m];
                    // These are the x and z parts of the offset (r·sin, 0, r·cos) crossed with (0,
                    // lift, 0), which come to -lift·z and lift·x.
                    this.momentX[m][phi] = - this.liftPerElem[m][phi] * this.radii[m] * this.cosAz[phi];
                    this.momentZ[m][phi] = this.liftPerElem[m][phi] * this.radii[m] * this.sinAz[phi];
                    ++phi;
                }
                ++m;
            }
            // The totals are built with +=, so they must be zeroed on every sweep.
            this.sumFxTotal = 0.0f;
            this.sumLiftTotal = 0.0f;
            this.sumFzTotal = 0.0f;
            this.sumMomXTotal = 0.0f;
            this.sumTorqueTotal = 0.0f;
            this.sumMomZTotal = 0.0f;
            this.sumTorqueAll = 0.0f;
            m = 0;
            while (m < this.radialCount) {
                this.sumFx[m] = 0.0f;
                this.sumLift[m] = 0.0f;
                this.sumFz[m] = 0.0f;
                this.sumMomX[m] = 0.0f;
                this.sumTorque[m] = 0.0f;
                this.sumMomZ[m] = 0.0f;
                this.sumInflow[m] = 0.0f;
                int phi = 0;
                while (phi < this.azimuthCount) {
                    this.sumFx[m] += this.forceX[m][phi];
                    this.sumLift[m] += this.liftPerElem[m][phi];
                    this.sumFz[m] += this.forceZ[m][phi];
                    this.sumMomX[m] += this.momentX[m][phi];
                    this.sumTorque[m] += this.torqueTerm[m][phi];
                    this.sumMomZ[m] += this.momentZ[m][phi];
                    // Only this sum is squared; it ends in sumTorqueAll, which gets no
                    // density-chord scaling below.
                    this.sumInflow[m] += this.inflowAngle[m][phi] * this.inflowAngle[m][phi] * this.relSpeedSq[m][phi];
                    ++phi;
                }
                // The row sum times the radial weight adds this Gauss point's share of the radius
                // integral of the azimuth mean.
                this.sumFxTotal += this.sumFx[m] * this.radialWeights[m];
                this.sumLiftTotal += this.sumLift[m] * this.radialWeights[m];
                this.sumFzTotal += this.sumFz[m] * this.radialWeights[m];
                this.sumMomXTotal += this.sumMomX[m] * this.radialWeights[m];
                this.sumTorqueTotal += this.sumTorque[m] * this.radialWeights[m];
                this.sumMomZTotal += this.sumMomZ[m] * this.radialWeights[m];
                this.sumTorqueAll += this.sumInflow[m] * this.radialWeights[m];
                ++m;
            }
            // The shared factor 0.5·density·chord·radius is applied in double and then cast back
            // to float.
            this.sumFxTotal = (float) ((double) this.sumFxTotal * (0.5 * (double) this.density * (double) this.chord * (double) this.radius));
            this.sumLiftTotal = (float) ((double) this.sumLiftTotal * (0.5 * (double) this.density * (double) this.chord * (double) this.radius));
            this.sumFzTotal = (float) ((double) this.sumFzTotal * (0.5 * (double) this.density * (double) this.chord * (double) this.radius));
            this.sumMomXTotal = (float) ((double) this.sumMomXTotal * (0.5 * (double) this.density * (double) this.chord * (double) this.radius));
            this.sumTorqueTotal = (float) ((double) this.sumTorqueTotal * (0.5 * (double) this.density * (double) this.chord * (double) this.radius));
            this.sumMomZTotal = (float) ((double) this.sumMomZTotal * (0.5 * (double) this.density * (double) this.chord * (double) this.radius));
            // getThrust reads this. It holds the lift total from the last full sweep even after
            // calls with ribbonTilt set.
            this.thrust = this.sumLiftTotal;
        }
        // localVel is reused here for the vehicle's wind, since the per-point velocities are no
        // longer needed.
        this.vehicle.getWindVelocity(this.localVel);
        // alpha is ribbonOrientation only in flapMode; otherwise it is a quarter of flowSpeed.
        float alpha = ribbonOrientation;
        if (!flapMode) {
            alpha = 0.25f * this.flowSpeed;
        }
        // Both terms oppose the in-plane air velocity. For velX plus wind = 10, alpha 4, pitchGain
        // 1 and progressParameter 0, the drag is -10·0.005·4 = -0.2; a nonzero |progressParameter|
        // adds 0.025·alpha·yawGain times that velocity on top.
        float parasiticDragX = - (velX + this.localVel.getX()) * 0.005f * alpha * this.pitchGain;
        float parasiticDragZ = - (velZ + this.localVel.getZ()) * 0.005f * alpha * this.pitchGain;
        parasiticDragX = (float) ((double) parasiticDragX - (velX + this.localVel.getX()) * Math.abs(progressParameter) * 0.025 * (double) alpha * (double) this.yawGain);
        parasiticDragZ = (float) ((double) parasiticDragZ - (velZ + this.localVel.getZ()) * Math.abs(progressParameter) * 0.025 * (double) alpha * (double) this.yawGain);
        this.axialForce = this.sumMomZTotal;
        this.sideForce = this.sumMomXTotal;
        // Tilts the lift by forceDrift within the body y-z plane; a forceDrift of 0 leaves it all
        // along body y.
        this.bodyVel.setY(this.sumLiftTotal * FastMath.cos(forceDrift));
        this.bodyVel.setX(0.0f);
        this.bodyVel.setZ(this.sumLiftTotal * FastMath.sin(forceDrift));
        this.vehicle.toWorldDirection(this.worldForce, this.bodyVel);
        velInV.set(this.worldForce);
        // bodyVel is reused for the in-plane force plus drag, which goes out in world axes through
        // ribbonForce.
        this.bodyVel.setY(0.0f);
        this.bodyVel.setX(this.sumFxTotal + parasiticDragX);
        this.bodyVel.setZ(this.sumFzTotal + parasiticDragZ);
        this.vehicle.toWorldDirection(this.worldVel, this.bodyVel);
        ribbonForce.set(this.worldVel);
        // The moment is taken from bodyVel, which still holds the body-frame in-plane force, so
        // ribbonMoment is center × force in body axes.
        VectorMath.cross((Tuple3f)this.wakeVec, (Tuple3f)this.center, (Tuple3f)this.bodyVel);
        ribbonMoment.set(this.wakeVec);
        // Rotates the summed hub moments by heading and scales them by bladeCount. A heading of 0
        // gives x = bladeCount·axialForce and z = -bladeCount·sideForce.
        forceOut.setX(this.axialForce * (float)this.bladeCount * FastMath.cos(this.heading) + this.sideForce * (float)this.bladeCount * FastMath.sin(this.heading));
        forceOut.setZ(this.axialForce * (float)this.bladeCount * FastMath.sin(this.heading) - this.sideForce * (float)this.bladeCount * FastMath.cos(this.heading));
        // Adds center × (0, lift, 0), whose x and z parts are -cz·lift and cx·lift.
        forceOut.addX(- this.center.getZ() * this.sumLiftTotal);
        forceOut.addZ(this.center.getX() * this.sumLiftTotal);
        // The y component is the negated torque total, or 0 in flapMode.
        if (flapMode) {
            forceOut.setY(0.0f);
        } else {
            forceOut.setY(- this.sumTorqueTotal);
        }
        // The y part of center × (0, 0, lift·sin(forceDrift)), from the tilted share of the lift.
        forceOut.addY(- this.sumLiftTotal * FastMath.sin(forceDrift) * this.center.getX());
        // For example, 8 of the 64 elements in the third regime give 0.125. A ribbonTilt call
        // leaves 0 here.
        this.progress = (float)flapCounter / (float)(this.azimuthCount * this.radialCount);
        // Unlike forceOut's y component, this return value is multiplied by bladeCount.
        return this.sumTorqueTotal * (float)this.bladeCount;
    }

    @Override
    public final float getThrust() {
        // 0 until a computeForces call has run the blade sweep.
        return this.thrust;
    }

    @Override
    public final float solveAngle(float targetForce, float engineSpeed, float airData, WheelDynamics wheelDynamics, int engineIndex) {
        // Clears the shared scratch, so values from earlier calls do not leak into the solve.
        this.velOut.setZero();
        this.forceOut.setZero();
        this.momentOut.setZero();
        this.torqueOut.setZero();
        this.velIn.setZero();
        this.angVelOut.setZero();
        // engineSpeed travels as ribbonVel's y, which adds to the vertical flow and becomes
        // ribbonDrift.
        this.velIn.setY(engineSpeed);
        float a = -1.0f;
        float b = 1.0f;
        float mid = -1.0f;
        // Each trial input x gives a uniform pitch, evaluate(x), and a spin rate,
        // airData·normalize(x); engineSpeed and airData slots are 0, so there is no cyclic pitch.
        float fa = wheelDynamics.evaluate(-1.0f, engineIndex);
        float speedA = airData * wheelDynamics.normalize(-1.0f, engineIndex);
        this.computeForces(fa, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, this.velOut, this.forceOut, this.momentOut, this.torqueOut, this.velIn, speedA, speedA, this.angVelOut, false, true, 0, false);
        // Residual at the lower end a: world-y lift plus targetForce.
        float fz = this.velOut.getY() + targetForce;
        float fb = wheelDynamics.evaluate(1.0f, engineIndex);
        float speedB = airData * wheelDynamics.normalize(1.0f, engineIndex);
        this.computeForces(fb, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, this.velOut, this.forceOut, this.momentOut, this.torqueOut, this.velIn, speedB, speedB, this.angVelOut, false, true, 0, false);
        this.velOut.getY();
        // bisection on the control input until the residual changes sign
        int it = 0;
        while (it < 20) {
            mid = 0.5f * (a + b);
            float fm = wheelDynamics.evaluate(mid, engineIndex);
            float speedM = airData * wheelDynamics.normalize(mid, engineIndex);
            this.computeForces(fm, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, this.velOut, this.forceOut, this.momentOut, this.torqueOut, this.velIn, speedM, speedM, this.angVelOut, false, true, 0, false);
            float fc = this.velOut.getY() + targetForce;
            // A sign change between a and mid puts the root in [a, mid]; otherwise the lower end
            // moves up to mid and fz takes its residual.
            if (fc * fz < 0.0f) {
                b = mid;
            } else {
                a = mid;
                fz = fc;
            }
            ++it;
        }
        // Returns the last midpoint; after 20 halvings the interval is 2/2^20 ≈ 1.9e-6 wide. With
        // no sign change anywhere, a keeps rising and the result is 1 - 2^-19 ≈ 0.999998.
        return mid;
    }

    @Override
    public final float sideForceAt(float cmd, float airData, float engineSpeed) {
        this.velIn.setZero();
        this.velIn.setY(engineSpeed);
        this.computeForces(cmd, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, this.velOut, this.forceOut, this.momentOut, this.torqueOut, this.velIn, airData, airData, this.angVelOut, false, true, 0, false);
        // With flapMode off and forceDrift 0, this component is just -sumTorqueTotal for pitch
        // cmd, spin rate airData and vertical inflow engineSpeed.
        return this.forceOut.getY();
    }

    @Override
    public final float getLateralForce() {
        // Always 0 for this model.
        return 0.0f;
    }

    @Override
    public final float getMoment() {
        // Always 0 for this model.
        return 0.0f;
    }

    @Override
    public final void applyInflow(float[] inflowState) {
    }
}
