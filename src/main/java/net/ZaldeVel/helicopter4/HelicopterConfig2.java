package net.ZaldeVel.helicopter4;

import java.util.Vector;

import net.ZaldeVel.config.AircraftBuilder;
import net.ZaldeVel.rotor.RotorBlade;
import net.ZaldeVel.rotor.SmokeEmitterSet;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.settings.XmlConfig2;
import net.ZaldeVel.aero.flightmode.AerodynamicModel;

import org.openmali.vecmath2.Vector3f;

final public class HelicopterConfig2
{
	private static float defaultGroundEffectIntensity = 1.0f;
	private static float defaultGroundEffectExponent = 1.0f;


	protected boolean configurationX;

	/** mechanical parameters */
	public float mass;                   /** mass of helicopter [kg]*/
	public Vector3f rotorHeadPosition;
	public Vector3f rotorHeadPosition2;
	public Vector3f rotorHeadPosition3;
	public Vector3f rotorHeadPosition4;
	public float timeFactor;               /** factor for 'slow motion' and 'fast forward' */
	/** moments of inertia */
	public float ixx;                  /** moment of inertia around x-axis [kg*m^2] */
	public float iyy;                  /** moment of inertia around y-axis [kg*m^2] */
	public float izz;                  /** moment of inertia around z-axis [kg*m^2] */
	public float ixy;                  /** moment of inertia around xy-axis [kg*m^2] */

	public RotorBlade faces[];                /** mesh faces of the helicopter */
	protected float mainRotorPosition[]; /** {x,y,z} */
	protected float main2RotorPosition[]; /** {x,y,z} */
	protected float main3RotorPosition[]; /** {x,y,z} */
	protected float main4RotorPosition[]; /** {x,y,z} */
	public float tailRotorBrokenAirResistanceMultiplier;
	public float mainRotorCrashSizeFactor; /** when value is 1 mean the rotordisc radius equals the blade radius */

	/** blade properties */
	public int numberOfBlades;         /** number of blades (>=2)*/
	public float bladeChordLength;              /** chord length of blade [m] */
	public float maxBladeRadius;                    /** maximum tip radius of blade [m] */
	public float minBladeRadius;                /** minimum inner radius of blade [m] (for blade mass estimation) */
	public float bladeMass;                     /** mass of single blade [kg] */

	public float[] pitchAngleMinMax;
	public float rotorAngularVelocity; /** initial guess of required angular velocity of rotor for static thrust[rad/s] */
	public float meanRotorAngularVelocity;     /** average rotor velocity, mean of peak velocity and velocity used for manual static flight */
	private float peakRotorVelocity;        /** maximum rotor velocity */
	public float rotorTorqueMultiplier;  /** Multiplicator for torque model of rotors */

	public int[][] pitchCurves;
	public int[][] throttleCurves;
	public int[] nickExpo;
	public int[] rollExpo;
	public int[] yawExpo;
	public int[] nickDualRate;
	public int[] rollDualRate;
	public int[] yawDualRate;
	public int[] nickDeadBand;
	public int[] rollDeadBand;
	public int[] yawDeadBand;
	public int[] pitchTrim2;
	public int[] nickTrim2;
	public int[] rollTrim2;
	public int[] yawTrim2;

	private float nickRollPowerMultiplier;/** Multiplicator for rotor axis angle when near zero -> less Power Needed */
	public float groundEffectExponent; /** exponent for ground effect */
	public float groundEffectIntensity; /** intensity  factor for ground effect */

	private float eulerFlowMagicNumber1; /** number for magic formula in eulerFlow */
	private float eulerFlowMagicNumber11; /** number for magic formula in eulerFlow */
	private float eulerFlowMagicNumber2; /** number for magic formula in eulerFlow */
	private float eulerFlowMagicNumber3; /** number for magic formula in eulerFlow */
	private float eulerFlowMagicNumber4; /** number for magic formula in eulerFlow */
	private float vortexDiffusionFactor; /** diffusion speed of wingtip vortices */
	private float vortexIntensityFactor; /** viscosity of air around vortices */
	private float vortexInstabilityFactor; /** random rotation rate of vortices */
	private boolean newEulerFlow; /** Use new formula for eulerFlow */

	private float bladeSound;              /** sound emission karactersitics */
	private float bladeSoundExponent;

	private float vStabiPitchFactor;       /** factor for control of vertical stabilizer: 0.0->no stabilizer,
	 * 1.0 -> default pitch of vert stabi is 0, value < 0 -> pitch of vert stab is negative,    */
	public float yawRateMax;
	protected float gyroSensorQuality;


	/** tail -rotor */
	public float maxDiffPitch;
	/** vertical tail */
	float verticalTailArea;                /** area of vertical tail */
	Vector3f verticalTailNormal;                   /** normal(body coord) of vertical tail */
	Vector3f verticalTailPosition;                      /** position(body coord), mirrored in xz-plane */
	/** horizontal tail */
	float horizontalTailArea;            /** area of horizontal tail */
	Vector3f horizontalTailNormal;               /** normal(body coord) of horizontal tail */
	Vector3f horizontalTailPosition;
	public float maximalContactVelocity; /** maximal velocity on contact (risk of crashing detection)*/

	/** contact model */
	public float stiffnessFactor;   /** stiffness of linear contact model */
	public float viscosityFactor;   /** viscosity of linear contact model */
	public float tangentialViscosityFactor;   /** viscosity of linear contact model */
	public Vector tagNames = new Vector();
	public Vector tagValues = new Vector();

	public Vector gyroGains;
	protected Vector gyroHeadingHoldGains;  /*Saves Gains for (normal) Gyro*/
	protected Vector stabiNickGains;      /*Saves Nick-Gains for Stabi Nick*/
	protected Vector stabiNickHeadingHoldGains;/* Saves HeadingHold for Stabi Nick*/

	protected float stabiNickSensorQuality;
	public float stabiNickRateMax;/* gyroRate to send full pitch-stick-signal (6.28 means a full rotation per second)*/
	public float stabiRollRateMax;

	protected Vector stabiRollGains;      /*Saves Roll-Gains for Stabi Roll*/
	protected Vector stabiRollHeadingHoldGains;/* Saves HeadingHold for Stabi Roll*/
	protected float stabiRollSensorQuality;
	public float accGainAngle;/*autotrim for pitch/roll stab; must be >= 0.0 .. <= 1.0; 0.0 = off (manual trim); 1.0 -> full autotrim*/
	protected float accGainOmega;/*autotrim for yaw stab; must be >= 0.0 .. <= 1.0*/
	public float accMaxAngle; /*maximum angle for autopitch, rad, must be > 0.0;*//*DegreesToRadians*/
	protected float[] stabiRollFeedForwardFactors;
	protected float[] stabiNickFeedForwardFactors;

	public SmokeEmitterSet stabilizer;

	public float cameraPosition[]; /** {x,y,z} */
	public float cameraAngle; /** angle of camera orientation [rad] */

	/**
	 * Parameters defined by the underlying aerodynamic model
	 */
	public AerodynamicModel aerodynamicModel;

	public int vStabiExpoModeYaw; /** VStabi Mode Yaw Expo: 0= Yaw-Expo only, 1 = both*/
	public int vStabiExpoModeSwashplate; /** VStabi Mode Swashplate Expo: 0= Swashplate Expo only, 1 = both*/

	/** autoflip algorithm indices for each vehicle type */
	public int hoverAlgorithmIndex, /** index into enumberation of algorithm choices */
			promenadeAlgorithmIndex, /** index into enumberation of algorithm choices */
			rescueAlgorithmIndex; /** index into enumberation of algorithm choices */

	/**
	 * Loads the quadrocopter configuration from the settings
	 */
	public final void loadConfiguration(XmlConfig2 settings)
	{

		aerodynamicModel = AircraftBuilder.loadFlightModeData(settings);

		configurationX = settings.getBoolean("ConfigurationX", false, false);
		mainRotorPosition = settings.getFloatArray("MainrotorPosition", ",",  true);
		main2RotorPosition = settings.getFloatArray("Main2rotorPosition", ",",  true);
		main3RotorPosition = settings.getFloatArray("Main3rotorPosition", ",",  true);
		main4RotorPosition = settings.getFloatArray("Main4rotorPosition", ",",  true);
		// The file gives a percentage. The default of 100 gives a factor of 1, where the crash
		// disc radius equals the blade radius.
		mainRotorCrashSizeFactor = settings.getFloat("MainrotorCrashSizePercentage", false, 100.0f) * 0.01f;
		timeFactor = settings.getFloat("TimeFactor", false, 1.0f);		/** parameter slow motion */
		mass = settings.getFloat("Mass", true, 0.0f);
		ixx = settings.getFloat("Ixx", true, 0.0f);
		iyy = settings.getFloat("Iyy", true, 0.0f);
		izz = settings.getFloat("Izz", true, 0.0f);
		ixy = settings.getFloat("Ixy", true, 0.0f);
	
		rotorHeadPosition = settings.getVector3f("RotorHeadPosition");
		numberOfBlades = settings.getInt("NumberOfBlades", true, 0);
		maxBladeRadius = settings.getFloat("MaxRadiusBlade", true, 0.0f);
		minBladeRadius = settings.getFloat("MinRadiusBlade", true, 0.0f);
		bladeChordLength = settings.getFloat("ChordLengthBlade", true, 0.0f);
		bladeMass = settings.getFloat("MassBlade", true, 0.0f);
		rotorHeadPosition2 = settings.getVector3f("RotorHeadPosition2");
		rotorHeadPosition3 = settings.getVector3f("RotorHeadPosition3");
		rotorHeadPosition4 = settings.getVector3f("RotorHeadPosition4");

		pitchAngleMinMax = settings.getFloatArray("PitchAngleMinMax",
				",",  true);
		// The file gives degrees and everything below works in radians. This array must hold at
		// least two values, or indexing throws.
		pitchAngleMinMax[0] *= Math.PI / 180.0;
		pitchAngleMinMax[1] *= Math.PI / 180.0;

		nickExpo = readVariantValuesWithDefault(settings, "NickExpo", 0);
		nickDualRate = readVariantValuesWithDefault(settings, "NickDualRate", 100);
		nickDeadBand = readVariantValuesWithDefault(settings, "NickDeadBand", 11);
		rollExpo = readVariantValuesWithDefault(settings, "RollExpo", 0);
		rollDualRate = readVariantValuesWithDefault(settings, "RollDualRate", 100);
		rollDeadBand = readVariantValuesWithDefault(settings, "RollDeadBand", 11);

		{
			float minPitch = pitchAngleMinMax[0];
			float maxPitch = pitchAngleMinMax[1];

			// minPitch is also the pitch at the lowest curve point; its sign picks how the default
			// curve is spaced.
			final float pitch0 = minPitch;

			int[][] curve = new int[4][5];

			if (settings.hasTag("PitchCurve"))
			{
				int[] a = readCurveValues(settings, "PitchCurve");
				for (int j = 0; j < 5; j++)
					curve[0][j] = a[j];

			} else
			{
				final int pitchDR = settings.getInt("PitchDualRate", false, 100);
				final int pitchExpo = settings.getInt("PitchExpo", false, 0);
				// curve points are normalised to the maximum pitch
				final float factor = maxPitch;

				// With a negative minimum pitch the curve is built in two halves around point 2.
				// Points 2..4 cover 0..maxPitch and points 1..0 cover 0..minPitch, so point 2 is
				// always zero pitch before shaping.
				if (pitch0 < 0)
				{
					for (int i = 2; i < 5; i++)
					{
						// Each point is a normalised pitch shaped by dual rate and expo, then
						// scaled to an integer percent. The cast truncates toward zero.
						curve[0][i] = (int) (100 * WheelDynamics.tireForce(
								(i - 2) * 0.5f * (maxPitch / factor), pitchDR, pitchExpo, 0));
					}
					for (int i = 1; i < 3; i++)
					{
						curve[0][2 - i] = (int) (100 * WheelDynamics.tireForce(
								i * 0.5f * (pitch0 / factor), pitchDR, pitchExpo, 0));
					}

				} else
				{
					// With minPitch >= 0 the five points are spaced evenly from minPitch to
					// maxPitch. Each is divided by maxPitch, so maxPitch must not be 0.
					for (int i = 0; i < 5; i++)
					{
						curve[0][i] = (int) (100 * WheelDynamics.tireForce(
								(pitch0 + 0.25f * i * (maxPitch - pitch0)) / factor, pitchDR, pitchExpo, 0));
					}
				}
			}

			// Variants fall back in a chain: 2 copies curve 0, 3 copies curve 2's source (curve
			// 1), and A copies curve 0. This order matters because each copy reads a row filled
			// earlier.
			if (settings.hasTag("PitchCurve2"))
			{
				int[] a = readCurveValues(settings, "PitchCurve2");
				for (int j = 0; j < 5; j++)
					curve[1][j] = a[j];
			} 
			else
				for (int j = 0; j < 5; j++)
					curve[1][j] = curve[0][j];
			
			if (settings.hasTag("PitchCurve3"))
			{
				int[] a = readCurveValues(settings, "PitchCurve3");
				for (int j = 0; j < 5; j++)
					curve[2][j] = a[j];
			}
			else
				for (int j = 0; j < 5; j++)
					curve[2][j] = curve[1][j];

			if (settings.hasTag("PitchCurveA"))
			{
				int[] a = readCurveValues(settings, "PitchCurveA");
				for (int j = 0; j < 5; j++)
					curve[3][j] = a[j];
			}
			else
				for (int j = 0; j < 5; j++)
					curve[3][j] = curve[0][j];

			pitchCurves = curve;
		}

		{
			float[] m;
			float maxAngularVelocity =0, maxAngularVelocity2 = 0;
			// With RotorRevPerMin100 the two maxAngularVelocity values stay 0. So the fixed hover
			// throttles 30 and 70 apply, and the mean and peak come from the curves alone.
			if (settings.hasTag("RotorRevPerMin100"))
			{
				rotorAngularVelocity = settings.getFloat("RotorRevPerMin100", true, 0.0f);
				rotorAngularVelocity *= 2 * Math.PI / 60.0;
			}
			else 
			{
				// When RotorRevPerMin is absent or empty the speed falls back to 1800 rpm. A
				// single value is used for both speed variants.
				if ((m = settings.getFloatArray("RotorRevPerMin", ",", true)).length <= 0)
				{	
					System.err.println("Value for RotorRevPerMin and RotorRevPerMin100 is missing");
					maxAngularVelocity = 1800;
				}
				else
				{
					maxAngularVelocity = m[0];
				}

				if (m.length > 1) {maxAngularVelocity2 = m[1]; }
					else {maxAngularVelocity2 = maxAngularVelocity; }

				maxAngularVelocity *= 2*Math.PI / 60.0;
				maxAngularVelocity2 *= 2*Math.PI / 60.0;

				// rotorAngularVelocity is full-throttle speed, set 15% above the second listed rpm
				// so that rpm sits at throttle 70 on the -100..100 curve scale. For example, 1800
				// rpm is about 188.5 rad/s, giving about 221.8 rad/s.
				rotorAngularVelocity = maxAngularVelocity2 / (1-0.15f); 
			}

			int[][] curve = new int[4][5];

			if (settings.hasTag("ThrottleCurve")) 
			{
				int[] a = readCurveValues(settings, "ThrottleCurve");
				for (int j = 0; j < 5; j++) curve[0][j] = a[j];
			}
			else 
			{
				int hoverthrottle = 30;
				// Hover throttle maps the fixed speed back onto the throttle scale, where rotor
				// speed = 0.005 * (throttle + 100) * rotorAngularVelocity. With the 15% headroom,
				// a curve value of 100 gives rotorAngularVelocity and 70 gives the configured
				// speed. For example, 1500 and 1800 rpm give hover throttles of about 41 and 70.
				if (maxAngularVelocity > 0) hoverthrottle = Math.round(100 * (- 1 + maxAngularVelocity * 2 / rotorAngularVelocity));
				for (int j = 0; j < 5; j++) curve[0][j] = hoverthrottle;
			}
			if (settings.hasTag("ThrottleCurve2")) 
			{
				int[] a = readCurveValues(settings, "ThrottleCurve2");
				for (int j = 0; j < 5; j++) curve[1][j] = a[j];
			}
			else 
			{
				int hoverthrottle2 = 70;
				if (maxAngularVelocity2 > 0) hoverthrottle2 = Math.round(100 * (- 1 + maxAngularVelocity2 * 2 / rotorAngularVelocity));
				for (int j = 0; j < 5; j++) curve[1][j] = hoverthrottle2;
			}
			if (settings.hasTag("ThrottleCurve3")) 
			{
				int[] a = readCurveValues(settings, "ThrottleCurve3");
				for (int j = 0; j < 5; j++) curve[2][j] = a[j];
			}
			else
				for (int j = 0; j < 5; j++) curve[2][j] = curve[1][j];
			
			if (settings.hasTag("ThrottleCurveA")) 
			{
				int[] a = readCurveValues(settings, "ThrottleCurveA");
				for (int j = 0; j < 5; j++) curve[3][j] = a[j];
			}
			else
				for (int j = 0; j < 5; j++) curve[3][j] = -100;
					

			/*Calculation of meanRotorAngularVelocity*/
			for (int k = 0; k < 5; k++)
			{
				// Rotor speed implied by a curve point: -100 gives 0, 0 gives half, and 100 gives
				// full rotorAngularVelocity. The peaks are raised by the largest point of curves 0
				// and 1 only, while curves 2 and A are ignored.
				if (0.005 * (curve[0][k] + 100) * rotorAngularVelocity > maxAngularVelocity)
				{
					maxAngularVelocity = 0.005f * (curve[0][k] + 100) * rotorAngularVelocity;
				}

				if (0.005 * (curve[1][k] + 100) * rotorAngularVelocity > maxAngularVelocity2)
				{
					maxAngularVelocity2 = 0.005f * (curve[1][k] + 100) * rotorAngularVelocity;
				}
			}
			meanRotorAngularVelocity = (0.5f)*(maxAngularVelocity + maxAngularVelocity2);
			// Peak rotor velocity is the larger of the two per-variant maxima; the mean is their
			// average.
			peakRotorVelocity = maxAngularVelocity; if (maxAngularVelocity2 > maxAngularVelocity) peakRotorVelocity = maxAngularVelocity2;


			throttleCurves = curve;
		}


		pitchTrim2 = readVariantValues(settings, "PitchTrimInt2");
		nickTrim2 = readVariantValues(settings, "NickTrimInt2");
		rollTrim2 = readVariantValues(settings, "RollTrimInt2");
		yawTrim2 = readVariantValues(settings, "YawTrimInt2");

		nickRollPowerMultiplier = settings.getFloat("MultiplicatorNickRollPower", true, 0.0f);
		groundEffectExponent = settings.getFloat("GroundEffectExponent", false, defaultGroundEffectExponent);
		groundEffectIntensity = settings.getFloat("GroundEffectIntensity", false, defaultGroundEffectIntensity);
		rotorTorqueMultiplier = settings.getFloat("MultiplicatorRotorTorque", true, 0.0f);

		eulerFlowMagicNumber1 = settings.getFloat("EulerFlowMagicNumber1", true, 0.0f);
		// Defaults to EulerFlowMagicNumber1, so it must be read after that value.
		eulerFlowMagicNumber11= settings.getFloat("EulerFlowMagicNumber11", false,eulerFlowMagicNumber1);
		eulerFlowMagicNumber2 = settings.getFloat("EulerFlowMagicNumber2", true, 0.0f);
		eulerFlowMagicNumber3 = settings.getFloat("EulerFlowMagicNumber3", false, 1.0f);
		eulerFlowMagicNumber4 = settings.getFloat("EulerFlowMagicNumber4", false, 1.0f);
		vortexDiffusionFactor = settings.getFloat("FactorVortexDiffusion", false,
				0.3f);
		if (vortexDiffusionFactor < 0) vortexDiffusionFactor = 0;
		vortexIntensityFactor = settings.getFloat("FactorVortexIntensity", false, 0.4f);
		// Out-of-range intensity is handled unevenly: values above 1 are clamped to 1, while
		// negative values revert to the default 0.4 rather than 0.
		if (vortexIntensityFactor > 1) vortexIntensityFactor = 1;			
		if (vortexIntensityFactor < 0) vortexIntensityFactor = 0.4f;
		vortexInstabilityFactor = settings.getFloat("FactorVortexInstability", false,0.05f);
		if (vortexInstabilityFactor < 0) vortexInstabilityFactor = 0;

		newEulerFlow = settings.getBoolean("NewEulerFlow", false, false);
		yawRateMax = settings.getFloat("YawRateMax", true, 0.0f);
		gyroSensorQuality = settings.getFloat("GyroSensorQuality", true, 0.0f);

		yawExpo = readVariantValuesWithDefault(settings, "YawExpo", 0);
		yawDualRate = readVariantValuesWithDefault(settings, "YawDualRate", 100);
		yawDeadBand = readVariantValuesWithDefault(settings, "YawDeadBand", 11);

		// The percentage becomes a fraction; the default 15 gives 0.15.
		maxDiffPitch = settings.getFloat("MaxDiffRotorPercentage", false, 15.0f) * 0.01f;
		
		// Explicit Faces win; otherwise faces come from settings.getFaces().
		faces =settings.parseFaces("Faces", false);
		if (faces == null) 
			faces = settings.getFaces();

		tailRotorBrokenAirResistanceMultiplier = settings.getFloat("MultiplicatorAirResistanceTailRotorBroken", false, 1.0f);
		verticalTailArea = settings.getFloat("VerticalTailArea", true, 0.0f);
		verticalTailNormal = settings.getVector3f("VerticalTailNormal");
		verticalTailPosition = settings.getVector3f("VerticalTailPosition");

		horizontalTailArea = settings.getFloat("HorizontalTailArea", true, 0.0f);
		horizontalTailNormal = settings.getVector3f("HorizontalTailNormal");
		horizontalTailPosition = settings.getVector3f("HorizontalTailPosition");

		maximalContactVelocity = settings.getFloat("MaximalContactVelocity", false, 5.0f);

		bladeSound = settings.getFloat("BladeSound", false, 0.0f);
		bladeSoundExponent = settings.getFloat("BladeSoundExpo", false, 2.0f);

		settings.readHookPositions(tagNames, tagValues);

		gyroGains = settings.getFloatArrays3("GyroGain");
		gyroHeadingHoldGains = settings.getFloatArrays3("GyroHeadingHoldGain");
		stabiNickGains = settings.getFloatArrays3("StabiNickGain");
		stabiNickHeadingHoldGains = settings.getFloatArrays3("StabiNickHeadingHoldGain");
		stabiNickSensorQuality = settings.getFloat("StabiNickSensorQuality", false, 0.0f);
		stabiNickRateMax = settings.getFloat("StabiNickRateMax", false, 0.0f);
		// The file gives revolutions per second and the product is rad/s. For example, 1.0 becomes
		// about 6.283.
		stabiNickRateMax = stabiNickRateMax * 6.2831855f;
		stabiRollGains = settings.getFloatArrays3("StabiRollGain");
		stabiRollHeadingHoldGains = settings.getFloatArrays3("StabiRollHeadingHoldGain");
		stabiRollSensorQuality = settings.getFloat("StabiRollSensorQuality", false, 0.0f);
		stabiRollRateMax = settings.getFloat("StabiRollRateMax", false, 0.0f);
		stabiRollRateMax = (float) (stabiRollRateMax * 2*Math.PI);

		stabiRollFeedForwardFactors = new float[4];
		stabiRollFeedForwardFactors[0] = settings.getFloat("StabiRollFeedForwardFactor", false, 0.0f);
		// Feed-forward variants fall back like the curves: 2 uses the first, 3 uses 2, and A uses
		// the first.
		stabiRollFeedForwardFactors[1] = settings.getFloat("StabiRollFeedForwardFactor2", false, stabiRollFeedForwardFactors[0]);
		stabiRollFeedForwardFactors[2] = settings.getFloat("StabiRollFeedForwardFactor3", false, stabiRollFeedForwardFactors[1]);
		stabiRollFeedForwardFactors[3] = settings.getFloat("StabiRollFeedForwardFactorA", false, stabiRollFeedForwardFactors[0]);

		stabiNickFeedForwardFactors = new float[4];
		stabiNickFeedForwardFactors[0] = settings.getFloat("StabiNickFeedForwardFactor", false, 0.0f);
		stabiNickFeedForwardFactors[1] = settings.getFloat("StabiNickFeedForwardFactor2", false, stabiNickFeedForwardFactors[0]);
		stabiNickFeedForwardFactors[2] = settings.getFloat("StabiNickFeedForwardFactor3", false, stabiNickFeedForwardFactors[1]);
		stabiNickFeedForwardFactors[3] = settings.getFloat("StabiNickFeedForwardFactorA", false, stabiNickFeedForwardFactors[0]);

		vStabiPitchFactor = settings.getFloat("VStabiPitchFactor", false, 1.0f);
		vStabiExpoModeSwashplate = settings.getInt("VStabiExpoModeSwashplate", false, 0);
		vStabiExpoModeYaw = settings.getInt("VStabiExpoModeYaw", false, 0);

		stabilizer = new SmokeEmitterSet();
		stabilizer.loadSmokes(settings);

		accGainAngle = settings.getFloat("AccGainAngle", true, 0.0f); /*autotrim for pitch/roll stab; must be >= 0.0 .. <= 1.0; 0.0 = off (manual trim); 1.0 -> full autotrim*/
		accGainOmega = settings.getFloat("AccGainOmega", true, 0.0f); /*autotrim for yaw stab; must be >= 0.0 .. <= 1.0*/
		accMaxAngle = settings.getFloat("AccMaxAngle", true, 0.0f) / 180.0f * 3.14159265f; /*DegreesToRad*/ /*maxAngle: must be > 0.0*/

		cameraPosition = settings.getFloatArray( "CameraPosition", ",", false);
		// Any camera position without exactly three components is replaced by one at blade-tip
		// distance on the x axis.
		if (cameraPosition.length != 3)
			cameraPosition = new float[]{maxBladeRadius,0,0};

		// Degrees to radians: 0.017453292 is pi/180.
		cameraAngle = 0.017453292F * settings.getFloat("CameraAngle", false, 0.0f);

		// -1 is the value when no algorithm index is given.
		hoverAlgorithmIndex = settings.getInt("HoverAlgorithmIndex", false, -1);
		promenadeAlgorithmIndex = settings.getInt("PromenadeAlgorithmIndex", false, -1);
		rescueAlgorithmIndex = settings.getInt("RescueAlgorithmIndex", false, -1);

		stiffnessFactor = settings.getFloat("StiffnessFactor", false, 1.0f);
		viscosityFactor = settings.getFloat("ViscosityFactor", false, 1.0f);
		tangentialViscosityFactor = settings.getFloat("TangentialViscosityFactor", false, 1.0f);
	}

	/**
	 * read values (the keys are file.getTag(name), file.getTag(name + "2"),
	 * file.getTag(name + "3"), file.getTag(name + "A"))
	 **/
	private static int[] readVariantValues(XmlConfig2 settings, String name)
	{
		// Unlike readVariantValuesWithDefault, each missing variant is 0 and never inherits the
		// base value.
		int[] x = new int[4];
		x[0] = settings.getInt(name, false, 0);
		x[1] = settings.getInt(name + "2", false, 0);
		x[2] = settings.getInt(name + "3", false, 0);
		x[3] = settings.getInt(name + "A", false, 0);
		return x;
	}

	/**
	 * read values (the keys are file.getTag(name), file.getTag(name + "2"),
	 * file.getTag(name + "3"), file.getTag(name + "A")) while using a default value.
	 **/
	private static int[] readVariantValuesWithDefault(XmlConfig2 settings, String name, int def)
	{
		// The base tag is read first and becomes the default for the 2, 3 and A variants, so unset
		// variants inherit it. Without a base tag they take the default passed in.
		def = settings.getInt(name, false, def);
		
		int[] x = new int[4];
		x[0] = settings.getInt(name, false, def);
		x[1] = settings.getInt(name + "2", false, def);
		x[2] = settings.getInt(name + "3", false, def);
		x[3] = settings.getInt(name + "A", false, def);
		return x;
	}

	/** read 5 values like "a, b,c,  d,e" from the string propertyName in xmlFile */
	private static int[] readCurveValues(XmlConfig2 settings, String propertyName)
	{
		int[] x = settings.getIntArray(propertyName,",", true);
		// A wrong count gives an all-zero curve rather than an error, so callers may safely index
		// 0..4.
		if (x.length != 5)
		{
			System.out.println("Problems while reading tag " + propertyName + ". Expecting 5 values");
			x = new int[5];
		}
		return x;
	}
}
