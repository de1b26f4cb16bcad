/*
 * Reads one helicopter model's rotor, engine, control, aerodynamic, stabilizer, sensor and camera
 * settings from an XmlConfig2 into package fields, converting units and deriving defaults on the
 * way. loadParameters is the entry point, and the fields it fills are meant to be read after it
 * runs. Per-mode settings are kept in four-entry rows in the order base tag, "2", "3" and "A",
 * filled by three static helpers that read suffixed tags or five-point curves. Missing optional
 * tags fall back to fixed constants or to another mode's row. Rotor speeds given in revolutions
 * per minute feed a throttle-to-omega mapping that sets the maximal and average rotor omegas.
 */
package net.ZaldeVel.helicopter5;

import java.util.Vector;

import net.ZaldeVel.settings.XmlConfig2;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.rotor.SmokeEmitterSet;
import net.ZaldeVel.rotor.RotorBlade;

import org.openmali.vecmath2.Vector3f;

/**
 * The fields are package-visible and the class has no getters, so code that reads them depends on
 * the units chosen in loadParameters: radians, radians per second, and fractions instead of
 * percentages.
 */
public final class HelicopterParameters
{
    /**
     * Fallback for GroundEffectIntensity when the tag is absent; being static, it is shared by
     * every instance.
     */
    private static float defaultGroundEffectIntensity = 1.0f;
    private static float defaultGroundEffectExponent = 1.0f;
    
    protected float        mass;
    protected Vector3f     rotorHeadPosition;
    protected Vector3f     rotorHeadPosition2;
    protected Vector3f     rotorHeadPosition3;
    protected float        ixx;
    protected float        iyy;
    protected float        inertiaZZ;
    protected float        ixy;
    protected RotorBlade[] faces;
    /**
     * Read as comma-separated floats; main2RotorPosition and main3RotorPosition use the same
     * format.
     */
    protected float[]      mainRotorPosition;
    protected float[]      main2RotorPosition;
    protected float[]      main3RotorPosition;
    protected float        tailRotorBrokenAirResistanceFactor;
    /**
     * Fraction derived from MainrotorCrashSizePercentage times 0.01, so the default of 100 percent
     * gives 1.0.
     */
    protected float        mainRotorCrashSize;
                                                        
    protected int          numberOfBlades; //Anzahl Blätter
    protected float        bladeChordLength;
    protected float        maxBladeRadius; //Blattlänge inkl.Nabe 
    protected float        minBladeRadius; //Nabenlänge
    protected float        bladeMass; //Masse eines Blatts
    /**
     * Two entries after loading: [0] is the minimal and [1] the maximal blade pitch, both already
     * converted from degrees to radians.
     */
    protected float[]      pitchAngles;
    /**
     * In radians per second, either read directly from RotorRevPerMin100 or derived as the second
     * RotorRevPerMin value divided by 0.85.
     */
    protected float        nominalRotorSpeed;
    /**
     * Mean of the two maximal rotor speeds found for throttle rows 0 and 1, in radians per second.
     */
    protected float        averageMaxRotorOmega;
    protected float        engineFrequencyRatio;
    protected float        mainRotorInertiaMultiplier;
    protected float        airResistanceM;
    protected float        airResistanceN;
    protected float        rotorTorqueMultiplier;
    protected float        engineTimeConstant;
    protected float        rotorLiftMultiplier;
    protected float        rotorLiftAutorotationMultiplier;
    protected float        additionalLinearAirResistance;
    protected float        additionalLinearPitchAirResistance;
    protected float        airResistanceStallFactor;
    /**
     * Converted to radians only when positive; a zero or negative value keeps the number as read.
     */
    protected float        stallAngle;
    /**
     * In radians per second; when StallRevPerMin is absent it equals averageMaxRotorOmega, because
     * the default is that value turned into revolutions per minute and then converted back.
     */
    protected float        stallOmega;
    protected float        stallAngleAutorotation;
    protected float        tipLossFactor;
    protected float        verticalClimbFactor;
    protected float        stallLiftMultiplier;
    
    /**
     * Four entries in base, "2", "3", "A" order, with the base value as fallback for the others;
     * the dual rate and dead band sets use the same layout.
     */
    protected int[]        nickExpo;
    protected int[]        rollExpo;
    protected int[]        yawExpo;
    /**
     * Four rows of five integer points: row 0 from the base tag, rows 1 and 2 from the "2" and "3"
     * tags, row 3 from the "A" tag.
     */
    protected int[][]      pitchCurves;
    /**
     * Same four-by-five layout as pitchCurves; a throttle point t maps to rotor omega
     * 0.005*(t+100)*nominalRotorSpeed.
     */
    protected int[][]      throttleCurves;
    protected int[]        nickDualRate;
    protected int[]        rollDualRate;
    protected int[]        yawDualRate;
    protected int[]        nickDeadBand;
    protected int[]        rollDeadBand;
    protected int[]        yawDeadBand;
    /**
     * Trim values per mode in base, "2", "3", "A" order, each defaulting to 0.
     */
    protected int[]        pitchTrimInt2;
    protected int[]        nickTrimInt2;
    protected int[]        rollTrimInt2;
    protected int[]        yawTrimInt2;
    /**
     * Larger of the two maximal rotor speeds, in radians per second.
     */
    private float         maxRotorOmega;
    private float         bladeSound;
    private float         bladeSoundExponent;
    protected float        yawRateMax;
    protected Vector  gyroGain;
    protected Vector  gyroHeadingHoldGain;
    protected float        gyroSensorQuality;
    protected Vector  stabiNickGain;
    protected Vector  stabiNickHeadingHoldGain;
    protected float        stabiNickSensorQuality;
    /**
     * Read as a plain number and multiplied by 2π, one full turn in radians; stabiRollRateMax is
     * scaled the same way.
     */
    protected float        stabiNickRateMax;
    /**
     * Four entries in base, "2", "3", "A" order; a missing entry inherits from an earlier one as
     * set in loadParameters.
     */
    protected float[]      stabiNickFeedForwardFactors;
    protected Vector  stabiRollGain;
    protected Vector  stabiRollHeadingHoldGain;
    protected float        stabiRollSensorQuality;
    protected float        stabiRollRateMax;
    protected float[]      stabiRollFeedForwardFactors;
    protected float        timeFactor;
    private float         nickRollPowerMultiplier;
    protected float[]      omegaTorqueData;
    /**
     * Fraction from MaxDiffRotorPercentage, so the default of 15 becomes 0.15.
     */
    protected float        cyclicThrustGain;
    /**
     * In radians; the default of 10 degrees gives about 0.1745.
     */
    protected float        maxTailAngle;
    protected float        meanTailRotorAngle;
    protected float        accGainAngle;
    protected float        accGainOmega;
    /**
     * In radians, converted from the AccMaxAngle tag given in degrees.
     */
    protected float        accMaxAngle;
    
    /*          Stabilizer-Flächen        */
    float            verticalTailArea;                // Rechteck Vertikalstabilisator 
    Vector3f         verticalTailNormal;              // Normale auf der Fläche
    Vector3f         verticalTailPosition;            // Position des Flächenmittelpunkts
    float            horizontalTailArea;              // Rechteck Horizontalstabilisator 
    Vector3f         horizontalTailNormal;            // Normale auf der Fläche
    Vector3f         horizontalTailPosition;          // Position des Flächenmittelpunkts
    protected float  maximalContactVelocity;
    public float stiffnessFactor;
    public float viscosityFactor;
    public float tangentialViscosityFactor;
    
    
    protected float groundEffectExponent;
    protected float groundEffectIntensity;
    protected float eulerFlowMagicNumber11;
    protected float eulerFlowMagicNumber1;
    protected float eulerFlowMagicNumbers2[];
    protected float eulerFlowMagicNumbers2Autorotation[];
    protected float eulerFlowMagicNumber3;
    protected float eulerFlowMagicNumber4;
    /**
     * Kept at zero or above after loading.
     */
    protected float vortexDiffusionFactor;
    /**
     * Kept within 0 to 1 after loading; negative input is replaced by 0.4 rather than clamped to
     * zero.
     */
    protected float vortexIntensityFactor;
    protected float reservedFactor;
    private float   vStabiPitchFactor;
    protected int   vStabiExpoModeSwashplate;
    protected int   vStabiExpoModeYaw;
    
    /**
     * Filled, together with reservedListB, by XmlConfig2.readHookPositions during loadParameters.
     */
    protected Vector reservedListA = new Vector();
    protected Vector reservedListB = new Vector();
    
    public SmokeEmitterSet sensorSettings; 
    public float cameraPosition[];  // where the ext camera is attached
    /**
     * Stored in radians, converted from the CameraAngle tag in degrees.
     */
    public float cameraAngle;       // rotation angle
    
    /**
     * Set to -1 when the tag is absent; the promenade and rescue indexes use the same default.
     */
    protected int hoverAlgorithmIndex;
    protected int promenadeAlgorithmIndex;
    protected int rescueAlgorithmIndex;
    
 
    /**
     * Fills the fields from settings in a fixed order: positions, masses and inertias, pitch
     * angles and control sets, pitch curves, rotor speeds, throttle curves and the omegas derived
     * from them, then aerodynamic, engine, surface, stabilizer, sensor and camera values. The
     * order matters: the default pitch curves need pitchAngles already in radians, the default
     * throttle curves need nominalRotorSpeed, the stallOmega default needs averageMaxRotorOmega
     * from the throttle curves, and the default camera position needs maxBladeRadius.
     */
    final void loadParameters (final XmlConfig2 settings)
    {
        // Main parameters from settings file
        mainRotorPosition  = settings.getFloatArray("MainrotorPosition", ",", true);
        main2RotorPosition = settings.getFloatArray("Main2rotorPosition", ",", true);
        main3RotorPosition = settings.getFloatArray("Main3rotorPosition", ",", true);
        mainRotorCrashSize = 0.01f * settings.getFloat("MainrotorCrashSizePercentage", false, 100.0f);
        timeFactor = settings.getFloat("TimeFactor", false, 1.0f);
        mass = settings.getFloat("Mass", true, 0.0f);
        ixx = settings.getFloat("Ixx", true, 0.0f);
        iyy = settings.getFloat("Iyy", true, 0.0f);
        inertiaZZ = settings.getFloat("Izz", true, 0.0f);
        ixy = settings.getFloat("Ixy", true, 0.0f);
        rotorHeadPosition = settings.getVector3f("RotorHeadPosition");
        this.numberOfBlades = settings.getInt("NumberOfBlades", true, 0);
        this.maxBladeRadius = settings.getFloat("MaxRadiusBlade", true, 0.0f);
        minBladeRadius = settings.getFloat("MinRadiusBlade", true, 0.0f);
        this.bladeChordLength = settings.getFloat("ChordLengthBlade", true, 0.0f);
        this.bladeMass = settings.getFloat("MassBlade", true, 0.0f);
        rotorHeadPosition2 = settings.getVector3f("RotorHeadPosition2");
        rotorHeadPosition3 = settings.getVector3f("RotorHeadPosition3");
        mainRotorInertiaMultiplier = settings.getFloat("MultiplicatorMainRotorInertia", false, 1.0f);
        // At least two values are needed here, since both indexes are used right after reading.
        pitchAngles = settings.getFloatArray("PitchAngleMinMax", ",", true);
        // degrees to radians
        pitchAngles[0] *= 0.017453292519943295;
        pitchAngles[1] *= 0.017453292519943295;
        nickExpo         = readIntSetWithDefault(settings, "NickExpo", 0);
        nickDualRate     = readIntSetWithDefault(settings, "NickDualRate", 100);
        nickDeadBand     = readIntSetWithDefault(settings, "NickDeadBand", 11);
        
        rollExpo         = readIntSetWithDefault(settings, "RollExpo", 0);
        rollDualRate     = readIntSetWithDefault(settings, "RollDualRate", 100);
        rollDeadBand     = readIntSetWithDefault(settings, "RollDeadBand", 11);
        
        // Local copies in radians; the default pitch curve inputs are divided by pitchMax, so the
        // maximal pitch maps to an input of 1.0.
        float pitchMin = pitchAngles[0];
        float pitchMax = pitchAngles[1];
        // Row 0 is for the base tag, row 1 for "2", row 2 for "3" and row 3 for "A"; each row
        // holds five points.
        int [][] pC = new int[4][5]; 
        if (settings.hasTag("PitchCurve") == true)
        {
            // An explicit curve replaces the computed one entirely; a wrong value count gives all
            // zeros through readFiveValueCurve.
            int pV[] = readFiveValueCurve(settings, "PitchCurve");
            for (int j=0; j<5; j++)
                pC[0][j] = pV[j]; 
        }
        else
        {
            // Without PitchCurve, the five points are WheelDynamics.tireForce of normalized pitch
            // inputs, scaled by 100 and truncated toward zero by the int cast.
            int pitchDualRate = settings.getInt("PitchDualRate", false, 100);
            int pitchExpo = settings.getInt("PitchExpo", false, 0);
            if (pitchMin < 0.0f)                                 // means: third percent is 0.0  
            {
                // Negative minimal pitch: points 2 to 4 get inputs 0, 0.5 and 1.0, and points 1
                // and 0 get 0.5 and 1.0 times pitchMin/pitchMax; for -10 and +10 degrees the five
                // inputs are -1, -0.5, 0, 0.5 and 1.
                for (int j=0; j<3; j++)
                    pC[0][j+2] = (int)(100.0f*WheelDynamics.tireForce(0.5f*j*(pitchMax/pitchMax), pitchDualRate, pitchExpo, 0));
                for (int j=1; j<3; j++)
                    pC[0][2-j] = (int)(100.0f*WheelDynamics.tireForce(0.5f*j*(pitchMin/pitchMax), pitchDualRate, pitchExpo, 0));
            }
            else
            {
                // Non-negative minimal pitch: five evenly spaced inputs from pitchMin/pitchMax up
                // to 1; for 2 and 10 degrees these are 0.2, 0.4, 0.6, 0.8 and 1.0.
                for (int j=0; j<=4; j++)
                {
                    pC[0][j] = (int)(100.0f*WheelDynamics.tireForce((pitchMin + 0.25f*j*(pitchMax-pitchMin))/pitchMax, pitchDualRate, pitchExpo, 0));
                }
            }
        }
        // A missing "2" curve copies row 0 and a missing "3" curve copies row 1, so with neither
        // tag both rows equal row 0.
        if (settings.hasTag("PitchCurve2") == true)
        {
            int pV[] = readFiveValueCurve(settings, "PitchCurve2");
            for (int j=0; j<5; j++)
                pC[1][j] = pV[j]; 
        }
        else
            for (int j=0; j<5; j++)
                pC[1][j] = pC[0][j];
        if (settings.hasTag("PitchCurve3") == true) 
        {
            int pV[] = readFiveValueCurve(settings, "PitchCurve3");
            for (int j=0; j<5; j++)
                pC[2][j] = pV[j]; 
        }
        else
            for (int j=0; j<5; j++)
                pC[2][j] = pC[1][j];
        // Row 3 falls back to row 0 rather than to row 2.
        if (settings.hasTag("PitchCurveA") == true)
        {
            int pV[] = readFiveValueCurve(settings, "PitchCurveA");
            for (int j=0; j<5; j++)
                pC[3][j] = pV[j]; 
        }
        else
            for (int j=0; j<5; j++)
                pC[3][j] = pC[0][j];    // same as in normal mode (= 0)
        pitchCurves = pC;
        
        // Both stay zero when RotorRevPerMin100 is given, so the throttle defaults below use their
        // fixed points 30 and 70, and the loop after the curves sets both maxima.
        float OmMax  = 0.0f;
        float OmMax2 = 0.0f;
        if (settings.hasTag("RotorRevPerMin100") == true)
        {
            this.nominalRotorSpeed  = settings.getFloat("RotorRevPerMin100", true, 0.0f);
            // revolutions per minute to rad/s
            this.nominalRotorSpeed *= 0.10471975511965977;
        }
        else
        {
            // The first value is the maximal rotor speed for row 0 and the second for row 1; with
            // 1500 and 1800 rpm, OmMax is about 157.1 and OmMax2 about 188.5 rad/s, and
            // nominalRotorSpeed becomes about 221.8 rad/s.
            float [] t =settings.getFloatArray("RotorRevPerMin", ",", true);
            if (t.length > 0)
                OmMax = (float)(0.10471975511965977*t[0]);
            else
            {
                // With an empty list, loading goes on at 1800 rpm after printing the message.
                System.err.println("Value for RotorRevPerMin and RotorRevPerMin100 is missing");
                OmMax = (float)(0.10471975511965977*1800);
            }
            if (t.length > 1)
                OmMax2 = (float)(0.10471975511965977*t[1]);
            else
                OmMax2 = OmMax;
            // Nominalomega sollte etwas über Max liegen
            this.nominalRotorSpeed = OmMax2/0.85f;
        }
        int [][] tC = new int[4][5];          
        if (settings.hasTag("ThrottleCurve") == true)
        {
            int tV[] = readFiveValueCurve(settings, "ThrottleCurve");
            for (int j=0; j<5; j++)
                tC[0][j] = tV[j]; 
        }
        else
        {
            // The default row 0 is the flat throttle point that maps back to OmMax; with the
            // numbers above, round(100*(-1+2*157.1/221.8)) gives 42.
            int t = 30;
            if (OmMax > 0.0f)
                t = Math.round(100.0f*(-1.0f+2.0f*OmMax/nominalRotorSpeed));
            for (int i = 0; i < 5; i++)
                tC[0][i] = t;
        }
        if (settings.hasTag("ThrottleCurve2") == true)
        {
            int tV[] = readFiveValueCurve(settings, "ThrottleCurve2");
            for (int j=0; j<5; j++)
                tC[1][j] = tV[j];
        }
        else
        {
            // The default row 1 is the point that maps back to OmMax2; because nominalRotorSpeed
            // is OmMax2/0.85 in that branch, it works out to 70, the same as the fixed fallback.
            int t = 70;
            if (OmMax2 > 0.0f)
                t = Math.round(100.0f*(-1.0f+2.0f*OmMax2/nominalRotorSpeed));
            for (int i = 0; i < 5; i++)
                tC[1][i] = t;
        }
        if (settings.hasTag("ThrottleCurve3") == true)
        {
            int tV[] = readFiveValueCurve(settings, "ThrottleCurve3");
            for (int j=0; j<5; j++)
                tC[2][j] = tV[j]; 
        }
        else
            for (int j=0; j<5; j++)
                tC[2][j] = tC[1][j];
        if (settings.hasTag("ThrottleCurveA") == true) // for autorotation mode
        {
            int tV[] = readFiveValueCurve(settings, "ThrottleCurveA");
            for (int j=0; j<5; j++)
                tC[3][j] = tV[j]; 
        }
        else
            for (int j=0; j<5; j++)
                tC[3][j] = -100;
        // Throttle t in -100..100 maps linearly to omega 0.005*(t+100)*nominalRotorSpeed: -100
        // gives 0, 0 gives half, 100 gives full nominal. The largest point of rows 0 and 1 can
        // only raise OmMax and OmMax2.
        for (int i = 0; i < 5; i++)
        {
            if (0.005*(tC[0][i]+100)*nominalRotorSpeed > OmMax) OmMax = 0.005f*(tC[0][i]+100)*nominalRotorSpeed;
            if (0.005*(tC[1][i]+100)*nominalRotorSpeed > OmMax2) OmMax2 = 0.005f*(tC[1][i]+100)*nominalRotorSpeed;
        }
        // With the example numbers, point 42 maps to 0.005*142*221.8, about 157.5 rad/s, which
        // rounding lifts slightly above the 157.1 read, and point 70 maps to about 188.5, so the
        // average is about 173 rad/s.
        averageMaxRotorOmega = 0.5f*(OmMax+OmMax2);
        maxRotorOmega = OmMax;
        if (OmMax2 > OmMax)
            maxRotorOmega = OmMax2;
        throttleCurves = tC;
        // Trims fall back to zero for each tag, unlike the expo, dual rate and dead band sets,
        // which inherit the base tag's value.
        pitchTrimInt2 = readIntSet(settings, "PitchTrimInt2");
        nickTrimInt2  = readIntSet(settings, "NickTrimInt2");
        rollTrimInt2  = readIntSet(settings, "RollTrimInt2");
        yawTrimInt2   = readIntSet(settings, "YawTrimInt2");
        rotorLiftMultiplier = settings.getFloat("MultiplicatorRotorLift", true, 0.0f);
        rotorLiftAutorotationMultiplier = settings.getFloat("MultiplicatorRotorLiftAutorotation", true, 0.0f);
        airResistanceM = settings.getFloat("MultiplicatorAirResistanceM", true, 0.0f);
        airResistanceN = settings.getFloat("MultiplicatorAirResistanceN", true, 0.0f);
        //Winkel kann auch negativ sein
        stallAngle = settings.getFloat("StallAngle", false, 0.0f);
        // The default is stallAngle while it is still in degrees, so both values go through the
        // same positive-only conversion below.
        stallAngleAutorotation = settings.getFloat("StallAngleAutorotation", false, stallAngle);
        if (stallAngle > 0.0f)
            stallAngle *= 0.017453292519943295;
        if (stallAngleAutorotation > 0.0f)
            stallAngleAutorotation *= 0.017453292519943295;
        stallOmega  = settings.getFloat("StallRevPerMin", false,
                                        averageMaxRotorOmega*30.0f/(float)Math.PI);
        stallOmega *= 0.10471975511965977;
        nickRollPowerMultiplier = settings.getFloat("MultiplicatorNickRollPower", true, 0.0f);
        additionalLinearAirResistance      = settings.getFloat("AdditionalLinearAirResistance", false, 0.0f);
        additionalLinearPitchAirResistance = settings.getFloat("AdditionalLinearPitchAirResistance", false, 0.0f);
        airResistanceStallFactor = settings.getFloat("FactorAirResistanceDuringStall", false, 1.0f);
        groundEffectExponent = settings.getFloat("GroundEffectExponent", false, defaultGroundEffectExponent);
        groundEffectIntensity = settings.getFloat("GroundEffectIntensity", false, defaultGroundEffectIntensity);
        tipLossFactor = settings.getFloat("TipLossFactor", false, 1.0f);
        verticalClimbFactor = settings.getFloat("VerticalClimbFactor", false, 1.0f);
        rotorTorqueMultiplier = settings.getFloat("MultiplicatorRotorTorque", true, 0.0f);
        eulerFlowMagicNumber1 = settings.getFloat("EulerFlowMagicNumber1", true, 0.0f);
        // Falls back to EulerFlowMagicNumber1, so that tag must be read first.
        eulerFlowMagicNumber11 = settings.getFloat("EulerFlowMagicNumber11", false, eulerFlowMagicNumber1);
        if (settings.hasTag("EulerFlowMagicNumber2") == true)
            eulerFlowMagicNumbers2 = settings.getFloatArray("EulerFlowMagicNumber2", ",", true);
        else
            eulerFlowMagicNumbers2 = new float[]{.60f};
        if (settings.hasTag("EulerFlowMagicNumber2Autorotation") == true)
            eulerFlowMagicNumbers2Autorotation = settings.getFloatArray("EulerFlowMagicNumber2Autorotation", ",", true);
        else
            eulerFlowMagicNumbers2Autorotation = eulerFlowMagicNumbers2.clone();
        eulerFlowMagicNumber3 = settings.getFloat("EulerFlowMagicNumber3", false, 1.0f);
        eulerFlowMagicNumber4 = settings.getFloat("EulerFlowMagicNumber4", false, 1.0f);
        vortexDiffusionFactor = settings.getFloat("FactorVortexDiffusion", false, 0.3f);
        if (vortexDiffusionFactor < 0.0f)
            vortexDiffusionFactor = 0.0f;
        vortexIntensityFactor = settings.getFloat("FactorVortexIntensity", false, 0.4f);
        if (vortexIntensityFactor > 1.0f)
            vortexIntensityFactor = 1.0f;
        if (vortexIntensityFactor < 0.0f)
            vortexIntensityFactor = 0.4f;
        stallLiftMultiplier = settings.getFloat("MultiplicatorStallLift", false, 1.0f);
        
        this.yawRateMax = settings.getFloat("YawRateMax", true, 0.0f);
        this.gyroSensorQuality = settings.getFloat("GyroSensorQuality", true, 0.0f);
        yawExpo      = readIntSetWithDefault(settings, "YawExpo", 0);
        yawDualRate  = readIntSetWithDefault(settings, "YawDualRate", 100);
        yawDeadBand  = readIntSetWithDefault(settings, "YawDeadBand", 11);
        this.engineFrequencyRatio   = settings.getFloat("EngineFrequencyRatio", true, 0.0f);
        this.omegaTorqueData        = settings.getFloatArray("OmegaTorqueData", ",", true);
        this.engineTimeConstant = settings.getFloat("GearFrictionCoefficientNormal", true, 0.0f);
        this.cyclicThrustGain   = 0.01f*settings.getFloat("MaxDiffRotorPercentage", false, 15.0f);
        this.maxTailAngle      = settings.getFloat("MaxTailRotorAngle", false, 10.0f)*3.1415927f/180.0f;
        this.meanTailRotorAngle     = settings.getFloat("MeanTailRotorAngle", false, 10.0f)*3.1415927f/180.0f;
        // When parseFaces returns null, the faces come from getFaces instead.
        this.faces                  = settings.parseFaces("Faces", false);
        if (this.faces == null)
            this.faces              = settings.getFaces();
        this.tailRotorBrokenAirResistanceFactor = settings.getFloat("MultiplicatorAirResistanceTailRotorBroken", false, 1.0f);
        verticalTailArea     = settings.getFloat("VerticalTailArea", true, 0.0f);
        verticalTailNormal   = settings.getVector3f("VerticalTailNormal");
        verticalTailPosition = settings.getVector3f("VerticalTailPosition");
        horizontalTailArea     = settings.getFloat("HorizontalTailArea", true, 0.0f);
        horizontalTailNormal   = settings.getVector3f("HorizontalTailNormal");
        horizontalTailPosition = settings.getVector3f("HorizontalTailPosition");
        maximalContactVelocity = settings.getFloat("MaximalContactVelocity", false, 5.0f);
        this.stiffnessFactor        = settings.getFloat("StiffnessFactor", false, 1.0f);
        this.viscosityFactor        = settings.getFloat("ViscosityFactor", false, 1.0f);
        this.tangentialViscosityFactor = settings.getFloat("TangentialViscosityFactor", false, 1.0f);
        bladeSound        = settings.getFloat("BladeSound", false, 0.0f);
        bladeSoundExponent = settings.getFloat("BladeSoundExpo", false, 2.0f);
        // Fills the two reserved lists declared with the fields; nothing else in this method reads
        // them.
        settings.readHookPositions(reservedListA, reservedListB);    
        // Stabilizing parameters
        this.gyroGain                  = settings.getFloatArrays3("GyroGain");
        this.gyroHeadingHoldGain       = settings.getFloatArrays3("GyroHeadingHoldGain");
        this.stabiNickGain             = settings.getFloatArrays3("StabiNickGain");
        this.stabiNickHeadingHoldGain  = settings.getFloatArrays3("StabiNickHeadingHoldGain");
        this.stabiNickSensorQuality    = settings.getFloat("StabiNickSensorQuality", false, 0.0f);
        this.stabiNickRateMax          = settings.getFloat("StabiNickRateMax", false, 0.0f);
        this.stabiNickRateMax         *= 6.2831855f;
        this.stabiRollGain             = settings.getFloatArrays3("StabiRollGain");
        this.stabiRollHeadingHoldGain  = settings.getFloatArrays3("StabiRollHeadingHoldGain");
        this.stabiRollSensorQuality    = settings.getFloat("StabiRollSensorQuality", false, 0.0f);
        this.stabiRollRateMax          = settings.getFloat("StabiRollRateMax", false, 0.0f);
        this.stabiRollRateMax         *= 6.283185307179586;
        this.stabiRollFeedForwardFactors = new float[4];
        // "2" inherits the base value, "3" inherits "2" and "A" inherits the base value, so with
        // only StabiRollFeedForwardFactor set to 0.3 all four entries become 0.3; the nick factors
        // below follow the same chain.
        this.stabiRollFeedForwardFactors[0]  = settings.getFloat("StabiRollFeedForwardFactor", false,  0.0f);
        this.stabiRollFeedForwardFactors[1]  = settings.getFloat("StabiRollFeedForwardFactor2", false, stabiRollFeedForwardFactors[0]);
        this.stabiRollFeedForwardFactors[2]  = settings.getFloat("StabiRollFeedForwardFactor3", false, stabiRollFeedForwardFactors[1]);
        this.stabiRollFeedForwardFactors[3]  = settings.getFloat("StabiRollFeedForwardFactorA", false, stabiRollFeedForwardFactors[0]);
        this.stabiNickFeedForwardFactors = new float[4];
        this.stabiNickFeedForwardFactors[0]  = settings.getFloat("StabiNickFeedForwardFactor", false,  0.0f);
        this.stabiNickFeedForwardFactors[1]  = settings.getFloat("StabiNickFeedForwardFactor2", false, stabiNickFeedForwardFactors[0]);
        this.stabiNickFeedForwardFactors[2]  = settings.getFloat("StabiNickFeedForwardFactor3", false, stabiNickFeedForwardFactors[1]);
        this.stabiNickFeedForwardFactors[3]  = settings.getFloat("StabiNickFeedForwardFactorA", false, stabiNickFeedForwardFactors[0]);
        vStabiPitchFactor         = settings.getFloat("VStabiPitchFactor", false, 1.0f);
        vStabiExpoModeSwashplate  = settings.getInt("VStabiExpoModeSwashplate", false, 0);
        vStabiExpoModeYaw         = settings.getInt("VStabiExpoModeYaw", false, 0);
        // A new SmokeEmitterSet is created on each call and loads its own tags from the same
        // settings.
        this.sensorSettings        = new SmokeEmitterSet();
        this.sensorSettings.loadSmokes(settings);
        this.accGainAngle          = settings.getFloat("AccGainAngle", true, 0.0f);
        this.accGainOmega          = settings.getFloat("AccGainOmega", true, 0.0f);
        this.accMaxAngle           = settings.getFloat("AccMaxAngle", true, 0.0f)/180.0f*3.1415927f;
        // Camera position and angle
        cameraPosition = settings.getFloatArray("CameraPosition", ",", false);
        // Any count other than three is replaced by a point at maxBladeRadius along the first
        // axis, so maxBladeRadius must be loaded before this step.
        if (this.cameraPosition.length != 3)
        { // we provide a default camera position
            cameraPosition = new float[3];
            cameraPosition[0] = this.maxBladeRadius;
            cameraPosition[1] = 0.0f;
            cameraPosition[2] = 0.0f;
        }
        // Camera angle in degrees, converted to radians. Default = 0
        cameraAngle = 0.017453292f*settings.getFloat("CameraAngle", false, 0.0f);
        hoverAlgorithmIndex         = settings.getInt("HoverAlgorithmIndex", false, -1);
        promenadeAlgorithmIndex     = settings.getInt("PromenadeAlgorithmIndex", false, -1);
        rescueAlgorithmIndex        = settings.getInt("RescueAlgorithmIndex", false, -1);
    }
    
    
    /**
     * Returns four ints in base, "2", "3", "A" order, each 0 when its tag is absent; for
     * NickTrimInt2 it reads NickTrimInt2, NickTrimInt22, NickTrimInt23 and NickTrimInt2A.
     */
    private static int[] readIntSet(final XmlConfig2 settings, final String tag)
    {
        final int[] t = new int[4];
        t[0] = settings.getInt(tag, false, 0);
        t[1] = settings.getInt(tag+"2", false, 0);
        t[2] = settings.getInt(tag+"3", false, 0);
        t[3] = settings.getInt(tag+"A", false, 0);
        return t;
    }
    
    /**
     * The base tag's value, or def when it is absent, becomes the fallback for the three suffixed
     * tags; with NickDualRate 80 and no NickDualRate2 all four entries are 80, and with no tags at
     * all they are 100.
     */
    private static int[] readIntSetWithDefault(final XmlConfig2 settings, final String tag, final int def)
    {
        final int[] t = new int[4];
        final int d = settings.getInt(tag, false, def);
        t[0] = settings.getInt(tag, false, d);
        t[1] = settings.getInt(tag+"2", false, d);
        t[2] = settings.getInt(tag+"3", false, d);
        t[3] = settings.getInt(tag+"A", false, d);
        return t;
    }
    
    /**
     * A list of any length other than five is reported on standard output and replaced by five
     * zeros, so callers can copy indexes 0 to 4 without further checks.
     */
    private static int[] readFiveValueCurve(final XmlConfig2 settings, final String tag)
    {
        int [] c = settings.getIntArray(tag, ",", true);
        if (c.length != 5)
        {
            System.out.println("Problems while reading tag " + tag + ". Expecting 5 values");
            c = new int[5];
        }
        return c;
    }
    
}
