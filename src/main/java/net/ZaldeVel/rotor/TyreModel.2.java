/*
 * Models the loads of one spinning element on a vehicle body. It samples a polar grid of points
 * around an attachment point: Gauss radial stations times 16 equally spaced azimuths. Each
 * computeForces call sets, at every grid point, an inflow velocity, an angle, and a piecewise
 * force and drag coefficient. It then integrates them into an out-of-plane force, in-plane
 * traction, a moment and two normalised asymmetry measures. The constructor turns tables into
 * Curves and precomputes the grid, and reset clears the lag-filter state. thrustAt, solveAngle and
 * sideForceAt probe computeForces through shared scratch vectors, and the getters return totals
 * cached by the last call.
 */
package net.ZaldeVel.rotor;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.helicopter.Helicopter;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.math2.Curve;
import net.ZaldeVel.math2.TransientLag;

import org.openmali.FastMath;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public final class TyreModel implements ForceModel {

    /**
     * Radial span of the grid. rangeUpper is upperLimit scaled by coeffBase, while rangeLower is
     * lowerLimit unscaled.
     */
    private float rangeUpper;
    private float rangeLower;
    /**
     * Set to 1% of frictionCoeffIn. It is the constant floor of dampingCoef in the non-hysteresis
     * branches.
     */
    private float frictionBase;
    private float halfWidth;
    private float wheelRadius;
    private float airDensity;
    /**
     * Sign applied to the tangential and in-plane terms. patchHorizontal multiplies by it a second
     * time, so the rotation term there is turnSign²·deflection·r, which equals deflection·r when
     * the sign is ±1.
     */
    private int turnSign;
    private float gainNormal;
    private float gainAlt;
    private float contactRatio;
    /**
     * Holds the caller's attachment vector by reference. It is used as the lever arm in the moment
     * cross product, while contactPoints were fixed from it once in the constructor.
     */
    private final Vector3f origin;
    private VehicleBase body;
    private float lateralForce;
    private float forwardDamping;
    private float forwardSlipGain;
    private float reverseDamping;
    private float reverseSlipGain;
    private float camberAngle;
    private float sinCamberAngle;
    private float relaxationLength;
    private float slipStiffness;
    private float slipStiffnessAlt;
    private float aligning;
    /**
     * Explicit Euler step used only by the second-order relaxation filter in computeForces.
     */
    private float timeStep;
    private float headingAngle;
    /**
     * Breakpoints of the piecewise force on |sin slip|: sinMax = sin(camber) and sinThreshold =
     * 0.75·sin(camber).
     */
    private float sinMax;
    private float sinThreshold;
    private float peakGain;
    private float slipCoefficient;
    private Curve forceCurve;
    private Curve alignCurve;
    private float speedFactorFront;
    private float speedFactorRear;
    /**
     * Deflection from the previous computeForces call. In frozen-angle mode it selects the
     * falling-curve set (K, I, J, L) when deflection has not increased, and the rising set (G, E,
     * F, H) otherwise. reset sets it to 0.
     */
    private float lastSpeed;
    private float pressureFactor;
    /**
     * State of the second-order lag: relaxed values plus their rates. They change only when
     * neither calculateMode nor dynamics.enabled is set, and reset zeroes them.
     */
    private float relaxedLateral;
    private float relaxedLongitudinal;
    private float forceRateX;
    private float forceRateY;
    private RotorHeadDamper dynamics;
    /**
     * Number of azimuth samples, spaced 2π/16 = 22.5°. Every per-point array is sized from it in
     * the constructor. energyLossCoupled pairs index a with a + sampleCount/2, so this count
     * should stay even.
     */
    private int sampleCount = 16;
    private int nodeCount;
    /**
     * Gauss–Legendre nodes and weights on [-1, 1] for 4, 6 and 8 points. Each weight set sums to
     * 2, and the constructor rescales it by the interval half-width.
     */
    private float[] weights4 = {
            0.34785485F, 0.65214515F, 0.65214515F,
            0.34785485F
    };
    private float[] nodes4 = {
            -0.8611363F, -0.33998105F, 0.33998105F,
            0.8611363F
    };
    private float[] weights6 = {
            0.17132449F, 0.36076158F, 0.46791393F,
            0.46791393F, 0.36076158F, 0.17132449F
    };
    private float[] nodes6 = {
            -0.9324695F, -0.6612094F, -0.2386192F,
            0.2386192F, 0.6612094F, 0.9324695F
    };
    private float[] weights8 = {
            0.101228535F, 0.22238104F, 0.31370664F,
            0.36268377F, 0.36268377F, 0.31370664F,
            0.22238104F, 0.101228535F
    };
    private float[] nodes8 = {
            -0.96028984F, -0.7966665F, -0.5255324F,
            -0.18343464F, 0.18343464F, 0.5255324F,
            0.7966665F, 0.96028984F
    };
    /**
     * The radial weights already include the 1/sampleCount factor. Summing plainly over azimuth
     * and then weighting by radius therefore gives the radial integral of the azimuthal mean.
     */
    private float[] weights;
    private float[] azimuths;
    private float[] radii;
    private float[] cosAzimuth;
    private float[] sinAzimuth;
    /**
     * Precomputed r·sinψ and r·cosψ for each (radius, azimuth) pair, reused in the patchY coupling
     * term.
     */
    private float[][] radiusSinAz;
    private float[][] radiusCosAz;
    /**
     * Per-point scratch arrays indexed [radius][azimuth]. Every computeForces call overwrites all
     * of them, so they carry no state between calls.
     */
    private float[][] tractionX;
    private float[][] brushForce;
    private float[][] tractionZ;
    private float[][] brushX;
    private float[][] brushZ;
    private float[][] brushY;
    private float[][] slipAngleRate;
    private float[][] patchX;
    private float[][] patchY;
    private float[][] patchZ;
    private float[][] slipAngle;
    private float[][] slipAngleAlt;
    private float[][] carcassForce;
    private float[][] dampingCoef;
    private float[][] distSq;
    private float[][] patchHorizontal;
    private float[][] heading;
    /**
     * Per-radius sums over azimuth, rebuilt from zero on every call before the radial weighting.
     */
    private float[] sumTractionX;
    private float[] sumBrushForce;
    private float[] sumTractionZ;
    private float[] sumBrushX;
    private float[] sumBrushZ;
    private float[] sumBrushY;
    /**
     * Fixed body-frame sample positions in the plane of the attachment's y, offset by r·sinψ in x
     * and r·cosψ in z.
     */
    private Vector3f[][] contactPoints;
    /**
     * Per-azimuth sum over radii of |α|·α·distSq·weight, where α is the slip angle. It feeds
     * energyLoss and energyLossCoupled.
     */
    private float[] azimuthMoment;
    private Vector3f bodyForce;
    private Vector3f worldForce;
    private Vector3f globalForce;
    private Vector3f localPatch;
    private Vector3f groundForce;
    private Vector3f localSlip;
    /**
     * Scratch vectors shared by the probe methods. Each probe overwrites the results of the
     * previous one, so these values are only meaningful directly after a call.
     */
    private Vector3f resultVelocity = new Vector3f();
    private Vector3f resultForce = new Vector3f();
    private Vector3f resultAux = new Vector3f();
    private Vector3f resultTorque = new Vector3f();
    private Vector3f inputVelocity = new Vector3f();
    private Vector3f inputAux = new Vector3f();
    /**
     * Normalised asymmetry measures from the last computeForces call, returned by getLateralForce
     * and getMoment.
     */
    private float energyLoss;
    private float energyLossCoupled;
    private float totalTractionX;
    private float totalLateralForce;
    private float totalTractionZ;
    private float totalAligning;
    private boolean useHysteresis;
    private Curve slipCurveA;
    private Curve slipCurveB;
    private Curve slipCurveC;
    private Curve slipCurveD;
    private Curve slipCurveE;
    private Curve slipCurveF;
    private Curve slipCurveG;
    private Curve slipCurveH;
    private Curve slipCurveI;
    private Curve slipCurveJ;
    private Curve slipCurveK;
    private Curve slipCurveL;
    private Curve slipCurveM;
    private Curve slipCurveN;
    private Curve slipCurveO;
    private Curve slipCurveP;
    /**
     * Created only when useHysteresisModel is true. Every dereference sits behind a useHysteresis
     * check.
     */
    private TransientLag transientLag;
    private boolean useSaturation;
    private float saturationCoef;
    private float saturationPower;
    /**
     * Reciprocal used so that energyLoss comes out as 1 in a reference case, as derived in the
     * constructor.
     */
    private float normalizer;
    /**
     * Array supplied by applyInflow. computeForces reads extraForces[extraIndex] whenever
     * deflection exceeds 0.4·relaxationLength, so it must be set before such calls.
     */
    private float[] extraForces;
    private float loadRating;
    private Curve camberCurve;

    /**
     * Copies the scalar inputs and wraps each table in a Curve with its x axis scaled. It then
     * maps the Gauss nodes onto the radial span, builds the azimuth and contact-point grid,
     * allocates the per-point storage, derives normalizer, selects the dynamics, and finally calls
     * reset.
     */
    public TyreModel(
            Helicopter source,
            Vector3f attachment,
            float halfWidthValue,
            float wheelRadiusValue,
            float airDensityValue,
            float upperLimit,
            float lowerLimit,
            float frictionCoeffIn,
            float loadRatingIn,
            float[] stiffness,
            float[] camberDiff,
            int turnSignValue,
            float forwardDampingValue,
            float forwardSlipGain,
            float reverseDampingValue,
            float reverseSlipGain,
            float camber,
            float stiffnessLong,
            float stiffnessLat,
            float coeffBase,
            float longGain,
            float uptorque,
            float alignGain,
            float relaxLength,
            float timeStepIn,
            float headingAngleIn,
            float peakGainIn,
            float[] turningForce,
            float turningForce2,
            float[] alignStiffness,
            float slipCoeffIn,
            boolean useHysteresisModel,
            float[] alignDamping,
            float[] uptorqueCamber,
            float[] sigmaGain,
            float[] camberTransDamping,
            float[] alignRestore,
            float[] sigmaDamp,
            float[] latSlip,
            float[] alignTransVel,
            float[] reverseCamberSteer,
            boolean useSaturationModel,
            float saturationCoefIn,
            float saturationPowerIn,
            float[] radialForceIn,
            float[] torqueBuildupIn,
            float[] sigmaLagConst,
            int integration,
            float aspectRatio,
            float camberSteerSlope,
            float[] transientDecayIn,
            float[] uptorqueAlignDrift,
            Curve air,
            float camberK,
            RotorHeadDamper dynamicsIn
    ) {
        switch (integration) {
            default:
                nodeCount = 4;
            case 6:
                nodeCount = 6;
                break;
            case 8:
                break;
        }
        // the assignment below overrides the switch, so eight nodes are always used
        nodeCount = 8;
        speedFactorFront = aspectRatio;
        speedFactorRear = camberSteerSlope;
        aligning = alignGain;
        camberAngle = camber;
        sinCamberAngle = FastMath.sin(camber);
        gainNormal = longGain;
        gainAlt = uptorque;
        // Scales both slip stiffnesses by 0.2. They multiply the local flow components added into
        // patchX and patchZ.
        slipStiffness = 0.2F * stiffnessLong;
        slipStiffnessAlt = 0.2F * stiffnessLat;
        halfWidth = halfWidthValue;
        wheelRadius = wheelRadiusValue;
        airDensity = airDensityValue;
        // Only the upper limit is scaled by coeffBase. Example: upperLimit 1, coeffBase 0.9,
        // lowerLimit 0.2 gives a radial span of 0.2 to 0.9.
        rangeUpper = upperLimit * coeffBase;
        rangeLower = lowerLimit;
        body = source;
        relaxationLength = relaxLength;
        origin = attachment;
        turnSign = turnSignValue;
        forwardDamping = forwardDampingValue;
        this.forwardSlipGain = forwardSlipGain;
        reverseDamping = reverseDampingValue;
        this.reverseSlipGain = reverseSlipGain;
        timeStep = timeStepIn;
        headingAngle = headingAngleIn;
        peakGain = peakGainIn;
        slipCoefficient = slipCoeffIn;
        // Linear in camberK. Example: camberK 1 gives 0.3 + 0.296 = 0.596, which scales the
        // beyond-sinMax force in the non-saturating branch.
        pressureFactor = 0.3F + camberK * 0.296F;
        forceCurve = Curve.fromTable2D(turningForce, turningForce2);
        // Scales x by 2π/60 so the table abscissae match the units in which deflection is later
        // passed to valueAt.
        forceCurve.scaleX(6.2831855F / 60.0F);
        alignCurve = Curve.fromTable(alignStiffness);
        alignCurve.scaleX(6.2831855F / 60.0F);
        loadRating = loadRatingIn;
        useHysteresis = useHysteresisModel;
        slipCurveA = Curve.fromTable(alignDamping);
        slipCurveA.scaleX(6.2831855F / 60.0F);
        slipCurveB = Curve.fromTable(camberTransDamping);
        slipCurveB.scaleX(6.2831855F / 60.0F);
        slipCurveC = Curve.fromTable(radialForceIn);
        slipCurveC.scaleX(6.2831855F / 60.0F);
        slipCurveD = Curve.fromTable(latSlip);
        slipCurveD.scaleX(6.2831855F / 60.0F);
        // Scales y by π/180, turning degree values into radians because they feed
        // transientLag.setAngle.
        slipCurveD.scaleY(0.017453292F);
        slipCurveE = Curve.fromTable(uptorqueCamber);
        slipCurveE.scaleX(6.2831855F / 60.0F);
        slipCurveF = Curve.fromTable(alignRestore);
        slipCurveF.scaleX(6.2831855F / 60.0F);
        slipCurveG = Curve.fromTable(torqueBuildupIn);
        slipCurveG.scaleX(6.2831855F / 60.0F);
        slipCurveH = Curve.fromTable(alignTransVel);
        slipCurveH.scaleX(6.2831855F / 60.0F);
        slipCurveH.scaleY(0.017453292F);
        slipCurveI = Curve.fromTable(sigmaGain);
        slipCurveI.scaleX(6.2831855F / 60.0F);
        slipCurveJ = Curve.fromTable(sigmaDamp);
        slipCurveJ.scaleX(6.2831855F / 60.0F);
        slipCurveK = Curve.fromTable(sigmaLagConst);
        slipCurveK.scaleX(6.2831855F / 60.0F);
        slipCurveL = Curve.fromTable(reverseCamberSteer);
        slipCurveL.scaleX(6.2831855F / 60.0F);
        slipCurveL.scaleY(0.017453292F);
        camberCurve = air;
        useSaturation = useSaturationModel;
        saturationCoef = saturationCoefIn;
        saturationPower = saturationPowerIn;
        // contactRatio uses the unscaled upperLimit, unlike rangeUpper.
        contactRatio = (upperLimit - lowerLimit) / wheelRadiusValue;
        // Example: upperLimit 1, lowerLimit 0.2 and wheelRadius 0.8 give contactRatio 1, so
        // finalPitch = 2π·1/3 ≈ 2.094, the y scale of curves M and N.
        float finalPitch = 6.2831855F * contactRatio / (contactRatio + 2);
        slipCurveM = Curve.fromTable(stiffness);
        slipCurveM.scaleY(finalPitch);
        slipCurveM.scaleX(6.2831855F / 60.0F);
        slipCurveN = Curve.fromTable(camberDiff);
        slipCurveN.scaleY(finalPitch);
        slipCurveN.scaleX(6.2831855F / 60.0F);
        slipCurveP = Curve.fromTable(transientDecayIn);
        slipCurveP.scaleX(6.2831855F / 60.0F);
        slipCurveO = Curve.fromTable(uptorqueAlignDrift);
        slipCurveO.scaleX(6.2831855F / 60.0F);
        frictionBase = 0.01F * frictionCoeffIn;
        lateralForce = 0.0F;
        bodyForce = new Vector3f();
        worldForce = new Vector3f();
        globalForce = new Vector3f();
        localPatch = new Vector3f();
        groundForce = new Vector3f();
        localSlip = new Vector3f();
        TyreModel self = this;
        self.weights = new float[self.nodeCount];
        self.radii = new float[self.nodeCount];
        switch (self.nodeCount) {
            case 6 -> {
                for (int sample = 0; sample < self.nodeCount; sample++) {
                    // Maps node t in [-1, 1] to mid + half·t, and the weight to
                    // w·half/sampleCount.
                    self.radii[sample] = 0.5F * (self.rangeUpper + self.rangeLower) + 0.5F * (self.rangeUpper - self.rangeLower) * self.nodes6[sample];
                    self.weights[sample] = self.weights6[sample] * 0.5F * (self.rangeUpper - self.rangeLower) / self.sampleCount;
                }
            }
            case 8 -> {
                for (int sample = 0; sample < self.nodeCount; sample++) {
                    // Example with span 0.2 to 1.0: mid 0.6 and half 0.4. Node 0.96029 gives
                    // radius ≈ 0.984, and weight 0.10123·0.4/16 ≈ 0.00253.
                    self.radii[sample] = 0.5F * (self.rangeUpper + self.rangeLower) + 0.5F * (self.rangeUpper - self.rangeLower) * self.nodes8[sample];
                    self.weights[sample] = self.weights8[sample] * 0.5F * (self.rangeUpper - self.rangeLower) / self.sampleCount;
                }
            }
            default -> {
                for (int sample = 0; sample < self.nodeCount; sample++) {
                    self.radii[sample] = 0.5F * (self.rangeUpper + self.rangeLower) + 0.5F * (self.rangeUpper - self.rangeLower) * self.nodes4[sample];
                    self.weights[sample] = self.weights4[sample] * 0.5F * (self.rangeUpper - self.rangeLower) / self.sampleCount;
                }
            }
        }
        self.azimuths = new float[self.sampleCount];
        self.cosAzimuth = new float[self.sampleCount];
        self.sinAzimuth = new float[self.sampleCount];
        for (int sample = 0; sample < self.sampleCount; sample++) {
            // (sample << 1)·π/16 equals sample·2π/16, giving 0, 22.5°, 45° and so on up to 337.5°.
            self.azimuths[sample] = (sample << 1) * 3.1415927F / self.sampleCount;
            self.cosAzimuth[sample] = FastMath.cos(self.azimuths[sample]);
            self.sinAzimuth[sample] = FastMath.sin(self.azimuths[sample]);
        }
        self.radiusSinAz = new float[self.nodeCount][self.sampleCount];
        self.radiusCosAz = new float[self.nodeCount][self.sampleCount];
        self.tractionX = new float[self.nodeCount][self.sampleCount];
        self.brushForce = new float[self.nodeCount][self.sampleCount];
        self.tractionZ = new float[self.nodeCount][self.sampleCount];
        self.brushX = new float[self.nodeCount][self.sampleCount];
        self.brushZ = new float[self.nodeCount][self.sampleCount];
        self.brushY = new float[self.nodeCount][self.sampleCount];
        self.slipAngleRate = new float[self.nodeCount][self.sampleCount];
        self.patchX = new float[self.nodeCount][self.sampleCount];
        self.patchY = new float[self.nodeCount][self.sampleCount];
        self.patchZ = new float[self.nodeCount][self.sampleCount];
        self.slipAngle = new float[self.nodeCount][self.sampleCount];
        self.slipAngleAlt = new float[self.nodeCount][self.sampleCount];
        self.carcassForce = new float[self.nodeCount][self.sampleCount];
        self.dampingCoef = new float[self.nodeCount][self.sampleCount];
        self.distSq = new float[self.nodeCount][self.sampleCount];
        self.patchHorizontal = new float[self.nodeCount][self.sampleCount];
        self.heading = new float[self.nodeCount][self.sampleCount];
        self.sumTractionX = new float[self.nodeCount];
        self.sumBrushForce = new float[self.nodeCount];
        self.sumTractionZ = new float[self.nodeCount];
        self.sumBrushX = new float[self.nodeCount];
        self.sumBrushZ = new float[self.nodeCount];
        self.sumBrushY = new float[self.nodeCount];
        self.azimuthMoment = new float[self.sampleCount];
        contactPoints = new Vector3f[nodeCount][sampleCount];
        for (int radialIndex = 0; radialIndex < nodeCount; radialIndex++) {
            for (int azimuthIndex = 0; azimuthIndex < sampleCount; azimuthIndex++) {
                contactPoints[radialIndex][azimuthIndex] = new Vector3f();
                // Positions are computed once here. Later changes to attachment move origin,
                // because it shares the reference, but they do not move these points.
                contactPoints[radialIndex][azimuthIndex].setX(attachment.getX() + radii[radialIndex] * sinAzimuth[azimuthIndex]);
                contactPoints[radialIndex][azimuthIndex].setY(attachment.getY());
                contactPoints[radialIndex][azimuthIndex].setZ(attachment.getZ() + radii[radialIndex] * cosAzimuth[azimuthIndex]);
                radiusSinAz[radialIndex][azimuthIndex] = radii[radialIndex] * sinAzimuth[azimuthIndex];
                radiusCosAz[radialIndex][azimuthIndex] = radii[radialIndex] * cosAzimuth[azimuthIndex];
            }
        }
        // sinThreshold below sinMax splits the slip range into a linear zone, a transition zone
        // and a beyond-peak zone.
        sinMax = FastMath.sin(camber);
        sinThreshold = 0.75F * FastMath.sin(camber);
        if (useHysteresisModel) {
            transientLag = new TransientLag();
        }
        TyreModel tyre = this;
        float weightedSum = 0.0F;
        for (int sample = 0; sample < tyre.nodeCount; sample++) {
            // Sums w·r²·L²·(0.75·camberAngle)² over radii. Multiplied by sampleCount, this is what
            // azimuthMoment would total if every point had slip 0.75·camberAngle and distSq
            // (r·relaxationLength)², so that case yields energyLoss = 1.
            weightedSum += tyre.weights[sample] * tyre.radii[sample] * tyre.radii[sample] * tyre.relaxationLength * tyre.relaxationLength * tyre.camberAngle * tyre.camberAngle * 0.75F * 0.75F;
        }
        tyre.normalizer = 1.0F / (weightedSum * tyre.sampleCount);
        // A null argument falls back to a default RotorHeadDamper, so dynamics is never null
        // afterwards.
        if (dynamicsIn == null) {
            dynamics = new RotorHeadDamper();
        } else {
            dynamics = dynamicsIn;
        }
        // Runs last so the filter state starts at zero once everything it depends on exists.
        reset();
    }

    @Override
    public final void reset() {
        relaxedLongitudinal = 0.0F;
        relaxedLateral = 0.0F;
        forceRateX = 0.0F;
        forceRateY = 0.0F;
        energyLoss = 0.0F;
        lastSpeed = 0.0F;
    }

    @Override
    public final float thrustAt(float forwardOffset, float deflection) {
        // Zeroes the centre vector so that only body point velocities and rotation contribute.
        // liftScale 0 removes the curve force, leaving |bodyForce.y| from the integrated lateral
        // force.
        inputVelocity.setZero();
        computeForces(0.0F, 0.0F, forwardOffset, 0.0F, 0.0F, 0.0F, resultVelocity, resultForce, resultAux, resultTorque, inputVelocity, deflection, deflection, inputAux, false, true, 1, false);
        return Math.abs(resultVelocity.getY());
    }

    @Override
    public final float computeForces(
            float angle,
            float liftScale,
            float forwardOffset,
            float verticalSpeed,
            float lateralOffset,
            float rollRate,
            Vector3f bodyForceOut,
            Vector3f slipVelocityOut,
            Vector3f worldForceOut,
            Vector3f globalForceOut,
            Vector3f bodyVelocity,
            float deflection,
            float pressure,
            Vector3f contactPoint,
            boolean freezeAngles,
            boolean calculateMode,
            boolean hysteresis,
            float unusedFactor
    ) {
        // Forwards to the full overload with extraIndex 0. The deflection is passed in both the
        // deflection and pressure slots, so forceCurve is looked up with deflection on both axes.
        return computeForces(angle,
                liftScale,
                forwardOffset,
                verticalSpeed,
                lateralOffset,
                rollRate,
                bodyForceOut,
                slipVelocityOut,
                worldForceOut,
                globalForceOut,
                bodyVelocity,
                deflection,
                deflection,
                contactPoint,
                freezeAngles,
                calculateMode,
                0,
                hysteresis);
    }

    /**
     * Main evaluation. It runs in this order: inflow at every grid point, slip angle, piecewise
     * force and drag, rotation into normal and in-plane components, quadrature, the lag filter,
     * then output transforms. The return value is turnSign times the integrated aligning moment.
     */
    @Override
    public final float computeForces(
            float angle,
            float liftScale,
            float forwardOffset,
            float verticalSpeed,
            float lateralOffset,
            float rollRate,
            Vector3f bodyForceOut,
            Vector3f slipVelocityOut,
            Vector3f worldForceOut,
            Vector3f globalForceOut,
            Vector3f centre,
            float deflection,
            float pressure,
            Vector3f contactPoint,
            boolean freezeAngles,
            boolean calculateMode,
            int extraIndex,
            boolean hysteresis
    ) {
        // localSlip becomes the negated body velocity at contactPoint, and centre is then added to
        // it to form the centre inflow.
        body.pointVelocity(localSlip, contactPoint);
        localSlip.mul(-1.0F);
        float localX = localSlip.getX();
        float localY = localSlip.getY();
        float localZ = localSlip.getZ();
        float centreX = localX + centre.getX();
        float centreY = localY + centre.getY();
        float centreZ = localZ + centre.getZ();
        float offsetY = centre.getY();
        float hystGain;
        float dampLow;
        float dampHigh;
        // Chooses the hysteresis gain and the low and high damping curves. Frozen angles use the
        // rising or falling set by comparing deflection with lastSpeed, and the normal case uses
        // curves C, A and B.
        if (freezeAngles) {
            if (deflection <= lastSpeed) {
                hystGain = slipCurveK.valueAt(deflection);
                dampLow = slipCurveI.valueAt(deflection);
                dampHigh = slipCurveJ.valueAt(deflection);
                if (useHysteresis) {
                    transientLag.setAngle(slipCurveL.valueAt(deflection));
                }
            } else {
                hystGain = slipCurveG.valueAt(deflection);
                dampLow = slipCurveE.valueAt(deflection);
                dampHigh = slipCurveF.valueAt(deflection);
                if (useHysteresis) {
                    transientLag.setAngle(slipCurveH.valueAt(deflection));
                }
            }
        } else {
            hystGain = slipCurveC.valueAt(deflection);
            dampLow = slipCurveA.valueAt(deflection);
            dampHigh = slipCurveB.valueAt(deflection);
            if (useHysteresis) {
                transientLag.setAngle(slipCurveD.valueAt(deflection));
            }
        }
        // Updated before any output is written, so the next call compares against this deflection
        // even if this call throws.
        lastSpeed = deflection;
        float camberGain = 1.0F;
        if (useHysteresis) {
            if (freezeAngles) {
                // camberGain adds the 2D air curve at |body yaw rate| and deflection to curve P in
                // frozen mode. It stays 1 when hysteresis is off.
                camberGain = slipCurveP.valueAt(deflection) + camberCurve.valueAt2D(Math.abs(body.getAngularRates().getY()), deflection);
            } else {
                camberGain = slipCurveO.valueAt(deflection);
            }
        }
        float gain = gainNormal;
        if (freezeAngles) {
            gain = gainAlt;
        }
        float baseAngle = angle;
        float lateralTerm = turnSign * lateralOffset;
        float forwardTerm = -turnSign * forwardOffset;
        float stiffness;
        float slipStiff;
        if (freezeAngles) {
            stiffness = slipCurveN.valueAt(deflection);
            slipStiff = slipStiffnessAlt;
        } else {
            stiffness = slipCurveM.valueAt(deflection);
            slipStiff = slipStiffness;
        }
        // Example: stiffness 2, contactRatio 1, loadRating 1 gives 4/π ≈ 1.27. This scales the
        // quadratic drag term.
        float brushScale = stiffness * stiffness / (3.1415927F * contactRatio) * loadRating;
        for (int azimuth = 0; azimuth < sampleCount; azimuth++) {
            azimuthMoment[azimuth] = 0.0F;
        }
        for (int i1 = 0; i1 < nodeCount; i1++) {
            for (int i2 = 0; i2 < sampleCount; i2++) {
                body.pointFlow(localPatch, contactPoints[i1][i2]);
                // The turnSign·deflection·r term points along the azimuthal tangent (cos in x,
                // −sin in z). It is added to the centre inflow and to the scaled local flow.
                patchX[i1][i2] = turnSign * deflection * radii[i1] * cosAzimuth[i2] + centreX + slipStiff * localPatch.getX();
                // The out-of-plane inflow subtracts aligning·offsetY times the dot product of
                // (r·sinψ, r·cosψ) with the local flow.
                patchY[i1][i2] = centreY + localPatch.getY() * gain - aligning * offsetY * (radiusSinAz[i1][i2] * localPatch.getX() + radiusCosAz[i1][i2] * localPatch.getZ());
                patchZ[i1][i2] = -turnSign * deflection * radii[i1] * sinAzimuth[i2] + centreZ + slipStiff * localPatch.getZ();
                // First-harmonic angle over azimuth: baseAngle plus forwardTerm·cosψ plus
                // lateralTerm·sinψ.
                heading[i1][i2] = baseAngle + forwardTerm * cosAzimuth[i2] + lateralTerm * sinAzimuth[i2];
                // Projects the in-plane inflow onto the tangent. At ψ = 0 this gives
                // turnSign·patchX = deflection·r + turnSign·(centreX + slipStiff·flow.x).
                patchHorizontal[i1][i2] = turnSign * (patchX[i1][i2] * cosAzimuth[i2] - patchZ[i1][i2] * sinAzimuth[i2]);
                // The slip angle is the local angle minus the inflow angle atan2(patchY,
                // patchHorizontal). heading − slipAngle below recovers that inflow angle.
                slipAngle[i1][i2] = heading[i1][i2] - FastMath.atan2(patchY[i1][i2], patchHorizontal[i1][i2]);
                if (useHysteresis) {
                    float angleCorr = baseAngle + (forwardTerm * cosAzimuth[i2] + lateralTerm * sinAzimuth[i2]) * camberGain;
                    slipAngleAlt[i1][i2] = angleCorr - FastMath.atan2(patchY[i1][i2], patchHorizontal[i1][i2]);
                }
                distSq[i1][i2] = patchHorizontal[i1][i2] * patchHorizontal[i1][i2] + patchY[i1][i2] * patchY[i1][i2];
                azimuthMoment[i2] += Math.abs(slipAngle[i1][i2]) * slipAngle[i1][i2] * distSq[i1][i2] * weights[i1];
                float sinSlip = FastMath.sin(slipAngle[i1][i2]);
                if (useSaturation) {
                    // Linear zone: force = stiffness·sinSlip. In the transition zone the force
                    // ramps from stiffness·sinThreshold to stiffness·sinThreshold·saturationCoef
                    // at sinMax.
                    if (Math.abs(sinSlip) < sinThreshold) {
                        carcassForce[i1][i2] = stiffness * sinSlip;
                    } else if (Math.abs(sinSlip) < sinMax) {
                        if (sinSlip > 0.0F) {
                            // Example: camber 0.2 gives sinMax ≈ 0.1987 and sinThreshold ≈ 0.149.
                            // With stiffness 1, coef 1.5 and sinSlip 0.174, the ramp fraction is ≈
                            // 0.503, so the force ≈ 0.149 + 0.149·0.5·0.503 ≈ 0.187.
                            carcassForce[i1][i2] = stiffness * sinThreshold + stiffness * sinThreshold * (saturationCoef - 1.0F) * (sinSlip - sinThreshold) / (sinMax - sinThreshold);
                        } else {
                            carcassForce[i1][i2] = -stiffness * sinThreshold - stiffness * sinThreshold * (saturationCoef - 1.0F) * (-sinSlip - sinThreshold) / (sinMax - sinThreshold);
                        }
                    } else {
                        // Beyond sinMax the ratio is 1 at |sinSlip| = sinMax and 0 at 1. The force
                        // therefore continues from the ramp's end value and decays to zero, with a
                        // shape set by saturationPower.
                        carcassForce[i1][i2] = FastMath.pow((Math.abs(sinSlip) - 1.0F) / (sinMax - 1.0F), saturationPower) * stiffness * sinThreshold * saturationCoef * Math.signum(sinSlip);
                    }
                } else {
                    if (Math.abs(sinSlip) < sinThreshold) {
                        carcassForce[i1][i2] = stiffness * sinSlip;
                    } else if (Math.abs(sinSlip) < sinMax) {
                        if (sinSlip > 0.0F) {
                            // Without saturation the force falls with slope −stiffness after the
                            // threshold instead of rising.
                            carcassForce[i1][i2] = stiffness * sinThreshold - stiffness * (sinSlip - sinThreshold);
                        } else {
                            carcassForce[i1][i2] = -stiffness * sinThreshold - stiffness * (sinSlip + sinThreshold);
                        }
                    } else {
                        // Beyond sinMax the force is proportional to π/2 − |slipAngle|, reaching
                        // zero at a slip of 90°.
                        carcassForce[i1][i2] = peakGain * pressureFactor * stiffness * sinThreshold * (1.5707964F - Math.abs(slipAngle[i1][i2])) * Math.signum(sinSlip);
                    }
                }
                if (useHysteresis) {
                    // Quadratic in the force, plus a blend between dampLow and dampHigh weighted
                    // by the lag value at the corrected slip angle.
                    dampingCoef[i1][i2] = carcassForce[i1][i2] * carcassForce[i1][i2] * 0.016F * hystGain + dampLow + (dampHigh - dampLow) * transientLag.valueAt(slipAngleAlt[i1][i2]);
                } else if (Math.abs(sinSlip) < sinThreshold) {
                    dampingCoef[i1][i2] = frictionBase + brushScale * sinSlip * sinSlip;
                } else if (Math.abs(sinSlip) < sinMax) {
                    dampingCoef[i1][i2] = frictionBase + slipCoefficient * (brushScale * sinSlip * sinSlip);
                } else {
                    // Past sinMax, brushScale·s² is replaced by its tangent line at sinMax, so
                    // growth becomes linear in |sinSlip|.
                    dampingCoef[i1][i2] = frictionBase + slipCoefficient * (brushScale * sinMax * sinMax + brushScale * 2.0F * sinMax * (Math.abs(sinSlip) - sinMax));
                }
                // Rotates the (force, drag) pair by the inflow angle φ and scales by distSq.
                // brushForce = d²(C·cosφ − D·sinφ) is the out-of-plane component, and
                // slipAngleRate = −d²(C·sinφ + D·cosφ) is the in-plane component.
                brushForce[i1][i2] = distSq[i1][i2] * carcassForce[i1][i2] * FastMath.cos(heading[i1][i2] - slipAngle[i1][i2]) - dampingCoef[i1][i2] * distSq[i1][i2] * FastMath.sin(heading[i1][i2] - slipAngle[i1][i2]);
                slipAngleRate[i1][i2] = -carcassForce[i1][i2] * distSq[i1][i2] * FastMath.sin(heading[i1][i2] - slipAngle[i1][i2]);
                slipAngleRate[i1][i2] -= dampingCoef[i1][i2] * distSq[i1][i2] * FastMath.cos(heading[i1][i2] - slipAngle[i1][i2]);
                // The in-plane component is resolved into x and z along the tangent, and weighted
                // by radius for the moment about the axis.
                tractionX[i1][i2] = turnSign * cosAzimuth[i2] * slipAngleRate[i1][i2];
                tractionZ[i1][i2] = -turnSign * sinAzimuth[i2] * slipAngleRate[i1][i2];
                brushZ[i1][i2] = -turnSign * slipAngleRate[i1][i2] * radii[i1];
                brushX[i1][i2] = -brushForce[i1][i2] * radii[i1] * cosAzimuth[i2];
                brushY[i1][i2] = brushForce[i1][i2] * radii[i1] * sinAzimuth[i2];
            }
        }
        totalTractionX = 0.0F;
        totalLateralForce = 0.0F;
        totalTractionZ = 0.0F;
        totalAligning = 0.0F;
        float totalBrushX = 0.0F;
        float totalBrushY = 0.0F;
        energyLoss = 0.0F;
        energyLossCoupled = 0.0F;
        // Sums |azimuthMoment| over all 16 azimuths before normalising.
        for (int azimuth = 0; azimuth < sampleCount; azimuth++) {
            energyLoss += Math.abs(azimuthMoment[azimuth]);
        }
        energyLoss *= normalizer;
        // Pairs each azimuth with the one 180° opposite (index + 8), so a distribution that is
        // identical on opposite sides contributes zero.
        for (int azimuth = 0; azimuth < sampleCount / 2; azimuth++) {
            energyLossCoupled += Math.abs(azimuthMoment[azimuth] - azimuthMoment[azimuth + sampleCount / 2]);
        }
        energyLossCoupled *= 4.0F * normalizer;
        for (int i1 = 0; i1 < nodeCount; i1++) {
            sumTractionX[i1] = 0.0F;
            sumBrushForce[i1] = 0.0F;
            sumTractionZ[i1] = 0.0F;
            sumBrushX[i1] = 0.0F;
            sumBrushZ[i1] = 0.0F;
            sumBrushY[i1] = 0.0F;
            for (int i2 = 0; i2 < sampleCount; i2++) {
                sumTractionX[i1] += tractionX[i1][i2];
                sumBrushForce[i1] += brushForce[i1][i2];
                sumTractionZ[i1] += tractionZ[i1][i2];
                sumBrushX[i1] += brushX[i1][i2];
                sumBrushZ[i1] += brushZ[i1][i2];
                sumBrushY[i1] += brushY[i1][i2];
            }
            // Each radial sum is multiplied by its Gauss weight. That weight already holds the
            // span half-width and the 1/sampleCount factor.
            totalTractionX += sumTractionX[i1] * weights[i1];
            totalLateralForce += sumBrushForce[i1] * weights[i1];
            totalTractionZ += sumTractionZ[i1] * weights[i1];
            totalBrushX += sumBrushX[i1] * weights[i1];
            totalAligning += sumBrushZ[i1] * weights[i1];
            totalBrushY += sumBrushY[i1] * weights[i1];
        }
        // Every integrated total gets the same factor: 0.5·airDensity·halfWidth·wheelRadius.
        totalTractionX = (float) (totalTractionX * (0.5 * airDensity * halfWidth * wheelRadius));
        totalLateralForce = (float) (totalLateralForce * (0.5 * airDensity * halfWidth * wheelRadius));
        totalTractionZ = (float) (totalTractionZ * (0.5 * airDensity * halfWidth * wheelRadius));
        float forceBrushX = (float) (totalBrushX * (0.5 * airDensity * halfWidth * wheelRadius));
        totalAligning = (float) (totalAligning * (0.5 * airDensity * halfWidth * wheelRadius));
        float forceBrushY = (float) (totalBrushY * (0.5 * airDensity * halfWidth * wheelRadius));
        // Cached for getThrust before the curve force is added to groundForce.
        lateralForce = totalLateralForce;
        body.getVelocity(localPatch);
        float deflectionCopy = deflection;
        float extraX;
        float extraZ;
        if (freezeAngles) {
            // Velocity-proportional damping on the in-plane inflow, with a second term growing
            // with |angle|. Frozen mode uses the reverse coefficients and normal mode the forward
            // ones.
            float dampX = -(centreX + localPatch.getX()) * 0.005F * deflectionCopy * reverseDamping;
            float dampZ = -(centreZ + localPatch.getZ()) * 0.005F * deflectionCopy * reverseDamping;
            extraX = (float) (dampX - (centreX + localPatch.getX()) * Math.abs(angle) * 0.025 * deflectionCopy * reverseSlipGain);
            extraZ = (float) (dampZ - (centreZ + localPatch.getZ()) * Math.abs(angle) * 0.025 * deflectionCopy * reverseSlipGain);
        } else {
            float dampX = -(centreX + localPatch.getX()) * 0.005F * deflectionCopy * forwardDamping;
            float dampZ = -(centreZ + localPatch.getZ()) * 0.005F * deflectionCopy * forwardDamping;
            extraX = (float) (dampX - (centreX + localPatch.getX()) * Math.abs(angle) * 0.025 * deflectionCopy * forwardSlipGain);
            extraZ = (float) (dampZ - (centreZ + localPatch.getZ()) * Math.abs(angle) * 0.025 * deflectionCopy * forwardSlipGain);
        }
        groundForce.setY(totalLateralForce);
        // In calculate mode, or when dynamics handles it, the relaxed values take the raw brush
        // moments directly with no phase rotation.
        if (calculateMode || dynamics.enabled) {
            relaxedLongitudinal = forceBrushY;
            relaxedLateral = forceBrushX;
        } else {
            // The previous values are captured first so that both rate updates use the old
            // positions, as in explicit Euler.
            float prevLat = relaxedLateral;
            float prevAxial = relaxedLongitudinal;
            relaxedLateral += timeStep * forceRateX;
            relaxedLongitudinal += timeStep * forceRateY;
            float dampingNow = dynamics.damping.valueAt(deflection);
            float invTime;
            float invTimeSq = (invTime = 1.0F / dynamics.timeConstant.valueAt(deflection)) * invTime;
            // Second-order lag: rate' = −2ζω·rate − ω²·(x − target). The target is phaseCos·own
            // moment ± turnSign·phaseSin·other moment, and ω = 1/timeConstant, both looked up at
            // this deflection.
            forceRateX += timeStep * (-2.0F * dampingNow * invTime * forceRateX - invTimeSq * prevLat + dynamics.phaseCos * invTimeSq * forceBrushX + turnSign * dynamics.phaseSin * invTimeSq * forceBrushY);
            forceRateY += timeStep * (-2.0F * dampingNow * invTime * forceRateY - invTimeSq * prevAxial + dynamics.phaseCos * invTimeSq * forceBrushY - turnSign * dynamics.phaseSin * invTimeSq * forceBrushX);
        }
        // The curve force is added only above 0.1·relaxationLength. Above 0.4·relaxationLength the
        // extra force is read, which requires applyInflow to have been called.
        if (deflection > 0.1F * relaxationLength) {
            float force = freezeAngles ? alignCurve.valueAt(deflection) : forceCurve.interpolate2D(deflection, pressure);
            if (deflection > 0.4F * relaxationLength) {
                force += extraForces[extraIndex];
            }
            groundForce.addY(force * liftScale);
        }
        // groundForce is reused for two transforms. x and z must be zeroed before the out-of-plane
        // transform, and y zeroed before the in-plane one.
        groundForce.setX(0.0F);
        groundForce.setZ(0.0F);
        body.transformVector(bodyForce, groundForce);
        bodyForceOut.set(bodyForce);
        groundForce.setY(0.0F);
        groundForce.setX(totalTractionX + extraX);
        groundForce.setZ(totalTractionZ + extraZ);
        body.transformVector(worldForce, groundForce);
        worldForceOut.set(worldForce);
        // The moment is the cross product of the attachment offset and the in-plane ground force.
        VectorMath.cross((Tuple3f) globalForce, (Tuple3f) origin, (Tuple3f) groundForce);
        globalForceOut.set(globalForce);
        if (freezeAngles) {
            // Rotates the relaxed pair by headingAngle and scales it by the rear or front speed
            // factor. Only the normal branch sets y, to −totalAligning.
            slipVelocityOut.setX(speedFactorRear * turnSign * (relaxedLongitudinal * FastMath.cos(headingAngle) + relaxedLateral * FastMath.sin(headingAngle)));
            slipVelocityOut.setZ(speedFactorRear * turnSign * (relaxedLongitudinal * FastMath.sin(headingAngle) - relaxedLateral * FastMath.cos(headingAngle)));
            slipVelocityOut.setY(0.0F);
        } else {
            slipVelocityOut.setX(speedFactorFront * turnSign * (relaxedLongitudinal * FastMath.cos(headingAngle) + relaxedLateral * FastMath.sin(headingAngle)));
            slipVelocityOut.setZ(speedFactorFront * turnSign * (relaxedLongitudinal * FastMath.sin(headingAngle) - relaxedLateral * FastMath.cos(headingAngle)));
            slipVelocityOut.setY(-totalAligning);
        }
        return totalAligning * turnSign;
    }

    @Override
    public final float getThrust() {
        // Integrated out-of-plane lateral total from the last computeForces call, excluding the
        // curve force.
        return lateralForce;
    }

    @Override
    public final float getLateralForce() {
        // Returns the normalised energyLoss from the last computeForces call.
        return energyLoss;
    }

    @Override
    public final float getMoment() {
        // Returns the opposite-azimuth asymmetry energyLossCoupled from the last call.
        return energyLossCoupled;
    }

    @Override
    public final float solveAngle(float targetForce, float verticalSpeed, float scale, WheelDynamics wheelDynamics, int mode) {
        resultVelocity.setZero();
        resultForce.setZero();
        resultAux.setZero();
        resultTorque.setZero();
        inputVelocity.setZero();
        inputAux.setZero();
        // Only the y component of the centre vector is set, so the probes see a purely vertical
        // inflow.
        inputVelocity.setY(verticalSpeed);
        float lo = -1.0F;
        float hi = 1.0F;
        float headingLo = wheelDynamics.evaluate(-1.0F, mode);
        float pressureLo = scale * wheelDynamics.normalize(-1.0F, mode);
        computeForces(headingLo, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, resultVelocity, resultForce, resultAux, resultTorque, inputVelocity, pressureLo, pressureLo, inputAux, false, true, 1, false);
        // valLo is f(−1), where f(x) = bodyForce.y + targetForce evaluated at the angle and
        // pressure that wheelDynamics maps from x.
        float valLo = resultVelocity.getY() + targetForce;
        float headingHi = wheelDynamics.evaluate(1.0F, mode);
        float pressureHi = scale * wheelDynamics.normalize(1.0F, mode);
        computeForces(headingHi, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, resultVelocity, resultForce, resultAux, resultTorque, inputVelocity, pressureHi, pressureHi, inputAux, false, true, 1, false);
        resultVelocity.getY();
        // bisection on the sign change of the vertical force
        for (int iter = 0; iter < 10; iter++) {
            // Ten halvings of [−1, 1] leave a width of 2/1024 ≈ 0.002. If f never changes sign
            // against valLo, lo climbs every time and the result is ≈ 0.999.
            float mid = 0.5F * (lo + hi);
            float headingMid = wheelDynamics.evaluate(mid, mode);
            float pressureMid = scale * wheelDynamics.normalize(mid, mode);
            computeForces(headingMid, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, resultVelocity, resultForce, resultAux, resultTorque, inputVelocity, pressureMid, pressureMid, inputAux, false, true, 1, false);
            float valMid;
            // A zero product takes the else branch, so an exact zero moves lo and replaces valLo
            // with 0.
            if ((valMid = resultVelocity.getY() + targetForce) * valLo < 0.0F) {
                hi = mid;
            } else {
                lo = mid;
                valLo = valMid;
            }
        }
        float result;
        return result = 0.5F * (lo + hi);
    }

    @Override
    public final float sideForceAt(float heading, float deflection, float verticalSpeed) {
        inputVelocity.setZero();
        inputVelocity.setY(verticalSpeed);
        computeForces(heading, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, resultVelocity, resultForce, resultAux, resultTorque, inputVelocity, deflection, deflection, inputAux, false, true, 1, false);
        // Returns the y of the slip-velocity output, which in non-frozen mode is −totalAligning.
        return resultForce.getY();
    }

    @Override
    public final void applyInflow(float[] extraForces) {
        // Stores the caller's array itself. Later changes to it affect the next computeForces
        // calls.
        this.extraForces = extraForces;
    }
}
