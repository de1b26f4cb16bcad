/*
 * Reads a helicopter's flight parameters from an XmlConfig2 document into the fields of
 * HelicopterModel, converting degrees to radians and revolutions per minute to radians per second
 * along the way. loadParameters is the single entry point, and it fills the fields in a fixed
 * order because later values derive from earlier ones. For example, the throttle-curve defaults
 * depend on the rotor speeds, and the default stall speed depends on the average maximal rotor
 * speed. Per-set settings become four-slot arrays indexed as base set, set 2, set 3 and set A,
 * built by loadPerSetValues and loadPerSetValuesWithDefault. Five-point pitch and throttle curves
 * come through loadCurve.
 */
package net.ZaldeVel.flight;

import java.util.Vector;

import net.ZaldeVel.rotor.RotorBlade;
import net.ZaldeVel.rotor.SmokeEmitterSet;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.settings.XmlConfig2;

import org.openmali.vecmath2.Vector3f;

public final class HelicopterModel
{

	/**
	 * Fallback for the GroundEffectIntensity tag when loadParameters finds none; shared by all
	 * instances.
	 */
	private static float defaultGroundEffectIntensity = 1;
	/**
	 * Fallback for the GroundEffectExponent tag, used the same way as the intensity default above.
	 */
	private static float defaultGroundEffectExponent = 1;
	
	protected float mass;

	protected Vector3f rotorHeadPosition;

	protected Vector3f rotorHeadPosition2;

	protected float inertiaXX;

	protected float inertiaYY;

	protected float inertiaZZ;

	protected float inertiaXY;

	protected RotorBlade[] faces;

	protected float[] mainRotorPosition;

	/**
	 * Stored in radians per second after loadParameters converts the degrees-per-second input;
	 * default input is 1000, about 17.45 rad/s.
	 */
	protected float servoMaxSpeed;
	/**
	 * Stored in radians; the input is degrees with a default of 0.
	 */
	protected float servoClearance;

	//from here on: settings for blade models
	protected int numberOfBlades;

	protected float chordLengthBlade;

	protected float maxRadiusBlade;

	protected float minRadiusBlade;

	protected float massBlade;

	/**
	 * Two entries, [min, max], already in radians. Index 0 decides which pitch-curve construction
	 * is used, and index 1 scales maxDiffPitch.
	 */
	protected float[] pitchAngleMinMax;

	protected float[] bladeRollAngleMinMax;

	protected float[] bladeNickAngleMinMax;

	/**
	 * Rotor speed in radians per second that a throttle value of +100 maps to. Throttle t gives
	 * 0.005 * (t + 100) * nominalRotorSpeed, so -100 gives zero.
	 */
	protected float nominalRotorSpeed;	

	/**
	 * Mean of the two per-curve maximal rotor speeds. It also supplies the default stall speed.
	 */
	protected float averageMaxRotorOmega;

	/**
	 * Larger of the same two per-curve maxima that averageMaxRotorOmega averages.
	 */
	private float maxRotorOmega;

	/**
	 * Normalised to exactly -1 or +1; any configured value of zero or above becomes +1.
	 */
	protected int senseOfOrientation;

	protected float engineFrequencyRatio;

	protected float multiplicatorMainRotorInertia;

	protected float multiplicatorAirResistanceM;

	protected float multiplicatorAirResistanceN;

	protected float multiplicatorRotorTorque;

	protected float gearFrictionCoefficientNormal;

	protected float gearFrictionCoefficientAutorotation;

	protected float multiplicatorRotorLift;

	protected float multiplicatorRotorLiftAutorotation;

	protected float additionalLinearAirResistance;

	protected float additionalLinearPitchAirResistance;

	protected float factorAirResistanceDuringStall;

	protected float stallAngle;

	protected float stallRevPerMin;

	protected float tipLossFactor;
	protected float verticalClimbFactor;
	protected float multiplicatorStallLift;

	/**
	 * Four rows of five points, holding the base curve, curve 2, curve 3 and curve A in that
	 * order.
	 */
	protected int[][] pitchCurves;

	/**
	 * Same four-by-five layout as pitchCurves, on a -100 to 100 throttle scale.
	 */
	protected int[][] throttleCurves;

	/**
	 * Four entries per setting, in the order base, 2, 3, A; the dual-rate, dead-band and trim
	 * arrays below follow the same order.
	 */
	protected int nickExpo[];

	protected int rollExpo[];

	protected int yawExpo[];
	
	protected int nickDualRate[];

	protected int rollDualRate[];

	protected int yawDualRate[];
	
	protected int nickDeadBand[];

	protected int rollDeadBand[];

	protected int yawDeadBand[];

	protected int pitchTrim[];

	protected int nickTrim[];

	protected int rollTrim[];

	protected int yawTrim[];

	/**
	 * True only when all five paddle tags are present; the paddle values are still read with
	 * defaults when it is false.
	 */
	protected boolean hasPaddleSystem;

	protected float massPaddle;

	protected float massFlybar;

	protected float lengthFlybar;

	/**
	 * Read with a default of 0.00001 when the AreaPaddle tag is missing.
	 */
	protected float areaPaddle;

	/**
	 * Two entries in radians, read only when hasPaddleSystem is true; otherwise loadParameters
	 * does not assign it.
	 */
	protected float[] hillerRollAngleMinMax;

	protected float[] hillerNickAngleMinMax;

	protected float paddlePitchFactor;

	//Percentage of mainrotors radius when the swashplate crashes
	protected float mainRotorCrashSizePercentage;

	protected float yawRateMax;

	protected Vector gyroGain;

	protected Vector gyroHeadingHoldGain;

	protected float gyroSensorQuality;

	protected Vector stabiNickGain;

	protected Vector stabiNickHeadingHoldGain;

	protected float stabiNickSensorQuality;

	protected float stabiNickRateMax;

	/**
	 * Four factors in base, 2, 3, A order. Missing entries fall back along a chain: set 2 and set
	 * A take the base value, and set 3 takes set 2's value.
	 */
	protected float[] stabiNickFeedForwardFactors;

	protected float nickDynamic;

	protected float pitchDynamic;

	protected float rollDynamic;

	protected Vector stabiRollGain;

	protected Vector stabiRollHeadingHoldGain;

	protected float stabiRollSensorQuality;

	protected float stabiRollRateMax;

	protected float[] stabiRollFeedForwardFactors;

	protected float timeFactor;

	protected float multiplicatorNickRollPower;

	protected float factorRollNickCouplingForwardFlight;

	protected float[] omegaTorqueData;

	/**
	 * Radians, converted from the RotorPhaseShiftDegrees tag.
	 */
	protected float rotorPhaseShift;

	protected float rotorHeadStiffnessTimeConstant;

	protected float rotorHeadStiffnessDifferential;

	protected float rotorHeadStiffnessDamping;

	protected float rotorHeadStiffnessMinimalDamping;

	/**
	 * Radians per second, converted from a revolutions-per-minute input.
	 */
	protected float rotorHeadStiffnessMinimalOmega;

	protected float rotorHeadStiffnessNickRollCoupling;

	/**
	 * Radians. It is a percentage of the maximal pitch angle: 12 degrees (0.2094 rad) at the
	 * default 15 percent gives about 0.0314 rad.
	 */
	protected float maxDiffPitch;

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
	protected float eulerFlowMagicNumber1;
	protected float eulerFlowMagicNumber11;
	protected float[] eulerFlowMagicNumbers2;
	protected float[] eulerFlowMagicNumbers2Autorotation;
	protected float eulerFlowMagicNumber3;
	protected float eulerFlowMagicNumber4;
	protected float factorVortexDiffusion;
	protected float factorVortexIntensity;
	protected float vStabiPitchFactor;
	protected int vStabiExpoModeYaw;
	protected int vStabiExpoModeSwashplate;

	/**
	 * Created at construction and filled in place by readHookPositions, so these are not null even
	 * before loading.
	 */
	protected Vector sensorCurveX = new Vector();
	protected Vector sensorCurveY = new Vector();

	private float bladeSound;
	private float bladeSoundExpo;
	private float rotorHeadInstabilityTimeConstant;
	private float rotorHeadInstabilityOmega;
	private float rotorHeadInstabilityAmplitude;

	//Smoke emitter
	public SmokeEmitterSet stabilizerSettings;

	//Position of camera relative to the origin of the helicopter as given in XML
	public float[] cameraPosition;
	/**
	 * Radians, converted from degrees with the factor 0.017453292 (pi/180).
	 */
	public float cameraAngle;
	
	/**
	 * Each of these three indices is -1 when its tag is absent.
	 */
	protected int hoverAlgorithmIndex;
	protected int promenadeAlgorithmIndex;
	protected int rescueAlgorithmIndex;
	
	/**
	 * Every field is filled from config in one pass. The order of steps matters: rotor speeds must
	 * be known before the throttle defaults, averageMaxRotorOmega before the stall default, and
	 * pitchAngleMinMax and maxRadiusBlade before maxDiffPitch and the camera fallback.
	 */
	final void loadParameters(final XmlConfig2 config)
	{
		mainRotorPosition = config.getFloatArray("MainrotorPosition", ",", true);
		// The percentage becomes a fraction, so the default of 100 becomes 1.0.
		mainRotorCrashSizePercentage = config.getFloat("MainrotorCrashSizePercentage", false, 100) * 0.01f;
		timeFactor = config.getFloat("TimeFactor", false, 1.0f);
		mass = config.getFloat("Mass", true, 0.0f);
		inertiaXX = config.getFloat("Ixx", true, 0.0f);
		inertiaYY = config.getFloat("Iyy", true, 0.0f);
		inertiaZZ = config.getFloat("Izz", true, 0.0f);
		inertiaXY = config.getFloat("Ixy", true, 0.0f);
		rotorHeadPosition = config.getVector3f("RotorHeadPosition");
		rotorHeadPosition2 = config.getVector3f("RotorHeadPosition2");
		numberOfBlades = config.getInt("NumberOfBlades", true, 0);
		maxRadiusBlade = config.getFloat("MaxRadiusBlade", true, 0.0f);
		minRadiusBlade = config.getFloat("MinRadiusBlade", true, 0.0f);
		chordLengthBlade = config.getFloat("ChordLengthBlade", true, 0.0f);
		massBlade = config.getFloat("MassBlade", true, 0.0f);

		senseOfOrientation = config.getInt("SenseOfOrientation", true, 0);
		if(senseOfOrientation < 0)
		{
			senseOfOrientation = -1;
		}
		else
		{
			senseOfOrientation = 1;
		}

		multiplicatorMainRotorInertia = config.getFloat("MultiplicatorMainRotorInertia",
					true, 0.0f);

		// Input is in degrees, the expected values in radians!
		pitchAngleMinMax = config.getFloatArray("PitchAngleMinMax", ",", true);
		// The array is read as required and indexed at 0 and 1 without a length check, so it needs
		// at least two values.
		pitchAngleMinMax[0] = (float)(pitchAngleMinMax[0] * (Math.PI/180));
		pitchAngleMinMax[1] = (float)(pitchAngleMinMax[1] * (Math.PI/180));

		// Input is in degrees, the expected values in radians!
		bladeRollAngleMinMax = config.getFloatArray("BladeRollAngleMinMax", ",", true);
		bladeRollAngleMinMax[0] = (float)(bladeRollAngleMinMax[0] * (Math.PI/180));
		bladeRollAngleMinMax[1] = (float)(bladeRollAngleMinMax[1] * (Math.PI/180));

		// Input is in degrees, the expected values in radians!
		bladeNickAngleMinMax = config.getFloatArray("BladeNickAngleMinMax", ",", true);
		bladeNickAngleMinMax[0] = (float)(bladeNickAngleMinMax[0] * (Math.PI/180));
		bladeNickAngleMinMax[1] = (float)(bladeNickAngleMinMax[1] * (Math.PI/180));


		// Set nickExpo:
		nickExpo = loadPerSetValuesWithDefault(config, "NickExpo", 0);
		nickDualRate = loadPerSetValuesWithDefault(config, "NickDualRate", 100);
		nickDeadBand = loadPerSetValuesWithDefault(config, "NickDeadBand", 11);

		// Set rollExpo:
		rollExpo = loadPerSetValuesWithDefault(config, "RollExpo", 0);
		rollDualRate = loadPerSetValuesWithDefault(config, "RollDualRate", 100);
		rollDeadBand = loadPerSetValuesWithDefault(config, "RollDeadBand", 11);

		// Captured after the radian conversion above. minPitch is simply lowPitch, kept under a
		// second name for the curve code below.
		float lowPitch  = pitchAngleMinMax[0];
		float highPitch = pitchAngleMinMax[1];
		float minPitch  = lowPitch;

		// Reading the sets of pichcurves:
		int myPitchCurves[][] = new int[4][5];
		// An explicit PitchCurve replaces the dual-rate/expo construction entirely. Only row 0 is
		// built here; the other rows fall back to it or to each other below.
		if(config.hasTag("PitchCurve"))
		{
			// Set values using "PitchCurve" entry and don't care about dualrate and expo at all
			int inPitchCurve[] = loadCurve(config, "PitchCurve");
			for(int i = 0; i < 5; i++)
			{
				myPitchCurves[0][i] = inPitchCurve[i];
			}
		}
		else
		{
			// Set values using dualrates and expo when tags "PitchCurve" is not found
			int dualRate = config.getInt("PitchDualRate", false, 100);
			int expo = config.getInt("PitchExpo", false, 0);
			// Every curve input is divided by highPitch, so the maximal pitch maps to 1.0.
			float scaleBySign = highPitch;
			if(minPitch < 0.0f)
			{
				//
				// Set curve with positive values first
				//

				for(int i = 2; i < 5; i++)
				{
					// Points 2, 3 and 4 receive inputs 0, 0.5 and 1.0 for the positive side. Each
					// result of WheelDynamics.tireForce is multiplied by 100 and truncated to int.
					myPitchCurves[0][i] = (int) (
						WheelDynamics.tireForce(0.5f * (i-2) * (highPitch / scaleBySign), dualRate, expo, 0)
						* 100.0f);
				}

				//Mirror this at x-axis
				for(int i = 1; i < 3; i++)
				{
					// Points 1 and 0 receive 0.5 and 1.0 times minPitch/highPitch. For min -10
					// degrees and max 10 degrees, the inputs are -0.5 and -1.0, so the curve is
					// centred at point 2.
					myPitchCurves[0][2-i] = (int) (
						WheelDynamics.tireForce(0.5f * i * (minPitch / scaleBySign), dualRate, expo, 0)
						* 100.0f);
				}
			}
			else
			{
				//
				// both min pitch and max pitch are positive
				//

				for(int i = 0; i < 5; i++)
				{
					// When minPitch is not negative, the five inputs step evenly from min to max
					// over highPitch. For min 2 and max 10, they are 0.2, 0.4, 0.6, 0.8 and 1.0.
					myPitchCurves[0][i] = (int) (
						(WheelDynamics.tireForce( (minPitch + 0.25f * i * (highPitch - minPitch))
							/ scaleBySign, dualRate, expo, 0)
						) * 100.0f);
				}
			}
		}

		//Check for Curve2.
		if(config.hasTag("PitchCurve2"))
		{
			int inPitchCurve[] = loadCurve(config, "PitchCurve2");
			for(int i = 0; i < 5; i++)
			{
				myPitchCurves[1][i] = inPitchCurve[i];
			}
		}
		else
		{
			// Just copy the values from the first row.
			for(int i = 0; i < 5; i++)
			{
				// Row 1 copies row 0 when PitchCurve2 is absent. Row 2 then copies row 1, and row
				// A copies row 0, so missing sets inherit along that chain.
				myPitchCurves[1][i] = myPitchCurves[0][i];
			}
		}
		//Check for Curve3.
		if(config.hasTag("PitchCurve3"))
		{
			int inPitchCurve[] = loadCurve(config, "PitchCurve3");
			for(int i = 0; i < 5; i++)
			{
				myPitchCurves[2][i] = inPitchCurve[i];
			}
		}
		else
		{
			// Just copy the values from the second row.
			for(int i = 0; i < 5; i++)
			{
				myPitchCurves[2][i] = myPitchCurves[1][i];
			}
		}
		//Check for CurveA.
		if(config.hasTag("PitchCurveA"))
		{
			int inPitchCurve[] = loadCurve(config, "PitchCurveA");
			for(int i = 0; i < 5; i++)
			{
				myPitchCurves[3][i] = inPitchCurve[i];
			}
		}
		else
		{
			// Just copy the values from the first row.
			for(int i = 0; i < 5; i++)
			{
				myPitchCurves[3][i] = myPitchCurves[0][i];
			}
		}
		//Finally, store the curves in the properly named instance var.
		pitchCurves = myPitchCurves;

		// Both stay 0 when RotorRevPerMin100 is given; the throttle loop further down then derives
		// them from the curves alone.
		float maxOmegaCurve1, maxOmegaCurve2;
		maxOmegaCurve1 = maxOmegaCurve2 = 0.0f;

		//Read the rotor RPM values next
		if(config.hasTag("RotorRevPerMin100"))
		{
			//Take RotorRevPerMin100 as the value for the nominal rotor omega
			nominalRotorSpeed = config.getFloat("RotorRevPerMin100", true, 0.0f);
			// Converts revolutions per minute to radians per second: 2000 rpm becomes about 209.44
			// rad/s.
			nominalRotorSpeed = (float)(nominalRotorSpeed * (Math.PI/30));
		}
		else
		{
			//Use the RotorRevPerMin information
			float inRotorRPM[] = config.getFloatArray("RotorRevPerMin", ",", true);
			if(inRotorRPM.length <= 0) 
			{
				System.err.println("Value for RotorRevPerMin and RotorRevPerMin100 is missing");
				//fill the array with something to keep the simulation somewhat functional.
				inRotorRPM = new float[1];
				inRotorRPM[0] = 1800;
			}
			
			float inValueRPM1 = 0.0f;
			float inValueRPM2 = 0.0f;
			
			// Set the values for the rpm: Get the values for the first curve.
			if(inRotorRPM.length > 0)
			{
				inValueRPM1 = inRotorRPM[0];
			}
			// Set the values for the rpm: Get the values for the second curve.
			if(inRotorRPM.length > 1)
			{
				inValueRPM2 = inRotorRPM[1];
			}
			else
			{
				// A single RPM value serves both curves.
				inValueRPM2 = inValueRPM1;
			}
			
			
			float maxOmega1 = (float)(inValueRPM1 * (Math.PI/30));
			float maxOmega2 = (float)(inValueRPM2 * (Math.PI/30));
			
			// The second value is taken as 85 percent of nominal, matching throttle 70. With
			// "1500,1800", maxOmega2 is 188.50 rad/s and nominalRotorSpeed is 188.50 / 0.85, about
			// 221.76.
			nominalRotorSpeed = maxOmega2 / 0.85f;
			maxOmegaCurve1 = maxOmega1;
			maxOmegaCurve2 = maxOmega2;
		}

		//Again, read all three throttle curves
		int myThrottleCurves[][] = new int[4][5];
		if(config.hasTag("ThrottleCurve"))
		{
			// Read "ThrottleCurve" parameter
			int localThrottleCurve[] = loadCurve(config, "ThrottleCurve");
			for(int i = 0; i < 5; i++)
			{
				myThrottleCurves[0][i] = localThrottleCurve[i];
			}
		}
		else
		{
			// No "ThrottleCurve" parameter was found. Just create a value that ensures
			// the best rotor omega possible in idle mode.
			int valueToUse = 30;
			if(maxOmegaCurve1 > 0.0f)
			{
				// This inverts the throttle mapping to hit maxOmegaCurve1. With 1500 rpm (157.08
				// rad/s) and nominal 221.76, the result is round(100 * (-1 + 314.16 / 221.76)) =
				// 42. Without an RPM list, it stays 30.
				valueToUse = Math.round(100.0f * (-1.0f + maxOmegaCurve1 * 2.0f / nominalRotorSpeed));
			}
			for(int i = 0; i < 5; i++)
			{
				myThrottleCurves[0][i] = valueToUse;
			}
		}
		if(config.hasTag("ThrottleCurve2"))
		{
			// Read "ThrottleCurve2" parameter
			int localThrottleCurve[] = loadCurve(config, "ThrottleCurve2");
			for(int i = 0; i < 5; i++)
			{
				myThrottleCurves[1][i] = localThrottleCurve[i];
			}
		}
		else
		{
			// No "ThrottleCurve2" parameter was found. Just create a valiue that ensures
			// the best rotor omega possible in hold mode.
			int valueToUse = 70;
			if(maxOmegaCurve2 > 0.0f)
			{
				// The same inversion for curve 2 gives exactly 70 in the RotorRevPerMin case,
				// because nominal was defined as maxOmega2 / 0.85.
				valueToUse = Math.round(100.0f * (-1.0f + maxOmegaCurve2 * 2.0f / nominalRotorSpeed));
			}
			for(int i = 0; i < 5; i++)
			{
				myThrottleCurves[1][i] = valueToUse;
			}
		}
		if(config.hasTag("ThrottleCurve3"))
		{
			// Read "ThrottleCurve3" parameter
			int localThrottleCurve[] = loadCurve(config, "ThrottleCurve3");
			for(int i = 0; i < 5; i++)
			{
				myThrottleCurves[2][i] = localThrottleCurve[i];
			}
		}
		else
		{
			// Just copy the values from the second row.
			for(int i = 0; i < 5; i++)
			{
				// Row 2 copies row 1 when ThrottleCurve3 is absent.
				myThrottleCurves[2][i] = myThrottleCurves[1][i];
			}
		}
		if(config.hasTag("ThrottleCurveA"))
		{
			//Throttle curve A is (mostly) for autorotation. So set its default to zero motor power
			int localThrottleCurve[] = loadCurve(config, "ThrottleCurveA");
			for(int i = 0; i < 5; i++)
			{
				myThrottleCurves[3][i] = localThrottleCurve[i];
			}
		}
		else
		{
			// Just set zero motor power for the throttle curve
			int valueToUse = -100;
			for(int i = 0; i < 5; i++)
			{
				myThrottleCurves[3][i] = valueToUse;
			}
		}

		//Finally, we have to ensure that we calculate the maximal rotor omega correctly
		for(int i = 0; i < 5; i++)
		{
			// Throttle runs from -100 to 100, which maps linearly to 0 up to nominalRotorSpeed.
			// For example, t = 70 gives 0.85 * nominal.
			if((0.005 * ((double)myThrottleCurves[0][i] + 100) * (double)nominalRotorSpeed) > maxOmegaCurve1)
			{
				maxOmegaCurve1 = 0.005f * ((float)myThrottleCurves[0][i] + 100) * nominalRotorSpeed;
			}
			if((0.005 * ((double)myThrottleCurves[1][i] + 100) * (double)nominalRotorSpeed) > maxOmegaCurve2)
			{
				maxOmegaCurve2 = 0.005f * ((float)myThrottleCurves[1][i] + 100) * nominalRotorSpeed;
			}
		}
		// In the same example, the average is about (157.45 + 188.50) / 2 = 172.97 rad/s and
		// maxRotorOmega is 188.50. Only rows 0 and 1 feed these values.
		averageMaxRotorOmega = 0.5f * (maxOmegaCurve1 + maxOmegaCurve2);
		maxRotorOmega = maxOmegaCurve1;
		if(maxOmegaCurve2 > maxRotorOmega) maxRotorOmega = maxOmegaCurve2;

		//Set the throttle curves to the just calculated values
		throttleCurves = myThrottleCurves;

		// Set trims:
		pitchTrim = loadPerSetValues(config, "PitchTrimInt2");
		nickTrim = loadPerSetValues(config, "NickTrimInt2");
		rollTrim = loadPerSetValues(config, "RollTrimInt2");
		yawTrim = loadPerSetValues(config, "YawTrimInt2");

		multiplicatorRotorLift =
				config.getFloat("MultiplicatorRotorLift", true, 0.0f);

		multiplicatorRotorLiftAutorotation =
				config.getFloat("MultiplicatorRotorLiftAutorotation", true, 0.0f);

		multiplicatorAirResistanceM =
				config.getFloat("MultiplicatorAirResistanceM", true, 0.0f);

		multiplicatorAirResistanceN =
				config.getFloat("MultiplicatorAirResistanceN", true, 0.0f);

		stallAngle = config.getFloat("StallAngle", false, 0.0f);
		//Convert stallAngle to radians
		if(stallAngle > 0)
		{
			stallAngle  = (float)(stallAngle * (Math.PI/180));
		}
		
		// By default set the stall rpm to the average maximal rotor rpm.
		float defaultStallRpm = averageMaxRotorOmega * 30.0f / (float)Math.PI;
		stallRevPerMin = config.getFloat("StallRevPerMin", false, defaultStallRpm);
		//Convert stallRevPerMin to radians per second
		stallRevPerMin =(float) (stallRevPerMin * (Math.PI/30.0f));

		multiplicatorNickRollPower =
				config.getFloat("MultiplicatorNickRollPower", true, 0.0f);

		additionalLinearAirResistance =
				config.getFloat("AdditionalLinearAirResistance", false, 0.0f);

		additionalLinearPitchAirResistance =
				config.getFloat("AdditionalLinearPitchAirResistance", false, 0.0f);

		factorAirResistanceDuringStall =
				config.getFloat("FactorAirResistanceDuringStall", false, 1.0f);

		groundEffectExponent = config.getFloat("GroundEffectExponent", false, defaultGroundEffectExponent);
		groundEffectIntensity = config.getFloat("GroundEffectIntensity", false, defaultGroundEffectIntensity);
		tipLossFactor = config.getFloat("TipLossFactor", false, 1.0f);
		verticalClimbFactor = config.getFloat("VerticalClimbFactor", false, 1.0f);

		multiplicatorRotorTorque =
				config.getFloat("MultiplicatorRotorTorque", true, 0.0f);

		eulerFlowMagicNumber1 = config.getFloat("EulerFlowMagicNumber1", true, 0.0f);
		// EulerFlowMagicNumber11 defaults to the value just read for EulerFlowMagicNumber1.
		eulerFlowMagicNumber11 = config.getFloat("EulerFlowMagicNumber11", false, eulerFlowMagicNumber1);

		if(config.hasTag("EulerFlowMagicNumber2"))
		{
			eulerFlowMagicNumbers2 = config.getFloatArray("EulerFlowMagicNumber2", ",", true);
		} else {
			//Fill in default values from the older default values for reverse compatibility
			eulerFlowMagicNumbers2 = new float[1];
			eulerFlowMagicNumbers2[0] = 0.6f;
		}

		if(config.hasTag("EulerFlowMagicNumber2Autorotation"))
		{
			eulerFlowMagicNumbers2Autorotation = config.getFloatArray("EulerFlowMagicNumber2Autorotation", ",", true);
		} else {
			//Just take the other array to keep the values identical
			eulerFlowMagicNumbers2Autorotation = eulerFlowMagicNumbers2.clone();
		}

		eulerFlowMagicNumber3 = config.getFloat("EulerFlowMagicNumber3", false, 1.0f);
		eulerFlowMagicNumber4 = config.getFloat("EulerFlowMagicNumber4", false, 1.0f);
		//Read factor for vortex diffusion
		factorVortexDiffusion = config.getFloat("FactorVortexDiffusion", false, 0.2f);
		// Negative diffusion is clamped to 0. Intensity below is forced to 1.0 both above 1 and
		// below 0.
		if(factorVortexDiffusion < 0) factorVortexDiffusion = 0.0f;
		//Read factor for vortex intensity
		factorVortexIntensity = config.getFloat("FactorVortexIntensity", false, 1.0f);
		//Apply some limits..
		if(factorVortexIntensity > 1) factorVortexIntensity = 1.0f;
		if(factorVortexIntensity < 0) factorVortexIntensity = 1.0f;

		factorRollNickCouplingForwardFlight =
			config.getFloat("FactorRollNickCouplingForewardFlight", false, 0.0f);

		rotorHeadStiffnessTimeConstant =
			config.getFloat("RotorHeadStiffnessTimeConstant", false, 0.01f);

		rotorHeadStiffnessDifferential =
			config.getFloat("RotorHeadStiffnessDifferential", false, 0.0f);

		rotorHeadStiffnessDamping =
			config.getFloat("RotorHeadStiffnessDamping", false, 0.75f);

		rotorHeadStiffnessMinimalDamping =
			config.getFloat("RotorHeadStiffnessMinimalDamping", false, 0.2f);

		rotorHeadStiffnessMinimalOmega =
			config.getFloat("RotorHeadStiffnessMinimalOmega", false, 0.0f);
		// Converts revolutions per minute to radians per second.
		rotorHeadStiffnessMinimalOmega =(float)(rotorHeadStiffnessMinimalOmega * (Math.PI/30.0f));

		rotorHeadStiffnessNickRollCoupling =
			config.getFloat("RotorHeadStiffnessNickRollCoupling", false, 0.0f);

		rotorHeadInstabilityTimeConstant =
			config.getFloat("RotorHeadInstabilityTimeConstant", false, 2.0f);

		//Minimal threshold!
		if(rotorHeadInstabilityTimeConstant < 0.01f)
		{
			// Clamped from below at 0.01.
			rotorHeadInstabilityTimeConstant = 0.01f;
		}

		rotorHeadInstabilityAmplitude =
			config.getFloat("RotorHeadInstabilityAmplitude", false, 0.0f);

		// RPM to radians per second; the default 600 gives about 62.83 rad/s.
		rotorHeadInstabilityOmega =
			config.getFloat("RotorHeadInstabilityRPM", false, 600.0f) * (2*(float)Math.PI) / 60;

		rotorPhaseShift = config.getFloat("RotorPhaseShiftDegrees", false, 0.0f);

		rotorPhaseShift =(float)(rotorPhaseShift * (Math.PI/180));

		multiplicatorStallLift =
			config.getFloat("MultiplicatorStallLift", false, 1.0f);

		// Starts true, and any of the five missing tags below clears it; each value is still read,
		// with its own default.
		hasPaddleSystem = true;
		if(!config.hasTag("PaddlePitchFactor"))
		{
			hasPaddleSystem = false;
		}
		paddlePitchFactor = config.getFloat("PaddlePitchFactor", false, 0.0f);
		
		
		if(!config.hasTag("MassPaddle"))
		{
			hasPaddleSystem = false;
		}
		massPaddle = config.getFloat("MassPaddle", false, 0.01f);
		
		if(!config.hasTag("MassFlybar"))
		{
			hasPaddleSystem = false;
		}
		massFlybar = config.getFloat("MassFlybar", false, 0.01f);
		
		if(!config.hasTag("LengthFlybar"))
		{
			hasPaddleSystem = false;
		}
		lengthFlybar = config.getFloat("LengthFlybar", false, 0.1f);
		
		if(!config.hasTag("AreaPaddle"))
		{
			hasPaddleSystem = false;
		}
		areaPaddle = config.getFloat("AreaPaddle", false, 0.00001f);

		if(hasPaddleSystem)
		{
			hillerRollAngleMinMax = config.getFloatArray(
						"HillerRollAngleMinMax", ",", true);//roll -> Angle1
			// Degrees to radians, using the factor 0.017453292 (pi/180). The array is indexed at 0
			// and 1, so it needs two values.
			hillerRollAngleMinMax[0] *= 0.017453292f;
			hillerRollAngleMinMax[1] *= 0.017453292f;
	
			hillerNickAngleMinMax = config.getFloatArray(
						"HillerNickAngleMinMax", ",", true);//nick -> Angle2
			hillerNickAngleMinMax[0] *= 0.017453292f;
			hillerNickAngleMinMax[1] *= 0.017453292f;
		}
		
		yawRateMax = config.getFloat("YawRateMax", true, 0.0f);

		gyroGain = config.getFloatArrays3("GyroGain");

		gyroHeadingHoldGain = config.getFloatArrays3("GyroHeadingHoldGain");

		gyroSensorQuality = config.getFloat("GyroSensorQuality", true, 0.0f);

		yawExpo = loadPerSetValuesWithDefault(config, "YawExpo", 0);
		yawDualRate = loadPerSetValuesWithDefault(config, "YawDualRate", 100);
		yawDeadBand = loadPerSetValuesWithDefault(config, "YawDeadBand", 11);

		engineFrequencyRatio = config.getFloat("EngineFrequencyRatio", true, 0.0f);

		// Read the array values. Here it's best to add checks for
		// correct array size in the future.
		omegaTorqueData = config.getFloatArray("OmegaTorqueData", ",", true);

		gearFrictionCoefficientNormal = config.getFloat(
			"GearFrictionCoefficientNormal", true, 0.0f);

		gearFrictionCoefficientAutorotation = config.getFloat(
			"GearFrictionCoefficientAutorotation", true, 0.0f);

		// Uses the radian value of the maximum pitch, so the result is also in radians.
		maxDiffPitch = pitchAngleMinMax[1]
			* config.getFloat("MaxDiffPitchPercentage", false, 15.0f) * 0.01f;

		// Input is in degrees/second, the expected values in radians/second!
		servoMaxSpeed = config.getFloat("ServoMaxSpeed", false, 1000.0f);
		servoMaxSpeed = (float)(servoMaxSpeed * (Math.PI/180));

		// Input is in degrees, the expected values in radians!
		servoClearance = config.getFloat("ServoClearance", false, 0.0f);
		servoClearance = (float)(servoClearance * (Math.PI/180));
		
		faces = config.parseFaces("Faces", false);
		// Falls back to config.getFaces() when parseFaces returns null.
		if(faces == null)
		{
			faces = config.getFaces();
		}
		//Additional coefficients
		verticalTailArea = config.getFloat("VerticalTailArea", true, 0.0f);

		verticalTailNormal = config.getVector3f("VerticalTailNormal");
		verticalTailPosition = config.getVector3f("VerticalTailPosition");

		horizontalTailArea = config.getFloat("HorizontalTailArea", true, 0.0f);

		horizontalTailNormal = config.getVector3f("HorizontalTailNormal");
		horizontalTailPosition = config.getVector3f("HorizontalTailPosition");

		maximalContactVelocity = config.getFloat("MaximalContactVelocity", false, 5.0f);

		stiffnessFactor = config.getFloat("StiffnessFactor", false, 1.0f);

		viscosityFactor = config.getFloat("ViscosityFactor", false, 1.0f);
		
		tangentialViscosityFactor = config.getFloat("TangentialViscosityFactor", false, 1.0f);

		bladeSound = config.getFloat("Sound1", false, 0.0f);

		// A BladeSound tag overrides Sound1. Without it, the Sound1 value (default 0) is kept.
		bladeSound = config.getFloat("BladeSound", false, bladeSound);

		bladeSoundExpo = config.getFloat("BladeSoundExpo", false, 2.0f);

		nickDynamic = config.getFloat("NickDynamic", false, 0.0f);
		rollDynamic = config.getFloat("RollDynamic", false, 0.0f);
		pitchDynamic = config.getFloat("PitchDynamic", false, 0.0f);

		// Fills the two field vectors in place rather than replacing them.
		config.readHookPositions(sensorCurveX, sensorCurveY);

		// Get gain settings for stabilizer:
		stabiNickGain = config.getFloatArrays3("StabiNickGain");
		stabiNickHeadingHoldGain = config.getFloatArrays3("StabiNickHeadingHoldGain");
		stabiNickSensorQuality = config.getFloat("StabiNickSensorQuality", false, 0.0f);
		stabiNickRateMax = config.getFloat("StabiNickRateMax", false, 0.0f);
		// Scaled by 2*pi, so an input of 1 becomes about 6.283.
		stabiNickRateMax *= (2*(float)Math.PI);

		stabiRollFeedForwardFactors = new float[4];
		stabiRollFeedForwardFactors[0] = config.getFloat("StabiRollFeedForwardFactor", false, 0.0f);
		// Each later set falls back to an earlier one: set 2 to the base, set 3 to set 2, and set
		// A to the base. For example, only StabiRollFeedForwardFactor = 0.3 yields [0.3, 0.3, 0.3,
		// 0.3].
		stabiRollFeedForwardFactors[1] = config.getFloat("StabiRollFeedForwardFactor2", false, stabiRollFeedForwardFactors[0]);
		stabiRollFeedForwardFactors[2] = config.getFloat("StabiRollFeedForwardFactor3", false, stabiRollFeedForwardFactors[1]);
		stabiRollFeedForwardFactors[3] = config.getFloat("StabiRollFeedForwardFactorA", false, stabiRollFeedForwardFactors[0]);

		stabiNickFeedForwardFactors = new float[4];
		stabiNickFeedForwardFactors[0] = config.getFloat("StabiNickFeedForwardFactor", false, 0.0f);
		stabiNickFeedForwardFactors[1] = config.getFloat("StabiNickFeedForwardFactor2", false, stabiNickFeedForwardFactors[0]);
		stabiNickFeedForwardFactors[2] = config.getFloat("StabiNickFeedForwardFactor3", false, stabiNickFeedForwardFactors[1]);
		stabiNickFeedForwardFactors[3] = config.getFloat("StabiNickFeedForwardFactorA", false, stabiNickFeedForwardFactors[0]);

		stabiRollGain = config.getFloatArrays3("StabiRollGain");
		stabiRollHeadingHoldGain = config.getFloatArrays3("StabiRollHeadingHoldGain");
		stabiRollSensorQuality = config.getFloat("StabiRollSensorQuality", false, 0.0f);
		stabiRollRateMax = config.getFloat("StabiRollRateMax", false, 0.0f);
		// The same 2*pi scaling as stabiNickRateMax.
		stabiRollRateMax =(float)( stabiRollRateMax * (2 * Math.PI));

		// read expos for virtual stabi
		vStabiPitchFactor = config.getFloat("VStabiPitchFactor", false, 1.0f);
		vStabiExpoModeSwashplate = config.getInt("VStabiExpoModeSwashplate", false, 0);
		vStabiExpoModeYaw = config.getInt("VStabiExpoModeYaw", false, 0);


		
		stabilizerSettings = new SmokeEmitterSet();
		// The smoke emitter set reads its own entries from the same config.
		stabilizerSettings.loadSmokes(config);

		cameraPosition = config.getFloatArray("CameraPosition", ",", false);
		// Any CameraPosition without exactly three values is replaced by [maxRadiusBlade * 0.5, 0,
		// 0]. This relies on maxRadiusBlade having been read earlier.
		if (cameraPosition.length != 3)
		{
			cameraPosition = new float[3];
			cameraPosition[0] = maxRadiusBlade * 0.5f;
			cameraPosition[1] = 0.0f;
			cameraPosition[2] = 0.0f;
		}
		
		cameraAngle = 0.017453292f * config.getFloat("CameraAngle", false, 0.0f);
		
		hoverAlgorithmIndex = config.getInt("HoverAlgorithmIndex", false, -1);
		promenadeAlgorithmIndex = config.getInt("PromenadeAlgorithmIndex", false, -1);
		rescueAlgorithmIndex = config.getInt("RescueAlgorithmIndex", false, -1);
	}

	/**
	 * Builds a four-slot array in base, 2, 3, A order by reading tag, tag+"2", tag+"3" and
	 * tag+"A", each defaulting to 0 independently.
	 */
	private static int[] loadPerSetValues(
		XmlConfig2 config, String tag)
	{
		int[] returnValue = new int[4];
		returnValue[0] = config.getInt(tag, false, 0);
		returnValue[1] = config.getInt(tag + "2", false, 0);
		returnValue[2] = config.getInt(tag + "3", false, 0);
		returnValue[3] = config.getInt(tag + "A", false, 0);
		return returnValue;
	}

	/**
	 * First resolves the base tag with defaultValue, then uses that result as the default for all
	 * four slots. NickDualRate = 80 with no NickDualRate2 therefore yields [80, 80, 80, 80], while
	 * no tags at all yields four copies of defaultValue.
	 */
	private static int[] loadPerSetValuesWithDefault(
		XmlConfig2 config, String tag, int defaultValue)
	{
		int aValue = config.getInt(tag, false, defaultValue);
		int[] returnValue = new int[4];
		returnValue[0] = config.getInt(tag, false, aValue);
		returnValue[1] = config.getInt(tag + "2", false, aValue);
		returnValue[2] = config.getInt(tag + "3", false, aValue);
		returnValue[3] = config.getInt(tag + "A", false, aValue);
		return returnValue;
	}

	/**
	 * Returns the five configured points. Any other count prints a message and returns five zeros,
	 * so callers can always copy indices 0 to 4.
	 */
	private static int[] loadCurve(XmlConfig2 config, String tag)
	{
		final int[] theCurve = config.getIntArray(tag, ",", true);
		if (theCurve.length != 5)
		{
			System.out.println("Problems while reading tag " + tag + ". Expecting 5 values");
			return new int[5];
		}
		
		return theCurve;
	}
}
