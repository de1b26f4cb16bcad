/*
 * Reads rotor, control and physics settings from an XmlConfig2 into fields, converting units on
 * the way (degrees to radians, revolutions per minute to radians per second, percentages to
 * fractions) and falling back to defaults or to sibling values when a tag is missing.
 * loadConfiguration is the single entry point, and its order matters: pitch limits are read before
 * the pitch curves are derived, rotor speeds before the throttle curves, each base value before
 * the variants that default to it, and maxRadiusBlade before the camera fallback. Many settings
 * come in four slots, for a base tag and its 2, 3 and A suffixed variants, built by readAxisInts,
 * readAxisIntsWithDefault and readCurve. The AerodynamicModel, smoke emitters, faces and hook
 * positions are filled by AircraftBuilder, SmokeEmitterSet and XmlConfig2 itself.
 */
package net.ZaldeVel.flight2;

import java.util.Vector;

import net.ZaldeVel.settings.XmlConfig2;
import net.ZaldeVel.config.AircraftBuilder;
import net.ZaldeVel.aero.flightmode.AerodynamicModel;
import net.ZaldeVel.rotor.RotorBlade;
import net.ZaldeVel.rotor.SmokeEmitterSet;
import net.ZaldeVel.rotor.WheelDynamics;

import org.openmali.vecmath2.Vector3f;

public final class RotorConfig {

    /**
     * Fallback for GroundEffectIntensity when that tag is absent; being static, it is shared by
     * every instance.
     */
    private static float groundEffectIntensityDefault = 1f;
    private static float groundEffectExponentDefault = 1.0f;
    protected boolean configurationFlag;
    protected float mass;
    protected Vector3f rotorHeadPosition;
    protected Vector3f rotorHeadPosition2;
    protected Vector3f rotorHeadPosition3;
    protected Vector3f rotorHeadPosition4;
    protected Vector3f rotorHeadPosition5;
    protected Vector3f rotorHeadPosition6;
    protected float ixx;
    protected float iyy;
    protected float izz;
    protected float ixy;
    protected RotorBlade[] faces;
    protected float[] mainRotorPosition;
    protected float[] main2RotorPosition;
    protected float[] main3RotorPosition;
    protected float[] main4RotorPosition;
    protected float[] main5RotorPosition;
    protected float[] main6RotorPosition;
    /**
     * Holds the minimum and maximum pitch angles in radians once loadConfiguration has converted
     * them; index 0 is the minimum, index 1 the maximum.
     */
    protected float[] pitchAngleMinMax;
    protected float tailRotorBrokenAirResistanceMultiplier;
    /**
     * Fraction, not percent: the default of 100 percent becomes 1.0.
     */
    protected float mainRotorCrashSizeRatio;
    private int numberOfBlades;
    private float chordLengthBlade;
    protected float maxRadiusBlade;
    private float minRadiusBlade;
    private float massBlade;
    /**
     * Radians per second. It is read directly from RotorRevPerMin100, or set so that the second
     * RotorRevPerMin value sits at 85 percent of it.
     */
    protected float rotorAngularSpeed;
    protected float nominalRotorSpeed; // mean of the highest speeds of the first two throttle curves
    private float maxRotorSpeed; // maximal rotor speed
    private float multiplicatorRotorTorque;
    /**
     * Four rows of five points, holding the base, 2, 3 and A curves in that order; values are ints
     * in percent, either read or derived from the pitch limits.
     */
    protected int[][] pitchCurves;
    /**
     * Same four-by-five layout as pitchCurves; each point p maps to the speed 0.005 * (p + 100) *
     * rotorAngularSpeed, so -100 is standstill and 100 is rotorAngularSpeed.
     */
    protected int[][] throttleCurves;
    /**
     * Each of these axis arrays has four slots, for the base tag and its 2, 3 and A variants.
     */
    protected int[] nickExpo, rollExpo, yawExpo;
    protected int[] nickDualRate, rollDualRate, yawDualRate;
    protected int[] nickDeadBand, rollDeadBand, yawDeadBand;
    protected int[] pitchTrimInt2, nickTrimInt2, rollTrimInt2, yawTrimInt2;
    private float bladeSound, bladeSoundExpo;
    protected float yawRateMax;
    protected Vector gyroGain;
    protected Vector gyroHeadingHoldGain;
    protected float gyroSensorQuality;
    protected Vector stabiNickGain;
    protected Vector stabiNickHeadingHoldGain;
    protected float stabiNickSensorQuality;
    /**
     * Scaled by 2π after reading, so a configured 0.5 is stored as about 3.14.
     */
    protected float stabiNickRateMax;
    /**
     * Four slots for the base, 2, 3 and A tags, with chained fallbacks set in loadConfiguration.
     */
    protected float[] stabiNickFeedForwardFactors;
    protected Vector stabiRollGain;
    protected Vector stabiRollHeadingHoldGain;
    protected float stabiRollSensorQuality;
    protected float stabiRollRateMax;
    protected float[] stabiRollFeedForwardFactors;
    protected float timeFactor;
    private float multiplicatorNickRollPower;
    /**
     * Fraction read from MaxDiffRotorPercentage, so the default of 15 becomes 0.15.
     */
    protected float rotorControlGain;
    protected float accGainAngle;
    protected float accGainOmega;
    /**
     * Radians, converted from the degrees in AccMaxAngle.
     */
    protected float accMaxAngle;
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
    private float groundEffectExponent,groundEffectIntensity;
    private float eulerFlowMagicNumber11, eulerFlowMagicNumber1, eulerFlowMagicNumber2;
    private float eulerFlowMagicNumber3, eulerFlowMagicNumber4, factorVortexDiffusion;
    private float factorVortexIntensity, factorVortexInstability;
    private boolean newEulerFlow;
    private float vStabiPitchFactor;
    protected int vStabiExpoModeYaw, vStabiExpoModeSwashplate;
    /**
     * Created with the object, so both lists exist when readHookPositions fills them.
     */
    protected Vector soundListA = new Vector();
    protected Vector soundListB = new Vector();
    public SmokeEmitterSet kinematics;
    /**
     * Always three values after loading; any other length is replaced by a fallback.
     */
    public float[] cameraPosition;
    /**
     * Radians, converted from the degrees in CameraAngle.
     */
    public float cameraAngle;
    public AerodynamicModel settings;
    /**
     * -1 when the tag is absent.
     */
    protected int hoverAlgorithmIndex;
    protected int promenadeAlgorithmIndex;
    protected int rescueAlgorithmIndex;

    /**
     * Fills every field from the given xml in one pass; called again, it overwrites everything,
     * and it also replaces the SmokeEmitterSet with a fresh one.
     */
    final void loadConfiguration(XmlConfig2 xml) {
        settings = AircraftBuilder.
                loadFlightModeData(xml);
        configurationFlag =
                xml.getBoolean("ConfigurationX", false, false);
        mainRotorPosition =
                xml.getFloatArray("MainrotorPosition", ",", true);
        main2RotorPosition =
                xml.getFloatArray("Main2rotorPosition", ",", true);
        main3RotorPosition =
                xml.getFloatArray("Main3rotorPosition", ",", true);
        main4RotorPosition =
                xml.getFloatArray("Main4rotorPosition", ",", true);
        main5RotorPosition =
                xml.getFloatArray("Main5rotorPosition", ",", true);
        main6RotorPosition =
                xml.getFloatArray("Main6rotorPosition", ",", true);
        // Turns a percentage into a fraction, for example 80 becomes 0.8.
        mainRotorCrashSizeRatio =
                0.01f *
                xml.getFloat("MainrotorCrashSizePercentage", false, 100f);
        timeFactor =
                xml.getFloat("TimeFactor", false, 1f);
        this.mass = xml.getFloat("Mass", true, 0.0f);
        this.ixx =
                xml.getFloat("Ixx", true, 0.0f);
        this.iyy =
                xml.getFloat("Iyy", true, 0.0f);
        this.izz =
                xml.getFloat("Izz", true, 0.0f);
        this.ixy =
                xml.getFloat("Ixy", true, 0.0f);
        this.rotorHeadPosition = xml.getVector3f("RotorHeadPosition");

        numberOfBlades = xml.getInt("NumberOfBlades", true, 0);
        maxRadiusBlade = xml.getFloat("MaxRadiusBlade", true, 0.0f);
        minRadiusBlade = xml.getFloat("MinRadiusBlade", true, 0.0f);
        chordLengthBlade = xml.getFloat("ChordLengthBlade", true, 0.0f);
        massBlade = xml.getFloat("MassBlade", true, 0.0f);

        rotorHeadPosition2 = xml.getVector3f("RotorHeadPosition2");
        rotorHeadPosition3 = xml.getVector3f("RotorHeadPosition3");
        rotorHeadPosition4 = xml.getVector3f("RotorHeadPosition4");
        rotorHeadPosition5 = xml.getVector3f("RotorHeadPosition5");
        rotorHeadPosition6 = xml.getVector3f("RotorHeadPosition6");

        // degrees to radians
        pitchAngleMinMax = xml.getFloatArray("PitchAngleMinMax", ",", true);
        // The array must hold at least two values, or this indexing throws
        // ArrayIndexOutOfBoundsException. For example, 10 degrees becomes about 0.1745 radians.
        pitchAngleMinMax[0] *= 0.017453292519943295;
        pitchAngleMinMax[1] *= 0.017453292519943295;

        // A missing 2, 3 or A variant takes the base value, and a missing base takes the given
        // default, so NickExpo alone set to 30 yields {30, 30, 30, 30}.
        nickExpo = readAxisIntsWithDefault(xml, "NickExpo", 0);
        nickDualRate = readAxisIntsWithDefault(xml, "NickDualRate", 100);
        nickDeadBand = readAxisIntsWithDefault(xml, "NickDeadBand", 11);

        rollExpo = readAxisIntsWithDefault(xml, "RollExpo", 0);
        rollDualRate = readAxisIntsWithDefault(xml, "RollDualRate", 100);
        rollDeadBand = readAxisIntsWithDefault(xml, "RollDeadBand", 11);

        // These are already in radians; the derived curves use only ratios of them, so the unit
        // cancels.
        float pmin = pitchAngleMinMax[0];
        float pmax = pitchAngleMinMax[1];
        {

            XmlConfig2 c = xml;
            int[][] pitchCurves = new int[4][5];
            // An explicit curve always wins; readCurve guarantees five entries, giving zeros if
            // the count is wrong.
            if (c.hasTag("PitchCurve")) {
                int[] a = readCurve(c, "PitchCurve");
                for (int i = 0; i < 5; i++) {
                    pitchCurves[0][i] = a[i];
                }
            } else {
                int dualrate = c.getInt("PitchDualRate", false, 100);
                int expo = c.getInt("PitchExpo", false, 0);
                // Every sample point is divided by pmax, so the point at pmax maps to x = 1.
                float scale = pmax;
                // With a negative minimum the curve is split at index 2, which is fixed at x = 0.
                // Indices 2 to 4 get x = 0, 0.5 and 1, and indices 1 and 0 get 0.5 and 1 times
                // pmin/pmax. With limits of -10 and 10 degrees this samples x = -1, -0.5, 0, 0.5,
                // 1. Each y from WheelDynamics.tireForce is scaled by 100 and truncated toward
                // zero.
                if (pmin < 0) {
                    for (int i = 2; i < 5; i++) {
                        float x = (i - 2) * .5f * (pmax / scale);
                        float y = WheelDynamics.tireForce(x, dualrate, expo, 0);
                        pitchCurves[0][i] = (int) (100 * y);
                    }
                    for (int i = 1; i < 3; i++) {
                        float x = i * .5f * (pmin / scale);
                        float y = WheelDynamics.tireForce(x, dualrate, expo, 0);
                        pitchCurves[0][2 - i] = (int) (100 * y);
                    }
                } else {
                    // A non-negative minimum gives five evenly spaced points from pmin to pmax.
                    // With 2 and 12 degrees, x runs through about 0.167, 0.375, 0.583, 0.792 and
                    // 1.
                    for (int i = 0; i < 5; i++) {
                        float x = (pmin + .25f * i * (pmax - pmin)) / scale;
                        float y = WheelDynamics.tireForce(x, dualrate, expo, 0);
                        pitchCurves[0][i] = (int) (100 * y);
                    }
                }
            }
            // Curve 2 defaults to the base curve, curve 3 to curve 2 and curve A to the base
            // curve, so the blocks must run in this order.
            if (c.hasTag("PitchCurve2")) {
                int[] a = readCurve(c, "PitchCurve2");
                for (int i = 0; i < 5; i++) {
                    pitchCurves[1][i] = a[i];
                }
            } else {
                for (int i = 0; i < 5; i++) {
                    pitchCurves[1][i] = pitchCurves[0][i];
                }
            }
            if (c.hasTag("PitchCurve3")) {
                int[] a = readCurve(c, "PitchCurve3");
                for (int i = 0; i < 5; i++) {
                    pitchCurves[2][i] = a[i];
                }
            } else {
                for (int i = 0; i < 5; i++) {
                    pitchCurves[2][i] = pitchCurves[1][i];
                }
            }
            if (c.hasTag("PitchCurveA")) {
                int[] a = readCurve(c, "PitchCurveA");
                for (int i = 0; i < 5; i++) {
                    pitchCurves[3][i] = a[i];
                }
            } else {
                for (int i = 0; i < 5; i++) {
                    pitchCurves[3][i] = pitchCurves[0][i];
                }
            }
            // The field is assigned only after all four rows are complete.
            this.pitchCurves = pitchCurves;
        }
        {
            XmlConfig2 c = xml;
            // These stay zero on the RotorRevPerMin100 path, which makes the default throttle
            // curves fall back to the fixed values 30 and 70.
            float s1 = 0;
            float s2 = 0;
            // revolutions per minute to radians per second
            if (c.hasTag("RotorRevPerMin100")) {
                // For example, 2000 rpm becomes about 209.4 radians per second.
                rotorAngularSpeed = c.getFloat("RotorRevPerMin100", true, 0);
                rotorAngularSpeed *= 2 * Math.PI / 60;
            } else {
                float[] rpm = c.getFloatArray("RotorRevPerMin", ",", true);
                // An empty list prints a message and uses 1800 rpm for both speeds rather than
                // failing.
                if (rpm.length <= 0) {
                    System.err.println("Value for RotorRevPerMin and RotorRevPerMin100 is missing");
                    rpm = new float[]{1800, 1800};
                }
                float x1 = rpm[0];

                // A single value serves as both the first and the second speed.
                float x2 = x1;
                if (rpm.length > 1) {
                    x2 = rpm[1];
                }
                s1 = (float) (x1 * (2 * Math.PI / 60));
                s2 = (float) (x2 * (2 * Math.PI / 60));
                // Puts the second speed at 85 percent of the full speed: with 1500 and 1800 rpm,
                // s2 is about 188.5 and rotorAngularSpeed about 221.8 radians per second.
                rotorAngularSpeed = s2 / .85f;
            }
            int[][] throttleCurves = new int[4][5];
            if (c.hasTag("ThrottleCurve")) {
                int[] a = readCurve(c, "ThrottleCurve");
                for (int i = 0; i < 5; i++) {
                    throttleCurves[0][i] = a[i];
                }
            } else {
                // A missing base curve becomes flat. If s1 is known, its level is 200 * s1 /
                // rotorAngularSpeed - 100: with s1 at about 157.1 and 221.8 that gives round(41.7)
                // = 42. The fixed 30 stands for 65 percent of rotorAngularSpeed.
                int y = 30;
                if (s1 > 0) {
                    y = Math.round(100 * (-1 + 2 * s1 / rotorAngularSpeed));
                }
                for (int i = 0; i < 5; i++) {
                    throttleCurves[0][i] = y;
                }
            }
            if (c.hasTag("ThrottleCurve2")) {
                int[] a = readCurve(c, "ThrottleCurve2");
                for (int i = 0; i < 5; i++) {
                    throttleCurves[1][i] = a[i];
                }
            } else {
                // The same mapping for s2 always gives 70 on the RotorRevPerMin path, because s2
                // is 85 percent of rotorAngularSpeed by construction.
                int y = 70;
                if (s2 > 0) {
                    y = Math.round(100 * (-1 + 2 * s2 / rotorAngularSpeed));
                }
                for (int i = 0; i < 5; i++) {
                    throttleCurves[1][i] = y;
                }
            }
            if (c.hasTag("ThrottleCurve3")) {
                int[] a = readCurve(c, "ThrottleCurve3");
                for (int i = 0; i < 5; i++) {
                    throttleCurves[2][i] = a[i];
                }
            } else {
                for (int i = 0; i < 5; i++) {
                    throttleCurves[2][i] = throttleCurves[1][i];
                }
            }
            if (c.hasTag("ThrottleCurveA")) {
                int[] a = readCurve(c, "ThrottleCurveA");
                for (int i = 0; i < 5; i++) {
                    throttleCurves[3][i] = a[i];
                }
            } else {
                for (int i = 0; i < 5; i++) {
                    // A missing curve A is flat at -100, which maps to zero rotor speed.
                    throttleCurves[3][i] = -100;
                }
            }
            // Converts every point of the first two curves back to a speed and raises s1 and s2 to
            // the highest one, never lowering them. With only RotorRevPerMin100 and no curves, s1
            // and s2 become 0.65 and 0.85 of rotorAngularSpeed. That gives a nominal speed of 0.75
            // and a maximum of 0.85 of it.
            for (int i = 0; i < 5; i++) {
                if (0.005 * (throttleCurves[0][i] + 100) * rotorAngularSpeed > s1) {
                    s1 = .005f * (throttleCurves[0][i] + 100) * rotorAngularSpeed;
                }
                if (0.005 * (throttleCurves[1][i] + 100) * rotorAngularSpeed > s2) {
                    s2 = .005f * (throttleCurves[1][i] + 100) * rotorAngularSpeed;
                }
            }
            // Only the first two throttle curves take part. Curves 3 and A do not affect
            // nominalRotorSpeed or maxRotorSpeed.
            this.nominalRotorSpeed = .5f * (s1 + s2);
            // The larger of the two peak speeds.
            maxRotorSpeed = s1;
            if (s2 > s1) {
                maxRotorSpeed = s2;
            }
            this.throttleCurves = throttleCurves;
        }

        // Unlike readAxisIntsWithDefault, each of the four trim slots defaults to 0 on its own,
        // with no fallback to the base tag.
        pitchTrimInt2 = readAxisInts(xml, "PitchTrimInt2");
        nickTrimInt2 = readAxisInts(xml, "NickTrimInt2");
        rollTrimInt2 = readAxisInts(xml, "RollTrimInt2");
        yawTrimInt2 = readAxisInts(xml, "YawTrimInt2");
        this.multiplicatorNickRollPower =
                xml.getFloat("MultiplicatorNickRollPower", true, 0.0f);
        this.groundEffectExponent =
                xml.getFloat("GroundEffectExponent",false,groundEffectExponentDefault);
        this.groundEffectIntensity =
                xml.getFloat("GroundEffectIntensity",false,groundEffectIntensityDefault);
        this.multiplicatorRotorTorque =
                xml.getFloat("MultiplicatorRotorTorque", true, 0.0f);
        this.eulerFlowMagicNumber1 =
                xml.getFloat("EulerFlowMagicNumber1", true, 0.0f);
        // Defaults to EulerFlowMagicNumber1, so that value must be read first.
        this.eulerFlowMagicNumber11 =
                xml.getFloat("EulerFlowMagicNumber11", false, eulerFlowMagicNumber1);
        this.eulerFlowMagicNumber2 =
                xml.getFloat("EulerFlowMagicNumber2", true, 0.0f);
        this.eulerFlowMagicNumber3 =
                xml.getFloat("EulerFlowMagicNumber3", false, 1.0f);
        this.eulerFlowMagicNumber4 =
                xml.getFloat("EulerFlowMagicNumber4", false, 1.0f);
        this.factorVortexDiffusion =
                xml.getFloat("FactorVortexDiffusion", false, 0.3f);
        // Negative diffusion is clamped to 0.
        if (factorVortexDiffusion < 0) {
            factorVortexDiffusion = 0;
        }
        this.factorVortexIntensity =
                xml.getFloat("FactorVortexIntensity", false, 0.4f);
        // Intensity above 1 is capped at 1, but a negative value is reset to the default 0.4
        // rather than to 0.
        if (factorVortexIntensity > 1) {
            factorVortexIntensity = 1;
        }
        if (factorVortexIntensity < 0) {
            factorVortexIntensity = .4f;
        }
        this.factorVortexInstability =
                xml.getFloat("FactorVortexInstability", false, 0.05f);
        // Negative instability is clamped to 0.
        if (factorVortexInstability < 0) {
            factorVortexInstability = 0;
        }
        this.newEulerFlow =
                xml.getBoolean("NewEulerFlow", false, false);

        this.yawRateMax =
                xml.getFloat("YawRateMax", true, 0.0f);
        this.gyroSensorQuality =
                xml.getFloat("GyroSensorQuality", true, 0.0f);
        yawExpo = readAxisIntsWithDefault(xml, "YawExpo", 0);
        yawDualRate = readAxisIntsWithDefault(xml, "YawDualRate", 100);
        yawDeadBand = readAxisIntsWithDefault(xml, "YawDeadBand", 11);

        this.rotorControlGain =
                0.01f *
                xml.getFloat("MaxDiffRotorPercentage", false, 15f);

        // The Faces tag is tried first, and getFaces is used only when parsing returns null.
        faces = xml.parseFaces("Faces", false);
        if (faces == null) {
            faces = xml.getFaces();
        }
        this.tailRotorBrokenAirResistanceMultiplier =
                xml.getFloat("MultiplicatorAirResistanceTailRotorBroken",
                             false, 1.0f);
        this.verticalTailArea =
                xml.getFloat("VerticalTailArea", true, 0.0f);
        this.verticalTailNormal =
                xml.getVector3f("VerticalTailNormal");
        this.verticalTailPosition =
                xml.getVector3f("VerticalTailPosition");
        this.horizontalTailArea =
                xml.getFloat("HorizontalTailArea", true, 0.0f);
        this.horizontalTailNormal =
                xml.getVector3f("HorizontalTailNormal");
        this.horizontalTailPosition =
                xml.getVector3f("HorizontalTailPosition");

        this.maximalContactVelocity =
                xml.getFloat("MaximalContactVelocity",false, 5.0f);
        this.stiffnessFactor =
                xml.getFloat("StiffnessFactor", false, 1.0f);
        this.viscosityFactor =
                xml.getFloat("ViscosityFactor", false, 1.0f);
        this.tangentialViscosityFactor =
                xml.getFloat("TangentialViscosityFactor", false, 1.0f);
        this.bladeSound =
                xml.getFloat("BladeSound", false, 0.0f);
        this.bladeSoundExpo =
                xml.getFloat("BladeSoundExpo", false, 2.0f);

        // Fills both existing lists in place.
        xml.readHookPositions(soundListA, soundListB);

        this.gyroGain = xml.getFloatArrays3("GyroGain");
        this.gyroHeadingHoldGain =
                xml.getFloatArrays3("GyroHeadingHoldGain");
        this.stabiNickGain =
                xml.getFloatArrays3("StabiNickGain");
        this.stabiNickHeadingHoldGain =
                xml.getFloatArrays3("StabiNickHeadingHoldGain");
        this.stabiNickSensorQuality =
                xml.getFloat("StabiNickSensorQuality", false, 0.0f);
        this.stabiNickRateMax =
                xml.getFloat("StabiNickRateMax", false, 0.0f);
        // Multiplied by 2π, so 1.0 becomes about 6.283.
        this.stabiNickRateMax *= (float) Math.PI * 2.0f;
        this.stabiRollGain =
                xml.getFloatArrays3("StabiRollGain");
        this.stabiRollHeadingHoldGain =
                xml.getFloatArrays3("StabiRollHeadingHoldGain");
        this.stabiRollSensorQuality =
                xml.getFloat("StabiRollSensorQuality", false, 0.0f);
        this.stabiRollRateMax =
                xml.getFloat("StabiRollRateMax", false, 0.0f);
        // The compound assignment computes in double and narrows the result back to float.
        this.stabiRollRateMax *= Math.PI * 2.0;

        // Variant 2 defaults to the base factor, variant 3 to variant 2 and A to the base, so the
        // slots must be filled in index order.
        this.stabiRollFeedForwardFactors = new float[4];
        this.stabiRollFeedForwardFactors[0] =
                xml.getFloat("StabiRollFeedForwardFactor", false, 0.0f);
        this.stabiRollFeedForwardFactors[1] =
                xml.getFloat("StabiRollFeedForwardFactor2", false,
                             stabiRollFeedForwardFactors[0]);
        this.stabiRollFeedForwardFactors[2] =
                xml.getFloat("StabiRollFeedForwardFactor3", false,
                             stabiRollFeedForwardFactors[1]);
        this.stabiRollFeedForwardFactors[3] =
                xml.getFloat("StabiRollFeedForwardFactorA", false,
                             stabiRollFeedForwardFactors[0]);

        // Same chained fallback as the roll factors.
        this.stabiNickFeedForwardFactors = new float[4];
        this.stabiNickFeedForwardFactors[0] =
                xml.getFloat("StabiNickFeedForwardFactor", false, 0.0f);
        this.stabiNickFeedForwardFactors[1] =
                xml.getFloat("StabiNickFeedForwardFactor2", false,
                             stabiNickFeedForwardFactors[0]);
        this.stabiNickFeedForwardFactors[2] =
                xml.getFloat("StabiNickFeedForwardFactor3", false,
                             stabiNickFeedForwardFactors[1]);
        this.stabiNickFeedForwardFactors[3] =
                xml.getFloat("StabiNickFeedForwardFactorA", false,
                             stabiNickFeedForwardFactors[0]);

        this.vStabiPitchFactor =
                xml.getFloat("VStabiPitchFactor", false, 1);
        this.vStabiExpoModeSwashplate =
                xml.getInt("VStabiExpoModeSwashplate", false, 0);
        this.vStabiExpoModeYaw =
                xml.getInt("VStabiExpoModeYaw", false, 0);

        // A new set replaces any earlier one and reads its own tags from the same xml.
        kinematics = new SmokeEmitterSet();

        kinematics.loadSmokes(xml);

        this.accGainAngle =
                xml.getFloat("AccGainAngle", true, 0);
        this.accGainOmega =
                xml.getFloat("AccGainOmega", true, 0);
        // Degrees to radians: 30 becomes about 0.5236.
        this.accMaxAngle =
                (xml.getFloat("AccMaxAngle", true, 0) / 180) * (float) Math.PI;
        this.cameraPosition = xml.getFloatArray("CameraPosition", ",", false);
        // An absent tag or a wrong count places the camera at {maxRadiusBlade, 0, 0}, which needs
        // maxRadiusBlade read earlier.
        if (cameraPosition.length != 3) {
            cameraPosition = new float[]{maxRadiusBlade, 0, 0};
        }
        // Degrees to radians, the same factor as for the pitch limits.
        cameraAngle = 0.017453292f *
                xml.getFloat("CameraAngle", false, 0.0f);
        hoverAlgorithmIndex = xml.getInt("HoverAlgorithmIndex", false, -1);
        promenadeAlgorithmIndex =
                xml.getInt("PromenadeAlgorithmIndex", false, -1);
        rescueAlgorithmIndex = xml.getInt("RescueAlgorithmIndex", false, -1);
    }

    /**
     * Reads an int tag and its variants with the suffixes 2, 3 and A.
     *
     * @param tagName name of the base tag
     */
    private static int[] readAxisInts(XmlConfig2 c, String tagName) {
        // Missing tags give 0, so an empty config yields {0, 0, 0, 0}.
        return new int[]{
            c.getInt(tagName, false, 0),
            c.getInt(tagName + "2", false, 0),
            c.getInt(tagName + "3", false, 0),
            c.getInt(tagName + "A", false, 0)
        };
    }

    /**
     * Reads an int tag and its variants with the suffixes 2, 3 and A.
     * Missing variants fall back to the value of the base tag.
     *
     * @param tagName name of the base tag
     * @param defaultValue value to use if the base tag is missing
     */
    private static int[] readAxisIntsWithDefault(XmlConfig2 c, String tagName,
                                                 int defaultValue) {
        // y is the base value, or defaultValue if the base tag is missing. The first slot reads
        // the same tag with y as fallback, so it always equals y.
        int y = c.getInt(tagName, false, defaultValue);
        return new int[]{
            c.getInt(tagName, false, y),
            c.getInt(tagName + "2", false, y),
            c.getInt(tagName + "3", false, y),
            c.getInt(tagName + "A", false, y)
        };
    }

    /**
     * Expects exactly five comma-separated ints. Any other count prints a warning and returns five
     * zeros, so a bad curve is silently flattened to 0 rather than rejected.
     */
    private static int[] readCurve(XmlConfig2 c, String tag) {
        int[] array = c.getIntArray(tag, ",", true);
        if (array.length != 5) {
            System.out.println("Problems while reading tag " + tag +
                               ". Expecting 5 values");
            array = new int[5];
        }
        return array;
    }
}
