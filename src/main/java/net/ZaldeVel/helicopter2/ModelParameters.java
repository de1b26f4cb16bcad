/*
 * Holds the mass, inertia, rotor, aerodynamic, servo, gyro, stabilizer, ground-contact, sound and
 * camera parameters of a rotorcraft model, all filled in one pass by loadParameters from an
 * XmlConfig2. Most values are read by tag with a default and then converted: angles from degrees
 * to radians, rotor speeds from revolutions per minute to radians per second, percentages to
 * fractions. Many settings come in four variants (base tag, then "2", "3" and "A"), kept as
 * four-element arrays or four-row curves, where a missing variant falls back to an earlier one.
 * The pitch and throttle curves are read as five points or derived from other tags, and the
 * throttle curves then fix the nominal and maximum rotor speed.
 */
package net.ZaldeVel.helicopter2;

import java.util.Vector;

import net.ZaldeVel.rotor.RotorBlade;
import net.ZaldeVel.rotor.SmokeEmitterSet;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.settings.XmlConfig2;

import org.openmali.vecmath2.Vector3f;

/**
 * The class is final, so its protected members are open to the rest of the package but can never
 * be reached through a subclass.
 */
final public class ModelParameters {

    // ================================================================
    //   model parameter declarations
    // ================================================================
    protected float mass;                                   // overall mass
    protected Vector3f rotorHeadPosition;                   // rotor head position
    protected Vector3f rotorHeadPosition2;                  // 2nd rotor head position
    protected float inertiaXx;                              // Ixx of MOI tensor
    protected float inertiaYy;                              // Iyy of MOI tensor
    protected float inertiaZz;                              // Izz of MOI tensor
    protected float inertiaXy;                              // Ixy of MOI tensor
    protected RotorBlade[] faces;                           // faces of the model
    protected float mainRotorPosition[];                    // position of main rotor
    protected float mainRotor2Position[];                   // position of 2nd main rotor
    protected float tailRotorBrokenAirResistanceFactor;     // air resistance factor if tail rotor is destroyed
    /**
     * Kept as a fraction, not a percentage: loadParameters multiplies the tag by 0.01, so the
     * default 100 gives 1.0 and 80 gives 0.8.
     */
    protected float mainRotorCrashSize;                     // size of main rotor for collision with terrain
    protected float servoMaxSpeed;                          // servo motor speed limit
    protected float servoClearance;                         // backlash in servo levers
    protected int numberOfBlades;
    protected float bladeChordLength;
    protected float maxBladeRadius;
    protected float minBladeRadius;
    protected float bladeMass;
    protected float pitchAngleMinMax[];                     // min/max pitch angle
    protected float bladeRollAngleMinMax[];                 // min/max angle for blade roll
    protected float bladeNickAngleMinMax[];                 // min/max angle for blade nick
    protected float pitchAngle2;                            // rotor pitch angle for 2nd rotor
    protected float rotorSpeed;                             // rotor speed at full throttle
    /**
     * Derived in radians per second from the highest point of throttle curves 0 and 1; with the
     * default curves 30 and 70 it equals 0.75 of rotorSpeed.
     */
    protected float nominalRotorSpeed;                      // mean of the rotor speeds of the first two throttle curves
    /**
     * Set to the larger of the two per-curve maxima that are averaged into nominalRotorSpeed.
     */
    private float maxRotorSpeed;                            // highest rotor speed of the first two throttle curves
    /**
     * Any negative configured value becomes -1, and zero or any positive value becomes 1.
     */
    protected int rotationSense;                            // rotation sense of main rotor (1 or -1)
    protected float engineFrequencyRatio;                   // engine RPM to rotor RPM ratio
    protected float mainRotorInertiaMultiplier;             // multiplier for calculation of main rotor inertia
    protected float airResistanceMultiplierM;               // multiplier for air resistance (M) of main rotor
    protected float airResistanceMultiplierN;               // multiplier for air resistance (N) of main rotor
    protected float rotorTorqueMultiplier1;                 // multiplier for rotor torque (1)
    protected float rotorTorqueMultiplier2;                 // multiplier for rotor torque (2)
    protected float gearFrictionCoefficient;                // friction between rotor and gears
    protected float rotorLiftMultiplier;                    // multiplier for rotor lift
    protected float autorotationLiftMultiplier;             // multiplier for rotor lift in auto-rotation
    protected float additionalLinearAirResistance;          // additional linear air resistance
    protected float additionalLinearPitchAirResistance;     // additional linear pitch air resistance
    protected float stallAirResistanceFactor;               // air resistance factor if blade stalls
    protected float stallAngle;                             // angle at which blade stalls (main rotor)
    protected float stallRotorSpeed;                        // rotor speed where stall sets in (main rotor)
    protected float autorotationStallAngle;                 // angle at which blade stalls (during autorotation)
    protected float tipLossFactor;                          // lift reduction near blade tips
    protected float verticalClimbFactor;                    // vertical climb factor
    protected float stallLiftMultiplier;                    // multiplier for lift during stall
    /**
     * Four rows of five points: row 0 is the base curve, rows 1 and 2 the "2" and "3" curves, row
     * 3 the "A" curve.
     */
    protected int[][] pitchCurves;                          // parameters for collective pitch and throttle curves
    /**
     * Same four-by-five layout as pitchCurves, on a -100..100 scale where a point t maps to a
     * rotor speed of (t + 100) / 200 * rotorSpeed.
     */
    protected int[][] throttleCurves;
    /**
     * Each of these int arrays has four entries, for the base tag and its "2", "3" and "A"
     * variants, in that order.
     */
    protected int[] nickExpo;                               // servo movement vs stick movement curves
    protected int[] rollExpo;
    protected int[] yawExpo;
    protected int[] nickDualRate;                           // maximal servo movement vs stick movement ratios
    protected int[] rollDualRate;
    protected int[] yawDualRate;
    protected int[] nickDeadBand;                           // servo dead zone vs stick pos
    protected int[] rollDeadBand;
    protected int[] yawDeadBand;
    protected int[] pitchTrimInt2;                          // pitch trim setting
    protected int[] nickTrimInt2;                           // nick trim setting
    protected int[] rollTrimInt2;                           // roll trim setting
    protected int[] yawTrimInt2;                            // yaw trim setting
    protected float paddleMass;                             // paddle mass
    protected float flybarMass;                             // flybar mass
    protected float flybarLength;                           // flybar length
    protected float paddleArea;                             // paddle area
    protected float hillerRollAngleMinMax[];                // Hiller control: min/max angle for blade roll
    protected float hillerNickAngleMinMax[];                // Hiller control: min/max angle for blade nick
    protected float paddlePitchFactor;
    private float bladeSound;
    private float bladeSoundExpo;
    private float tailSound;
    private float tailSoundExpo;
    protected float yawRateMax;                             // GYRO: maximum yaw rate
    protected Vector gyroGain;                              // GYRO: gain
    protected Vector gyroHeadingHoldGain;                   // GYRO: heading hold gain
    protected float gyroSensorQuality;                      // GYRO: sensor quality
    protected Vector stabiNickGain;                         // NICK STABILIZER: gain
    protected Vector stabiNickHeadingHoldGain;              // NICK STABILIZER: heading hold gain
    protected float stabiNickSensorQuality;                 // NICK STABILIZER: sensor quality
    protected float stabiNickRateMax;                       // NICK STABILIZER: maximum nick rate
    /**
     * Four entries in the same base, "2", "3", "A" order as the curve rows.
     */
    protected float stabiNickFeedForwardFactors[];          // NICK STABILIZER: feed forward factors
    protected Vector stabiRollGain;                         // ROLL STABILIZER: gain
    protected Vector stabiRollHeadingHoldGain;              // ROLL STABILIZER: heading hold gain
    protected float stabiRollSensorQuality;                 // ROLL STABILIZER: sensor quality
    protected float stabiRollRateMax;                       // ROLL STABILIZER: maximum roll rate
    protected float stabiRollFeedForwardFactors[];          // ROLL STABILIZER: feed forward factors
    protected float timeFactor;                             // simulation time factor
    private float nickRollPowerMultiplier;                  // multiplier for nick/roll power
    protected float rollNickCouplingFactor;                 // roll/nick coupling in forward flight
    /**
     * Read as a comma-separated list and stored without unit conversion.
     */
    protected float omegaTorqueData[];                      // torque vs rotor speed data
    protected float rotorPhaseShift;                        // rotor phase shift
    float verticalTailArea;
    Vector3f verticalTailNormal;
    Vector3f verticalTailPosition;
    float horizontalTailArea;
    Vector3f horizontalTailNormal;
    Vector3f horizontalTailPosition;
    protected float maximalContactVelocity;
    public float stiffnessFactor;
    public float viscosityFactor;
    public float tangentialViscosityFactor;
    protected float groundEffectExponent;
    protected float groundEffectIntensity;
    /**
     * Used as the fallback values for the GroundEffectIntensity and GroundEffectExponent tags.
     */
    private static float defaultGroundEffectIntensity = 1.0f;
    private static float defaultGroundEffectExponent = 1.0f;
    protected float eulerFlowMagicNumber1;
    protected float eulerFlowMagicNumber2;
    protected float eulerFlowMagicNumber3;
    protected float eulerFlowMagicNumber4;
    private float vortexDiffusionFactorPrivate;
    private float vortexIntensityFactorPrivate;
    protected float vStabiPitchFactor;
    protected int vStabiExpoModeYaw;
    protected int vStabiExpoModeSwashplate;
    /**
     * Both vectors are created once with the object and handed to the config in loadParameters to
     * be filled.
     */
    protected Vector names = new Vector();
    protected Vector values = new Vector();
    public SmokeEmitterSet subModel;
    public float[] cameraPosition;
    public float cameraAngle;

    /**
     * Each of the three algorithm indexes is -1 when its tag is absent.
     */
    protected int hoverAlgorithmIndex;

    protected int promenadeAlgorithmIndex;

    protected int rescueAlgorithmIndex;

    /**
     * The order of steps matters: pitchAngleMinMax is converted before the pitch curve uses it,
     * rotorSpeed is known before the throttle defaults are computed, nominalRotorSpeed exists
     * before it serves as the stall speed default, and maxBladeRadius is read before the camera
     * fallback needs it.
     */
    final void loadParameters(XmlConfig2 config) {
        mainRotorPosition = config.getFloatArray("MainrotorPosition", ",", true);
        mainRotor2Position = config.getFloatArray("Main2rotorPosition", ",", true);
        // A percentage tag becomes a fraction here, e.g. 120 gives 1.2.
        mainRotorCrashSize = config.getFloat("MainrotorCrashSizePercentage", false, 100.0F) * 0.01F;
        timeFactor = config.getFloat("TimeFactor", false, 1.0F);
        mass = config.getFloat("Mass", true, 0.0F);
        inertiaXx = config.getFloat("Ixx", true, 0.0F);
        inertiaYy = config.getFloat("Iyy", true, 0.0F);
        inertiaZz = config.getFloat("Izz", true, 0.0F);
        inertiaXy = config.getFloat("Ixy", true, 0.0F);
        rotorHeadPosition = config.getVector3f("RotorHeadPosition");
        numberOfBlades = config.getInt("NumberOfBlades", true, 0);
        maxBladeRadius = config.getFloat("MaxRadiusBlade", true, 0.0F);
        minBladeRadius = config.getFloat("MinRadiusBlade", true, 0.0F);
        bladeChordLength = config.getFloat("ChordLengthBlade", true, 0.0F);
        bladeMass = config.getFloat("MassBlade", true, 0.0F);
        rotationSense = config.getInt("SenseOfOrientation", true, 0);
        // Reduces the sense to a sign, e.g. -3 becomes -1 and 0 becomes 1.
        if (rotationSense < 0) {
            rotationSense = -1;
        } else {
            rotationSense = 1;
        }
        rotorHeadPosition2 = config.getVector3f("RotorHeadPosition2");
        mainRotorInertiaMultiplier = config.getFloat("MultiplicatorMainRotorInertia", true, 0.0F);

        // angles are given in degrees and stored in radians
        pitchAngleMinMax = config.getFloatArray("PitchAngleMinMax", ",", true);
        // Indexes 0 and 1 are used directly, so the tag must give at least two numbers or an
        // ArrayIndexOutOfBoundsException is thrown.
        pitchAngleMinMax[0] = (float) (pitchAngleMinMax[0] * 0.017453292519943295);
        pitchAngleMinMax[1] = (float) (pitchAngleMinMax[1] * 0.017453292519943295);
        bladeRollAngleMinMax = config.getFloatArray("BladeRollAngleMinMax", ",", true);
        bladeRollAngleMinMax[0] = (float) (bladeRollAngleMinMax[0] * 0.017453292519943295);
        bladeRollAngleMinMax[1] = (float) (bladeRollAngleMinMax[1] * 0.017453292519943295);
        bladeNickAngleMinMax = config.getFloatArray("BladeNickAngleMinMax", ",", true);
        bladeNickAngleMinMax[0] = (float) (bladeNickAngleMinMax[0] * 0.017453292519943295);
        bladeNickAngleMinMax[1] = (float) (bladeNickAngleMinMax[1] * 0.017453292519943295);
        pitchAngle2 = config.getFloat("PitchAngle2", true, 0.0F);
        // Read in degrees, stored in radians like the min/max pairs above.
        pitchAngle2 = (float) (pitchAngle2 * 0.017453292519943295);

        // With NickDualRate set to 80 and no NickDualRate2, 3 or A tags, the result is {80, 80,
        // 80, 80}; with no tag at all it is {100, 100, 100, 100}.
        nickExpo = readIntSetWithDefault(config, "NickExpo", 0);
        nickDualRate = readIntSetWithDefault(config, "NickDualRate", 100);
        nickDeadBand = readIntSetWithDefault(config, "NickDeadBand", 11);
        rollExpo = readIntSetWithDefault(config, "RollExpo", 0);
        rollDualRate = readIntSetWithDefault(config, "RollDualRate", 100);
        rollDeadBand = readIntSetWithDefault(config, "RollDeadBand", 11);

        // collective pitch curves: four sets of five points each
        float minPitch = pitchAngleMinMax[0];
        float maxPitch = pitchAngleMinMax[1];
        int[][] pitch = new int[4][5];
        // An explicit five-point curve takes precedence, and PitchDualRate and PitchExpo are then
        // not read at all.
        if (config.hasTag("PitchCurve")) {
            int[] curve = readCurve(config, "PitchCurve");
            for (int i = 0; i < 5; i++) {
                pitch[0][i] = curve[i];
            }
        } else {
            // derive the curve from pitch range, dual rate and expo
            int pitchDualRate = config.getInt("PitchDualRate", false, 100);
            int pitchExpo = config.getInt("PitchExpo", false, 0);
            // With a negative minimum, indexes 2 to 4 take the inputs 0, 0.5 and 1, and indexes 1
            // and 0 take half and all of minPitch / maxPitch; for -3 and 9 degrees the inputs are
            // -1/3, -1/6, 0, 0.5, 1. Each tireForce result is scaled by 100 and cut toward zero by
            // the int cast.
            if (minPitch < 0.0F) {
                for (int i = 2; i < 5; i++) {
                    pitch[0][i] = (int) (100.0F * WheelDynamics.tireForce((i - 2) * 0.5F * (maxPitch / maxPitch), pitchDualRate, pitchExpo, 0));
                }
                // Fills outward from the centre: i = 1 writes index 1 with the half ratio, and i =
                // 2 writes index 0 with the full ratio.
                for (int i = 1; i < 3; i++) {
                    pitch[0][2 - i] = (int) (100.0F * WheelDynamics.tireForce(i * 0.5F * (minPitch / maxPitch), pitchDualRate, pitchExpo, 0));
                }
            } else {
                // Spreads five inputs evenly from minPitch / maxPitch to 1, e.g. a range of 0 to
                // 10 degrees gives 0, 0.25, 0.5, 0.75 and 1.
                for (int i = 0; i < 5; i++) {
                    pitch[0][i] = (int) (100.0F * WheelDynamics.tireForce((minPitch + 0.25F * i * (maxPitch - minPitch)) / maxPitch, pitchDualRate, pitchExpo, 0));
                }
            }
        }
        // A missing second curve copies the base curve.
        if (config.hasTag("PitchCurve2")) {
            int[] curve = readCurve(config, "PitchCurve2");
            for (int i = 0; i < 5; i++) {
                pitch[1][i] = curve[i];
            }
        } else {
            for (int i = 0; i < 5; i++) {
                pitch[1][i] = pitch[0][i];
            }
        }
        // A missing third curve copies the second, which may itself already be a copy of the base.
        if (config.hasTag("PitchCurve3")) {
            int[] curve = readCurve(config, "PitchCurve3");
            for (int i = 0; i < 5; i++) {
                pitch[2][i] = curve[i];
            }
        } else {
            for (int i = 0; i < 5; i++) {
                pitch[2][i] = pitch[1][i];
            }
        }
        // A missing "A" curve copies the base curve, not the third.
        if (config.hasTag("PitchCurveA")) {
            int[] curve = readCurve(config, "PitchCurveA");
            for (int i = 0; i < 5; i++) {
                pitch[3][i] = curve[i];
            }
        } else {
            for (int i = 0; i < 5; i++) {
                pitch[3][i] = pitch[0][i];
            }
        }
        pitchCurves = pitch;

        // rotor speed, rev per minute converted to rad/s
        float rotorSpeed1 = 0.0F;
        float rotorSpeed2 = 0.0F;
        if (config.hasTag("RotorRevPerMin100")) {
            rotorSpeed = config.getFloat("RotorRevPerMin100", true, 0.0F);
            // Multiplies by 2π / 60 to turn revolutions per minute into radians per second, e.g.
            // 2000 rpm gives about 209.4 rad/s.
            rotorSpeed = (float) (rotorSpeed * 0.10471975511965977);
        } else {
            float[] revPerMin = config.getFloatArray("RotorRevPerMin", ",", true);
            float revPerMin1;
            // Without any value a warning is printed and 1800 rpm is used, so loading goes on.
            if (revPerMin.length <= 0) {
                System.err.println("Value for RotorRevPerMin and RotorRevPerMin100 is missing");
                revPerMin1 = 1800.0F;
            } else {
                revPerMin1 = revPerMin[0];
            }
            float revPerMin2;
            // A single value is used for both speeds.
            if (revPerMin.length > 1) {
                revPerMin2 = revPerMin[1];
            } else {
                revPerMin2 = revPerMin1;
            }
            rotorSpeed1 = (float) (revPerMin1 * 0.10471975511965977);
            rotorSpeed2 = (float) (revPerMin2 * 0.10471975511965977);
            // Scales full-throttle speed so that the second speed sits at 0.85 of it, e.g. 1800
            // rpm gives 188.5 rad/s for rotorSpeed2 and about 221.8 rad/s for rotorSpeed.
            rotorSpeed = rotorSpeed2 / 0.85F;
        }

        // throttle curves: four sets of five points each
        int[][] throttle = new int[4][5];
        if (config.hasTag("ThrottleCurve")) {
            int[] curve = readCurve(config, "ThrottleCurve");
            for (int i = 0; i < 5; i++) {
                throttle[0][i] = curve[i];
            }
        } else {
            int value = 30;
            // Inverts the mapping speed = (t + 100) / 200 * rotorSpeed; for 1500 and 1800 rpm,
            // 157.08 / 221.76 is about 0.708, so the point is round(100 * (2 * 0.708 - 1)) = 42.
            if (rotorSpeed1 > 0.0F) {
                value = Math.round(100.0F * (-1.0F + rotorSpeed1 * 2.0F / rotorSpeed));
            }
            for (int i = 0; i < 5; i++) {
                throttle[0][i] = value;
            }
        }
        if (config.hasTag("ThrottleCurve2")) {
            int[] curve = readCurve(config, "ThrottleCurve2");
            for (int i = 0; i < 5; i++) {
                throttle[1][i] = curve[i];
            }
        } else {
            int value = 70;
            // On the RotorRevPerMin path this always works out to 70, because rotorSpeed2 is 0.85
            // of rotorSpeed and 100 * (2 * 0.85 - 1) = 70.
            if (rotorSpeed2 > 0.0F) {
                value = Math.round(100.0F * (-1.0F + rotorSpeed2 * 2.0F / rotorSpeed));
            }
            for (int i = 0; i < 5; i++) {
                throttle[1][i] = value;
            }
        }
        if (config.hasTag("ThrottleCurve3")) {
            int[] curve = readCurve(config, "ThrottleCurve3");
            for (int i = 0; i < 5; i++) {
                throttle[2][i] = curve[i];
            }
        } else {
            // A missing third throttle curve copies the second.
            for (int i = 0; i < 5; i++) {
                throttle[2][i] = throttle[1][i];
            }
        }
        if (config.hasTag("ThrottleCurveA")) {
            int[] curve = readCurve(config, "ThrottleCurveA");
            for (int i = 0; i < 5; i++) {
                throttle[3][i] = curve[i];
            }
        } else {
            // A missing "A" curve holds -100 at every point, the bottom of the throttle scale,
            // which maps to zero rotor speed.
            for (int i = 0; i < 5; i++) {
                throttle[3][i] = -100;
            }
        }
        // Raises each speed to the highest speed its curve reaches, and never lowers it. In the
        // 1500/1800 rpm example point 42 gives 0.71 * 221.76 = 157.45, just above 157.08, so
        // rotorSpeed1 becomes 157.45. On the RotorRevPerMin100 path the speeds start at zero and
        // end as 0.65 and 0.85 of rotorSpeed.
        for (int i = 0; i < 5; i++) {
            if (0.005 * (throttle[0][i] + 100) * rotorSpeed > rotorSpeed1) {
                rotorSpeed1 = 0.005F * (throttle[0][i] + 100) * rotorSpeed;
            }
            if (0.005 * (throttle[1][i] + 100) * rotorSpeed > rotorSpeed2) {
                rotorSpeed2 = 0.005F * (throttle[1][i] + 100) * rotorSpeed;
            }
        }
        // Averages the two maxima; for 2000 rpm read through RotorRevPerMin100 that is 0.5 *
        // (136.1 + 178.0), about 157.1 rad/s.
        nominalRotorSpeed = 0.5F * (rotorSpeed1 + rotorSpeed2);
        maxRotorSpeed = rotorSpeed1;
        if (rotorSpeed2 > rotorSpeed1) {
            maxRotorSpeed = rotorSpeed2;
        }
        throttleCurves = throttle;

        // Unlike the expo and dual rate sets, each trim variant defaults to 0 on its own and not
        // to the base tag.
        pitchTrimInt2 = readIntSet(config, "PitchTrimInt2");
        nickTrimInt2 = readIntSet(config, "NickTrimInt2");
        rollTrimInt2 = readIntSet(config, "RollTrimInt2");
        yawTrimInt2 = readIntSet(config, "YawTrimInt2");
        rotorLiftMultiplier = config.getFloat("MultiplicatorRotorLift", true, 0.0F);
        autorotationLiftMultiplier = config.getFloat("MultiplicatorRotorLiftAutorotation", true, 0.0F);
        airResistanceMultiplierM = config.getFloat("MultiplicatorAirResistanceM", true, 0.0F);
        airResistanceMultiplierN = config.getFloat("MultiplicatorAirResistanceN", true, 0.0F);
        // The autorotation default is taken from the raw degree value before either angle is
        // converted, so both are still in degrees at this point and each is converted once below.
        stallAngle = config.getFloat("StallAngle", false, 0.0F);
        autorotationStallAngle = config.getFloat("StallAngleAutorotation", false, stallAngle);
        // Only positive angles are converted, so zero or a negative value passes through
        // unchanged.
        if (stallAngle > 0.0F) {
            stallAngle = (float) (stallAngle * 0.017453292519943295);
        }
        if (autorotationStallAngle > 0.0F) {
            autorotationStallAngle = (float) (autorotationStallAngle * 0.017453292519943295);
        }
        // The default turns nominalRotorSpeed from rad/s back into rpm, so that the next line can
        // turn any value into rad/s the same way; 157.1 rad/s gives about 1500 rpm and then 157.1
        // rad/s again.
        stallRotorSpeed = config.getFloat("StallRevPerMin", false, nominalRotorSpeed * 30.0F / 3.1415927F);
        stallRotorSpeed = (float) (stallRotorSpeed * 0.10471975511965977);
        nickRollPowerMultiplier = config.getFloat("MultiplicatorNickRollPower", true, 0.0F);
        additionalLinearAirResistance = config.getFloat("AdditionalLinearAirResistance", false, 0.0F);
        additionalLinearPitchAirResistance = config.getFloat("AdditionalLinearPitchAirResistance", false, 0.0F);
        stallAirResistanceFactor = config.getFloat("FactorAirResistanceDuringStall", false, 1.0F);
        groundEffectExponent = config.getFloat("GroundEffectExponent", false, defaultGroundEffectExponent);
        groundEffectIntensity = config.getFloat("GroundEffectIntensity", false, defaultGroundEffectIntensity);
        tipLossFactor = config.getFloat("TipLossFactor", false, 1.0F);
        verticalClimbFactor = config.getFloat("VerticalClimbFactor", false, 1.0F);
        rotorTorqueMultiplier1 = config.getFloat("MultiplicatorRotorTorque1", true, 0.0F);
        rotorTorqueMultiplier2 = config.getFloat("MultiplicatorRotorTorque2", true, 0.0F);
        eulerFlowMagicNumber1 = config.getFloat("EulerFlowMagicNumber1", true, 0.0F);
        eulerFlowMagicNumber2 = config.getFloat("EulerFlowMagicNumber2", true, 0.0F);
        eulerFlowMagicNumber3 = config.getFloat("EulerFlowMagicNumber3", false, 1.0F);
        eulerFlowMagicNumber4 = config.getFloat("EulerFlowMagicNumber4", false, 1.0F);
        vortexDiffusionFactorPrivate = config.getFloat("FactorVortexDiffusion", false, 0.3F);
        // Diffusion is clamped only from below, to 0.
        if (vortexDiffusionFactorPrivate < 0.0F) {
            vortexDiffusionFactorPrivate = 0.0F;
        }
        vortexIntensityFactorPrivate = config.getFloat("FactorVortexIntensity", false, 0.4F);
        // Intensity above 1 is capped at 1, while a negative value falls back to the 0.4 default
        // rather than to 0.
        if (vortexIntensityFactorPrivate > 1.0F) {
            vortexIntensityFactorPrivate = 1.0F;
        }
        if (vortexIntensityFactorPrivate < 0.0F) {
            vortexIntensityFactorPrivate = 0.4F;
        }
        rollNickCouplingFactor = config.getFloat("FactorRollNickCouplingForewardFlight", false, 0.0F);
        rotorPhaseShift = config.getFloat("RotorPhaseShiftDegrees", false, 0.0F);
        // Degrees to radians, e.g. 90 gives about 1.571.
        rotorPhaseShift = (float) (rotorPhaseShift * 0.017453292519943295);
        stallLiftMultiplier = config.getFloat("MultiplicatorStallLift", false, 1.0F);
        paddlePitchFactor = config.getFloat("PaddlePitchFactor", false, 0.0F);
        paddleMass = config.getFloat("MassPaddle", false, 0.01F);
        flybarMass = config.getFloat("MassFlybar", false, 0.01F);
        flybarLength = config.getFloat("LengthFlybar", false, 0.1F);
        paddleArea = config.getFloat("AreaPaddle", false, 1e-05F);
        // Like the pitch pairs, both Hiller arrays need at least two entries, and their degrees
        // are converted in place.
        hillerRollAngleMinMax = config.getFloatArray("HillerRollAngleMinMax", ",", true);
        hillerRollAngleMinMax[0] *= 0.017453292F;
        hillerRollAngleMinMax[1] *= 0.017453292F;
        hillerNickAngleMinMax = config.getFloatArray("HillerNickAngleMinMax", ",", true);
        hillerNickAngleMinMax[0] *= 0.017453292F;
        hillerNickAngleMinMax[1] *= 0.017453292F;
        yawRateMax = config.getFloat("YawRateMax", true, 0.0F);
        gyroSensorQuality = config.getFloat("GyroSensorQuality", true, 0.0F);
        yawExpo = readIntSetWithDefault(config, "YawExpo", 0);
        yawDualRate = readIntSetWithDefault(config, "YawDualRate", 100);
        yawDeadBand = readIntSetWithDefault(config, "YawDeadBand", 11);
        engineFrequencyRatio = config.getFloat("EngineFrequencyRatio", true, 0.0F);
        omegaTorqueData = config.getFloatArray("OmegaTorqueData", ",", true);
        gearFrictionCoefficient = config.getFloat("GearFrictionCoefficientNormal", true, 0.0F);
        servoMaxSpeed = config.getFloat("ServoMaxSpeed", false, 1000.0F);
        // Degrees to radians, so the default of 1000 becomes about 17.45.
        servoMaxSpeed = (float) (servoMaxSpeed * 0.017453292519943295);
        servoClearance = config.getFloat("ServoClearance", false, 0.0F);
        servoClearance = (float) (servoClearance * 0.017453292519943295);
        faces = config.getFaces("Faces", false);
        // Falls back to the config's default faces when none are given.
        if (faces == null) {
            faces = config.getDefaultFaces();
        }
        tailRotorBrokenAirResistanceFactor = config.getFloat("MultiplicatorAirResistanceTailRotorBroken", false, 1.0F);
        verticalTailArea = config.getFloat("VerticalTailArea", true, 0.0F);
        verticalTailNormal = config.getVector3f("VerticalTailNormal");
        verticalTailPosition = config.getVector3f("VerticalTailPosition");
        horizontalTailArea = config.getFloat("HorizontalTailArea", true, 0.0F);
        horizontalTailNormal = config.getVector3f("HorizontalTailNormal");
        horizontalTailPosition = config.getVector3f("HorizontalTailPosition");
        maximalContactVelocity = config.getFloat("MaximalContactVelocity", false, 5.0F);
        stiffnessFactor = config.getFloat("StiffnessFactor", false, 1.0F);
        viscosityFactor = config.getFloat("ViscosityFactor", false, 1.0F);
        tangentialViscosityFactor = config.getFloat("TangentialViscosityFactor", false, 1.0F);
        bladeSound = config.getFloat("BladeSound", false, 0.0F);
        bladeSoundExpo = config.getFloat("BladeSoundExpo", false, 2.0F);
        tailSound = config.getFloat("TailSound", false, 1.0F);
        tailSoundExpo = config.getFloat("TailSoundExpo", false, 2.0F);
        // The gyro and stabilizer gains below are kept as the Vector objects the config returns,
        // with no conversion.
        config.fillNamesAndValues(names, values);
        gyroGain = config.getValueList("GyroGain");
        gyroHeadingHoldGain = config.getValueList("GyroHeadingHoldGain");
        stabiNickGain = config.getValueList("StabiNickGain");
        stabiNickHeadingHoldGain = config.getValueList("StabiNickHeadingHoldGain");
        stabiNickSensorQuality = config.getFloat("StabiNickSensorQuality", false, 0.0F);
        stabiNickRateMax = config.getFloat("StabiNickRateMax", false, 0.0F);
        // Turns the rate into radians by multiplying by 2π; the roll rate below uses the double
        // form of the same constant.
        stabiNickRateMax *= 6.2831855F;
        stabiRollGain = config.getValueList("StabiRollGain");
        stabiRollHeadingHoldGain = config.getValueList("StabiRollHeadingHoldGain");
        stabiRollSensorQuality = config.getFloat("StabiRollSensorQuality", false, 0.0F);
        stabiRollRateMax = config.getFloat("StabiRollRateMax", false, 0.0F);
        stabiRollRateMax = (float) (stabiRollRateMax * 6.283185307179586);
        // Index 1 defaults to index 0, index 2 to index 1, and index 3 ("A") to index 0, the same
        // fallback chain the pitch curves use; the nick array below is filled the same way.
        stabiRollFeedForwardFactors = new float[4];
        stabiRollFeedForwardFactors[0] = config.getFloat("StabiRollFeedForwardFactor", false, 0.0F);
        stabiRollFeedForwardFactors[1] = config.getFloat("StabiRollFeedForwardFactor2", false, stabiRollFeedForwardFactors[0]);
        stabiRollFeedForwardFactors[2] = config.getFloat("StabiRollFeedForwardFactor3", false, stabiRollFeedForwardFactors[1]);
        stabiRollFeedForwardFactors[3] = config.getFloat("StabiRollFeedForwardFactorA", false, stabiRollFeedForwardFactors[0]);
        stabiNickFeedForwardFactors = new float[4];
        stabiNickFeedForwardFactors[0] = config.getFloat("StabiNickFeedForwardFactor", false, 0.0F);
        stabiNickFeedForwardFactors[1] = config.getFloat("StabiNickFeedForwardFactor2", false, stabiNickFeedForwardFactors[0]);
        stabiNickFeedForwardFactors[2] = config.getFloat("StabiNickFeedForwardFactor3", false, stabiNickFeedForwardFactors[1]);
        stabiNickFeedForwardFactors[3] = config.getFloat("StabiNickFeedForwardFactorA", false, stabiNickFeedForwardFactors[0]);
        vStabiPitchFactor = config.getFloat("VStabiPitchFactor", false, 1.0F);
        vStabiExpoModeSwashplate = config.getInt("VStabiExpoModeSwashplate", false, 0);
        vStabiExpoModeYaw = config.getInt("VStabiExpoModeYaw", false, 0);
        // A new emitter set is built on every call and fills itself from the same config.
        subModel = new SmokeEmitterSet();
        subModel.loadSmokes(config);
        cameraPosition = config.getFloatArray("CameraPosition", ",", false);
        // Any length other than three, including an empty array, gives a default half a blade
        // radius out along x, e.g. maxBladeRadius 0.6 gives {0.3, 0, 0}.
        if (cameraPosition.length != 3) {
            cameraPosition = new float[]{maxBladeRadius * 0.5F, 0.0F, 0.0F};
        }
        // Degrees to radians with the float constant.
        cameraAngle = 0.017453292F * config.getFloat("CameraAngle", false, 0.0F);
        hoverAlgorithmIndex = config.getInt("HoverAlgorithmIndex", false, -1);
        promenadeAlgorithmIndex = config.getInt("PromenadeAlgorithmIndex", false, -1);
        rescueAlgorithmIndex = config.getInt("RescueAlgorithmIndex", false, -1);
    }

    // reads tag, tag + "2", tag + "3" and tag + "A", each defaulting to 0
    private static int[] readIntSet(XmlConfig2 config, String tag) {
        // Entries follow the base, "2", "3", "A" order used everywhere else, e.g. only
        // PitchTrimInt2 = 5 gives {5, 0, 0, 0}.
        int[] result = new int[4];
        result[0] = config.getInt(tag, false, 0);
        result[1] = config.getInt(new StringBuilder(String.valueOf(tag)).append("2").toString(), false, 0);
        result[2] = config.getInt(new StringBuilder(String.valueOf(tag)).append("3").toString(), false, 0);
        result[3] = config.getInt(new StringBuilder(String.valueOf(tag)).append("A").toString(), false, 0);
        return result;
    }

    // reads tag, tag + "2", tag + "3" and tag + "A"; the value of tag is the default for all of them
    private static int[] readIntSetWithDefault(XmlConfig2 config, String tag, int defaultValue) {
        // The base tag is read first so that its value can serve as the default for every variant.
        int baseValue = config.getInt(tag, false, defaultValue);
        int[] result = new int[4];
        // The base tag is read again with its own value as the default, so result[0] always equals
        // baseValue.
        result[0] = config.getInt(tag, false, baseValue);
        result[1] = config.getInt(new StringBuilder(String.valueOf(tag)).append("2").toString(), false, baseValue);
        result[2] = config.getInt(new StringBuilder(String.valueOf(tag)).append("3").toString(), false, baseValue);
        result[3] = config.getInt(new StringBuilder(String.valueOf(tag)).append("A").toString(), false, baseValue);
        return result;
    }

    // reads a curve of five points; falls back to all zeros if the count does not match
    private static int[] readCurve(XmlConfig2 config, String tag) {
        // The values are split on commas.
        int[] curve = config.getIntArray(tag, ",", true);
        // A wrong count is reported and replaced by five zeros, e.g. "0,25,50,75" has four values
        // and gives {0, 0, 0, 0, 0}, so callers can always index 0 to 4.
        if (curve.length != 5) {
            System.out.println(new StringBuilder("Problems while reading tag ").append(tag).append(". Expecting 5 values")
                    .toString());
            curve = new int[5];
        }
        return curve;
    }

}
