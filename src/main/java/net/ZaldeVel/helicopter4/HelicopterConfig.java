/*
 * Reads a helicopter's flight-model parameters from an XmlConfig2 into public and protected
 * fields, which other code then reads directly. A single call to loadConfiguration does all the
 * work in a fixed sequence: mass and rotor geometry, control shaping, pitch and throttle curves,
 * stall and flow constants, tail surfaces, ground contact, gyro and stabilizer gains, smoke
 * emitters, camera and AI indices. Degrees and revolutions per minute are converted to radians
 * along the way. The order of reads matters: pitchAngleMinMax must be read before the pitch curves
 * and maxDiffPitch, rotorOmega before the throttle curves, and meanRotorOmega before the
 * stall-speed default. The three static helpers read one value per flight mode under the suffixes
 * "", "2", "3" and "A", or a five-point curve.
 */
package net.ZaldeVel.helicopter4;

import java.util.Vector;

import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.rotor.SmokeEmitterSet;
import net.ZaldeVel.rotor.RotorBlade;
import net.ZaldeVel.settings.XmlConfig2;

import org.openmali.vecmath2.Vector3f;

/**
 * Class for holding the configuration of a helicopter
 */
public final class HelicopterConfig {
        // Defaults for the ground effect
    private static float groundEffectIntensityDefault = 1.0f;
    /**
     * Fallbacks for GroundEffectExponent and GroundEffectIntensity when those tags are absent.
     */
    private static float groundEffectExponentDefault = 1.0f;
    

        // Global Configuration
    protected boolean configurationX;  // Whether it's configuration X or +
    
        // Physical Members 
    public float mass, inertiaXx, inertiaYy, inertiaZz, inertiaXy,
                    tailRotorBrokenMultiplier, meanRotorOmega;
    /**
     * Comma-separated float lists. After loading, pitchAngleMinMax holds the minimum collective
     * pitch at index 0 and the maximum at index 1, both in radians.
     */
    public float[] mainRotorPosition, main2RotorPosition,  main3RotorPosition,  main4RotorPosition, pitchAngleMinMax;
    private float bladeSound, bladeSoundExpo;
    public Vector3f rotorHeadPosition, rotorHeadPosition2, rotorHeadPosition3, rotorHeadPosition4;
    public RotorBlade[] faces;
    public float maxDiffPitch;
    /**
     * The larger of the two rotor speeds derived from the idle and second throttle rows. It is not
     * the local variable of the same name in loadConfiguration.
     */
    private float maxOmega;

    /**
     * Filled through config.readHookPositions during loading.
     */
    public Vector entriesFirst = new Vector(), entriesSecond = new Vector();

        // Tail surfaces and ground contact
    float verticalTailArea;
    Vector3f verticalTailNormal;
    Vector3f verticalTailPosition;
    float horizontalTailArea;
    Vector3f horizontalTailNormal;
    Vector3f horizontalTailPosition;
    public float maximalContactVelocity;
    public float stiffnessFactor;
    public float viscosityFactor;
    public float tangentialViscosityFactor;
                                               
        // Damage Members 
    public float mainRotorCrashSize;

        // Rotor Members 
    public int bladeCount;
    public float maxBladeRadius, minBladeRadius, bladeMass, bladeChordLength;
    public float rotorOmega, engineFrequencyRatio, mainRotorInertiaMultiplier,
                    airResistanceMMultiplier, airResistanceNMultiplier;
    public float rotorTorqueMultiplier, gearFrictionCoefficient,
                    rotorLiftMultiplier, rotorLiftAutorotationMultiplier, additionalLinearAirResistance, 
                    additionalLinearPitchAirResistance,
                    stallAirResistanceFactor,
                    stallAngle, stallAngleAutorotation, stallRotorOmega,
                    tipLossFactor, verticalClimbFactor, 
                    stallLiftMultiplier;
    public float groundEffectExponent, groundEffectIntensity;
    /**
     * Each is a [4][5] table. Row 0 is the normal mode, rows 1 and 2 are the "2" and "3" modes,
     * and row 3 is autorotation ("A"). Columns are stick positions 0, 25, 50, 75 and 100 percent.
     * For throttle, a value v stands for a rotor speed of 0.005*(100+v)*rotorOmega, so -100 means
     * 0 and 100 means rotorOmega.
     */
    public int[][] pitchCurves, throttleCurves;
    private float nickRollPowerMultiplier;
    protected float eulerFlowMagicNumber1, eulerFlowMagicNumber3, eulerFlowMagicNumber4, eulerFlowMagicNumber11;
    protected float[] eulerFlowMagicNumbers2, eulerFlowMagicNumbers2Autorotation;
    protected float vortexDiffusionFactor, vortexIntensityFactor, vortexInstabilityFactor;
    private float vStabiPitchFactor;

        // Control and driving force Members 
    public int[] nickExpo, nickDualRate, nickDeadBand;
    public int[] rollExpo, rollDualRate, rollDeadBand;
    public int[] yawExpo, yawDualRate, yawDeadBand;
    /**
     * Per-mode trims from readQuadValues, each defaulting to 0 when its tag is missing.
     */
    public int[] pitchTrim2, nickTrim2, rollTrim2, yawTrim2;
    public float yawRateMax;
    /**
     * Gain groups as returned by config.getGroups.
     */
    public Vector gyroGains, gyroHeadingHoldGains;
    protected Vector stabiNickGains, stabiNickHeadingHoldGains;
    public float stabiNickSensorQuality, stabiNickRateMax;
    /**
     * Four factors, indexed by flight mode like the curve rows.
     */
    protected float[] stabiNickFeedForwardFactors;
    protected Vector stabiRollGains, stabiRollHeadingHoldGains;
    public float stabiRollSensorQuality, stabiRollRateMax;
    protected float[] stabiRollFeedForwardFactors;
    public float timeFactor;
    public int vStabiExpoModeYaw, vStabiExpoModeSwashplate;
    protected float gyroSensorQuality;
    public float[] omegaTorqueData;
    
        // Other Members 
    public SmokeEmitterSet stabilizer;
    public float accGainAngle, accGainOmega, accMaxAngle;
    public float[] cameraPosition;
    public float cameraAngle;    // camera configuration
    
        // AI Members
    public int hoverAlgorithmIndex;        // Algorithm indices
    public int promenadeAlgorithmIndex;
    public int rescueAlgorithmIndex;
    
    
    
    /** 
     * Loads the configuration given in the parameter
     *
     * @param   config  XmlConfig loaded from the configuration
     */
    public final void loadConfiguration(XmlConfig2 config) {

        // load Global Configuration
        configurationX = config.getBoolean("ConfigurationX",false,false);
        
        // load the physical parameters
        
        mainRotorPosition = config.getFloatArray("MainrotorPosition",",",true);
        main2RotorPosition = config.getFloatArray("Main2rotorPosition",",",true);
        main3RotorPosition = config.getFloatArray("Main3rotorPosition",",",true);
        main4RotorPosition = config.getFloatArray("Main4rotorPosition",",",true);
        // The percentage defaults to 100, giving a factor of 1.0.
        mainRotorCrashSize = 0.01f * config.getFloat("MainrotorCrashSizePercentage", false, 100);

  
        timeFactor = config.getFloat("TimeFactor",false,1.0f);

        mass = config.getFloat("Mass", true,0.0f);
        inertiaXx = config.getFloat("Ixx",true,0.0f);
        inertiaYy = config.getFloat("Iyy",true,0.0f);
        inertiaZz = config.getFloat("Izz",true,0.0f);
        inertiaXy = config.getFloat("Ixy",true,0.0f);

        
        rotorHeadPosition = config.getVector3f("RotorHeadPosition");
        bladeCount = config.getInt("NumberOfBlades",true, 0);
       
        maxBladeRadius = config.getFloat("MaxRadiusBlade",true,0.0f);
        minBladeRadius = config.getFloat("MinRadiusBlade",true,0.0f);
        bladeChordLength = config.getFloat("ChordLengthBlade",true,0.0f);
        bladeMass = config.getFloat("MassBlade",true,0.0f);

        rotorHeadPosition2 = config.getVector3f("RotorHeadPosition2");
        rotorHeadPosition3 = config.getVector3f("RotorHeadPosition3");
        rotorHeadPosition4 = config.getVector3f("RotorHeadPosition4");
      
        mainRotorInertiaMultiplier = config.getFloat("MultiplicatorMainRotorInertia",false,1.0f);        

        // The two conversions below read indices 0 and 1, so this required tag must supply at
        // least two values, given in degrees.
        pitchAngleMinMax = config.getFloatArray("PitchAngleMinMax",",",true);
        // convert to rad
        pitchAngleMinMax[0] = (float) (pitchAngleMinMax[0] * (Math.PI / 180.0));
        pitchAngleMinMax[1] = (float) (pitchAngleMinMax[1] * (Math.PI / 180.0));

        // Each control-shaping quad falls back to the base tag value, and the base tag falls back
        // to the literal default given here.
        nickExpo = readQuadValuesWithDefault (config, "NickExpo", 0);
        nickDualRate = readQuadValuesWithDefault (config, "NickDualRate", 100);
        nickDeadBand = readQuadValuesWithDefault (config, "NickDeadBand", 11);
        rollExpo = readQuadValuesWithDefault (config, "RollExpo", 0);
        rollDualRate = readQuadValuesWithDefault (config, "RollDualRate", 100);
        rollDeadBand = readQuadValuesWithDefault (config, "RollDeadBand", 11);

        // load the curves
        float minPitch = pitchAngleMinMax[0];
        float maxPitch = pitchAngleMinMax[1];
        
        // Reused first for pitch and then, after re-allocation, for throttle. The pitch table is
        // handed to pitchCurves before that re-allocation.
        int curveValues[][] = new int[4][5];
        int i;
        
            // Pitch
        
        if (config.hasTag("PitchCurve"))  {
            int[] pitchCurve = readCurveValues (config, "PitchCurve");
            // copy it over
            for (i = 0; i < 5; i++) {
                curveValues[0][i] = pitchCurve[i];
            }
        }
        else {
            int pitchDualRate = config.getInt("PitchDualRate",false,100);
            int pitchExpo = config.getInt("PitchExpo",false,0);
            // Curve inputs are normalised by the maximum pitch, so the top point always gets input
            // 1.0.
            float maxAbsPitch = maxPitch;
            // With a negative minimum, points 2 to 4 get inputs 0, 0.5 and 1.0, and points 1 and 0
            // get 0.5 and 1.0 times min/max. For example, with min -10° and max 10° the inputs are
            // -1, -0.5, 0, 0.5 and 1. Each tireForce result is scaled by 100 and truncated to an
            // int.
            if (minPitch < 0.0f) {
                // negative minimum pitch: zero pitch at the middle of the curve
                for (i = 2; i < 5; i++)  {
                    curveValues[0][i] = (int)(100.0f * WheelDynamics.tireForce((i - 2) * 0.5f * (maxPitch / maxAbsPitch), pitchDualRate, pitchExpo, 0));
                }
                for (i = 1; i < 3; i++)  {
                    curveValues[0][2-i] = (int)(100.0f * WheelDynamics.tireForce(i * 0.5f * (minPitch / maxAbsPitch), pitchDualRate, pitchExpo, 0));
                }
            }
            else {
                // With a non-negative minimum, inputs are spaced evenly from min/max to 1. For
                // example, min 0 and max 12° give 0, 0.25, 0.5, 0.75 and 1.
                for (i = 0; i < 5; i++)  {
                    curveValues[0][i] = (int)(100.0f * WheelDynamics.tireForce((minPitch + 0.25f * i * (maxPitch - minPitch)) / maxAbsPitch, pitchDualRate, pitchExpo, 0));
                }
            }
        }        

        // Missing mode curves fall back in a chain: "2" copies row 0, "3" copies row 1, and "A"
        // copies row 0.
        if (config.hasTag("PitchCurve2"))  {
            int[] pitchCurve = readCurveValues (config, "PitchCurve2");
            // copy it over
            for (i = 0; i < 5; i++) {
                curveValues[1][i] = pitchCurve[i];
            }
        }
        else {
            for (i = 0; i < 5; i++) {
                curveValues[1][i] = curveValues[0][i];
            }
        }
        
        if (config.hasTag("PitchCurve3"))  {
            int[] pitchCurve = readCurveValues (config, "PitchCurve3");
            // copy it over
            for (i = 0; i < 5; i++) {
                curveValues[2][i] = pitchCurve[i];
            }
        }
        else {
            for (i = 0; i < 5; i++) {
                curveValues[2][i] = curveValues[1][i];
            }
        }        

        // Autorotation
        if (config.hasTag("PitchCurveA"))  {
            int[] pitchCurve = readCurveValues (config, "PitchCurveA");
            // copy it over
            for (i = 0; i < 5; i++) {
                curveValues[3][i] = pitchCurve[i];
            }
        }
        else {
            for (i = 0; i < 5; i++) {
                curveValues[3][i] = curveValues[0][i];
            }
        }        
            
        pitchCurves = curveValues;

            // Throttle
        
        float minOmega = 0.0f;
        float maxOmega = 0.0f;
        
        // RotorRevPerMin100 gives rotorOmega directly, converted as rpm × 2π/60. For example, 1500
        // rpm becomes about 157.08 rad/s.
        if (config.hasTag("RotorRevPerMin100"))  {
            rotorOmega = config.getFloat("RotorRevPerMin100", true, 0.0f);
            rotorOmega = (float) (rotorOmega * (2.0 * Math.PI / 60.0));
        }
        else {
            // The first rpm is the idle speed and the second is the upper speed. The second speed
            // is placed at 85% of rotorOmega. For example, 1800 and 2000 rpm give minOmega ≈
            // 188.5, maxOmega ≈ 209.4 and rotorOmega ≈ 246.4 rad/s.
            float[] revs = config.getFloatArray("RotorRevPerMin", ",", true);
            float revspr_min, revspr_idle;
            if (revs.length > 0)
                revspr_min = revs[0];
            else {
                revspr_min = 1800.0f;
                System.err.println("Value for RotorRevPerMin and RotorRevPerMin100 is missing");
            }
            if (revs.length > 1)
                revspr_idle = revs[1];
            else    // If second rpm not given: same as the first
                revspr_idle = revspr_min;
                
            minOmega = (float) (revspr_min * (2.0 * Math.PI / 60.0));
            maxOmega = (float) (revspr_idle * (2.0 * Math.PI / 60.0));
            rotorOmega = maxOmega / 0.85f;
        }
        
        curveValues = new int[4][5];
        
        if (config.hasTag("ThrottleCurve"))  {
            int[] throttleCurve = readCurveValues (config, "ThrottleCurve");
            // copy it over
            for (i = 0; i < 5; i++) {
                curveValues[0][i] = throttleCurve[i];
            }
        }
        else {
            // default value in percent: 30%
            int idleValue = 30;
            // This inverts the throttle mapping: v = 100*(2*omega/rotorOmega - 1). With the
            // example above, 2*188.5/246.4 - 1 ≈ 0.53, giving 53.
            if (minOmega > 0)
                idleValue = Math.round(100.0f * (-1 + minOmega * 2.0f / rotorOmega));
            for (i = 0; i < 5; i++) {
                curveValues[0][i] = idleValue;
            }
        }

        if (config.hasTag("ThrottleCurve2"))  {
            int[] throttleCurve = readCurveValues (config, "ThrottleCurve2");
            // copy it over
            for (i = 0; i < 5; i++) {
                curveValues[1][i] = throttleCurve[i];
            }
        }
        else {
            // default value in percent: 70%
            int maximalValue = 70;
            // Because rotorOmega = maxOmega/0.85, this always yields 100*(2*0.85 - 1) = 70 on that
            // path, which equals the literal default.
            if (maxOmega > 0)
                maximalValue = Math.round(100.0f * (-1 + maxOmega * 2.0f / rotorOmega));
            for (i = 0; i < 5; i++) {
                curveValues[1][i] = maximalValue;
            }
        }
        
        if (config.hasTag("ThrottleCurve3"))  {
            int[] throttleCurve = readCurveValues (config, "ThrottleCurve3");
            // copy it over
            for (i = 0; i < 5; i++) {
                curveValues[2][i] = throttleCurve[i];
            }
        }
        else {
            for (i = 0; i < 5; i++) {
                curveValues[2][i] = curveValues[1][i];
            }
        }

        if (config.hasTag("ThrottleCurveA"))  {
            int[] throttleCurve = readCurveValues (config, "ThrottleCurveA");
            // copy it over
            for (i = 0; i < 5; i++) {
                curveValues[3][i] = throttleCurve[i];
            }
        }
        // For autorotation as default: below minimum
        else {
            // A value of -100 maps to a rotor speed of 0 under the throttle mapping.
            for (i = 0; i < 5; i++) {
                curveValues[3][i] = -100;
            }
        }
            
        // This raises minOmega and maxOmega to the highest speed found in the idle row (0) and the
        // second row (1). For example, a row value of 70 gives 0.005*170 = 0.85*rotorOmega.
        for (i = 0; i < 5; i++) {
            if (0.005 * (100 + curveValues[0][i]) * rotorOmega > minOmega) {
                minOmega = 0.005f * (100 + curveValues[0][i]) * rotorOmega;
            }
            if (0.005 * (100 + curveValues[1][i]) * rotorOmega > maxOmega) {
                maxOmega = 0.005f * (100 + curveValues[1][i]) * rotorOmega;
            }            
        }
        throttleCurves = curveValues;
        // meanRotorOmega averages the two speeds. The field maxOmega keeps whichever of the two is
        // larger.
        this.meanRotorOmega = 0.5f * (minOmega + maxOmega);
        this.maxOmega = minOmega;
        if (maxOmega > minOmega) this.maxOmega = maxOmega;

        // Trim        
        pitchTrim2 = readQuadValues (config, "PitchTrimInt2");
        nickTrim2 = readQuadValues (config, "NickTrimInt2");
        rollTrim2 = readQuadValues (config, "RollTrimInt2");
        yawTrim2 = readQuadValues (config, "YawTrimInt2");

        // Required multipliers use 0.0 as the getFloat fallback value.
        rotorLiftMultiplier = config.getFloat("MultiplicatorRotorLift",true,0.0f);
        rotorLiftAutorotationMultiplier = config.getFloat("MultiplicatorRotorLiftAutorotation",true,0.0f);
        airResistanceMMultiplier = config.getFloat("MultiplicatorAirResistanceM",true,0.0f);
        airResistanceNMultiplier = config.getFloat("MultiplicatorAirResistanceN",true,0.0f);
        
        // StallAngleAutorotation is read before either conversion, so its default is the stall
        // angle still in degrees, and each is converted exactly once. Values of zero or below are
        // not converted.
        stallAngle = config.getFloat("StallAngle",false,0.0f);
        stallAngleAutorotation = config.getFloat("StallAngleAutorotation",false,stallAngle);
        if (stallAngle > 0)
            stallAngle = (float) (stallAngle * (Math.PI / 180.0));
        if (stallAngleAutorotation > 0)
            stallAngleAutorotation = (float) (stallAngleAutorotation * (Math.PI / 180.0));
        // The default 30*meanRotorOmega/π is meanRotorOmega expressed in rpm. The next line
        // converts back, so without the tag stallRotorOmega equals meanRotorOmega up to float
        // rounding.
        stallRotorOmega = config.getFloat("StallRevPerMin",false,30.0f * meanRotorOmega / ((float) Math.PI));
        stallRotorOmega = (float) (stallRotorOmega * (2.0 * Math.PI / 60.0));

        nickRollPowerMultiplier = config.getFloat("MultiplicatorNickRollPower",true,0.0f);
        additionalLinearAirResistance = config.getFloat("AdditionalLinearAirResistance",false,0.0f);
        additionalLinearPitchAirResistance = config.getFloat("AdditionalLinearPitchAirResistance",false,0.0f);
        stallAirResistanceFactor = config.getFloat("FactorAirResistanceDuringStall",false,1.0f);
        groundEffectExponent = config.getFloat("GroundEffectExponent",false,groundEffectExponentDefault);
        groundEffectIntensity = config.getFloat("GroundEffectIntensity",false,groundEffectIntensityDefault);
        tipLossFactor = config.getFloat("TipLossFactor",false,1.0f);
        verticalClimbFactor = config.getFloat("VerticalClimbFactor",false,1.0f);
        rotorTorqueMultiplier = config.getFloat("MultiplicatorRotorTorque",true,0.0f);
        eulerFlowMagicNumber1 = config.getFloat("EulerFlowMagicNumber1",true,0.0f);
        // EulerFlowMagicNumber11 defaults to EulerFlowMagicNumber1.
        eulerFlowMagicNumber11 = config.getFloat("EulerFlowMagicNumber11",false,eulerFlowMagicNumber1);
        if (config.hasTag("EulerFlowMagicNumber2")) 
            eulerFlowMagicNumbers2 = config.getFloatArray("EulerFlowMagicNumber2",",",true);
        else
            eulerFlowMagicNumbers2 = new float[] {0.6f}; 
        // When the autorotation array is missing, it is a clone of the normal array, so later
        // changes to one array do not reach the other.
        if (config.hasTag("EulerFlowMagicNumber2Autorotation")) 
            eulerFlowMagicNumbers2Autorotation = config.getFloatArray("EulerFlowMagicNumber2Autorotation",",",true);
        else
            eulerFlowMagicNumbers2Autorotation = eulerFlowMagicNumbers2.clone();
            
        eulerFlowMagicNumber3 = config.getFloat("EulerFlowMagicNumber3",false,1.0f);
        eulerFlowMagicNumber4 = config.getFloat("EulerFlowMagicNumber4",false,1.0f);
        vortexDiffusionFactor = config.getFloat("FactorVortexDiffusion",false,0.3f);
        // Diffusion and instability are floored at 0. Intensity is capped at 1, and a negative
        // intensity is reset to its default of 0.4 rather than to 0.
        if (vortexDiffusionFactor < 0) vortexDiffusionFactor = 0;
        vortexIntensityFactor = config.getFloat("FactorVortexIntensity",false,0.4f);
        if (vortexIntensityFactor > 1) vortexIntensityFactor = 1;
        if (vortexIntensityFactor < 0) vortexIntensityFactor = 0.4f;
        vortexInstabilityFactor = config.getFloat("FactorVortexInstability",false,0.05f);
        if (vortexInstabilityFactor < 0) vortexInstabilityFactor = 0;
        stallLiftMultiplier = config.getFloat("MultiplicatorStallLift",false,1.0f);
        yawRateMax = config.getFloat("YawRateMax",true,0.0f);
        gyroSensorQuality = config.getFloat("GyroSensorQuality",true,0.0f);

        yawExpo = readQuadValuesWithDefault (config, "YawExpo", 0);
        yawDualRate = readQuadValuesWithDefault (config, "YawDualRate", 100);
        yawDeadBand = readQuadValuesWithDefault (config, "YawDeadBand", 11);

        engineFrequencyRatio = config.getFloat("EngineFrequencyRatio",true,0.0f);
        omegaTorqueData = config.getFloatArray("OmegaTorqueData",",",true);
        
        gearFrictionCoefficient = config.getFloat("GearFrictionCoefficientNormal",true,0.0f);
        // The allowed pitch difference is the maximum pitch in radians times a percentage, 15% by
        // default. For example, 12° (≈0.2094 rad) gives ≈0.0314 rad.
        maxDiffPitch = pitchAngleMinMax[1] * 
                config.getFloat("MaxDiffPitchPercentage",false,15) * 0.01f;

        // Faces come from parseFaces when it returns non-null, and from getFaces otherwise.
        faces = config.parseFaces("Faces",false);
        if (faces == null)
            faces = config.getFaces();
        
        tailRotorBrokenMultiplier = config.getFloat("MultiplicatorAirResistanceTailRotorBroken",false,1.0f);
        
        verticalTailArea = config.getFloat("VerticalTailArea",true,0.0f);
        verticalTailNormal = config.getVector3f("VerticalTailNormal");
        verticalTailPosition = config.getVector3f("VerticalTailPosition");
        horizontalTailArea = config.getFloat("HorizontalTailArea",true,0.0f);
        horizontalTailNormal = config.getVector3f("HorizontalTailNormal");
        horizontalTailPosition = config.getVector3f("HorizontalTailPosition");

        maximalContactVelocity = config.getFloat("MaximalContactVelocity",false,5.0f);
        stiffnessFactor = config.getFloat("StiffnessFactor",false,1.0f);
        viscosityFactor = config.getFloat("ViscosityFactor",false,1.0f);
        tangentialViscosityFactor = config.getFloat("TangentialViscosityFactor",false,1.0f);

        bladeSound = config.getFloat("BladeSound",false,0.0f);
        bladeSoundExpo = config.getFloat("BladeSoundExpo",false,2.0f);
        
        // The two Vectors are created with the object and passed here for readHookPositions to
        // work on.
        config.readHookPositions(entriesFirst,entriesSecond);
        
            // Read the gyro and stabilizer gains
        gyroGains = config.getGroups("GyroGain");
        gyroHeadingHoldGains = config.getGroups("GyroHeadingHoldGain");
        stabiNickGains = config.getGroups("StabiNickGain");        
        stabiNickHeadingHoldGains = config.getGroups("StabiNickHeadingHoldGain");        
        stabiNickSensorQuality = config.getFloat("StabiNickSensorQuality",false,0.0f);
        stabiNickRateMax = config.getFloat("StabiNickRateMax",false,0.0f);
        // Both stabilizer rate limits are multiplied by 2π, turning a value in turns into radians.
        stabiNickRateMax *= 2.0f * (float) Math.PI;
        stabiRollGains = config.getGroups("StabiRollGain");        
        stabiRollHeadingHoldGains = config.getGroups("StabiRollHeadingHoldGain");
        stabiRollSensorQuality = config.getFloat("StabiRollSensorQuality",false,0.0f);
        stabiRollRateMax = config.getFloat("StabiRollRateMax",false,0.0f);
        stabiRollRateMax = (float) (stabiRollRateMax * 2.0 * Math.PI);

        // read the roll feedforward factors
        stabiRollFeedForwardFactors = new float[4];
        // Feed-forward factors use the same fallback chain as the curves: "2" from the base value,
        // "3" from "2", and "A" from the base value.
        stabiRollFeedForwardFactors[0] = config.getFloat("StabiRollFeedForwardFactor",false,0.0f);
        stabiRollFeedForwardFactors[1] = config.getFloat("StabiRollFeedForwardFactor2",false,stabiRollFeedForwardFactors[0]);
        stabiRollFeedForwardFactors[2] = config.getFloat("StabiRollFeedForwardFactor3",false,stabiRollFeedForwardFactors[1]);
        stabiRollFeedForwardFactors[3] = config.getFloat("StabiRollFeedForwardFactorA",false,stabiRollFeedForwardFactors[0]);
        // read the nick feedforward factors
        stabiNickFeedForwardFactors = new float[4];
        stabiNickFeedForwardFactors[0] = config.getFloat("StabiNickFeedForwardFactor",false,0.0f);
        stabiNickFeedForwardFactors[1] = config.getFloat("StabiNickFeedForwardFactor2",false,stabiNickFeedForwardFactors[0]);
        stabiNickFeedForwardFactors[2] = config.getFloat("StabiNickFeedForwardFactor3",false,stabiNickFeedForwardFactors[1]);
        stabiNickFeedForwardFactors[3] = config.getFloat("StabiNickFeedForwardFactorA",false,stabiNickFeedForwardFactors[0]);
        
        vStabiPitchFactor = config.getFloat("VStabiPitchFactor",false,1.0f);
        vStabiExpoModeSwashplate = config.getInt("VStabiExpoModeSwashplate",false,0);
        vStabiExpoModeYaw = config.getInt("VStabiExpoModeYaw",false,0);

                // Smokes
        stabilizer = new SmokeEmitterSet();
        stabilizer.loadSmokes(config);

                // Acc gains
        accGainAngle = config.getFloat("AccGainAngle",true,0.0f);
        accGainOmega = config.getFloat("AccGainOmega",true,0.0f);
        // Degrees to radians.
        accMaxAngle = config.getFloat("AccMaxAngle",true,0.0f) / 180.0f * (float) Math.PI;

                // Camera position and angle
        cameraPosition = config.getFloatArray("CameraPosition",",",false);
        // Any count other than exactly three values falls back to (maxBladeRadius, 0, 0). This
        // fallback relies on the blade radius having been read earlier.
        if (cameraPosition.length != 3) {
            cameraPosition = new float[] { maxBladeRadius, 0.0f, 0.0f };
        }
        // The factor is π/180, converting degrees to radians.
        cameraAngle = 0.017453292f * config.getFloat("CameraAngle",false,0.0f);

        hoverAlgorithmIndex = config.getInt("HoverAlgorithmIndex",false,-1);
        promenadeAlgorithmIndex = config.getInt("PromenadeAlgorithmIndex",false,-1);
        rescueAlgorithmIndex = config.getInt("RescueAlgorithmIndex",false,-1);
    }


    
    /**
     * Reads the configuration tag name and the 3 following it, with the default value 0
     */
    private static int[] readQuadValues (XmlConfig2 config, String name) {
        // Index 0 is the base tag, 1 is "2", 2 is "3" and 3 is "A". Each missing tag yields 0
        // independently.
        int[] values = new int[4];
        values[0] = config.getInt (name, false, 0);
        values[1] = config.getInt (name+"2", false, 0);
        values[2] = config.getInt (name+"3", false, 0);
        values[3] = config.getInt (name+"A", false, 0);
        
        return values;
    }
    

    /**
     * Reads the configuration tag name and the 3 following it and adds the default value to the quad
     */
    private static int[] readQuadValuesWithDefault (XmlConfig2 config, String name, int defaultValue) {
        // Unlike readQuadValues, missing mode tags inherit the base value rather than the literal
        // default. For example, NickExpo=20 with no NickExpo2, NickExpo3 or NickExpoA gives
        // {20,20,20,20}.
        int val = config.getInt (name, false, defaultValue);
        return new int[] {
                config.getInt (name, false, val),
                config.getInt (name+"2", false, val),
                config.getInt (name+"3", false, val),
                config.getInt (name+"A", false, val),
        };
    }
    
            
    
    /**
     * Reads in the array belonging to a curve
     * @return  Array with 5 values belonging to the movements 0%,25%,50%,75%,100%
     */
    private static int[] readCurveValues (XmlConfig2 config, String val) {
        // A curve with any count other than five values is reported on standard output and
        // replaced by five zeros.
        int[] curve = config.getIntArray(val, ",", true);
        if (curve.length != 5) {
            System.out.println("Problems while reading tag " + val + ". Expecting 5 values");
            curve = new int[5];
        }
        return curve;
    }
    
}
