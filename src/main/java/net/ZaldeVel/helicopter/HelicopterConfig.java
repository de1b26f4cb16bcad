/*
 * Reads a helicopter model description from an XmlConfig2 source into one mutable parameter
 * holder, whose public and protected fields other simulation code then reads. A single call to
 * load walks the configuration top to bottom. It converts degree, rpm, km/h and percent values to
 * radians, rad/s, m/s and fractions, and fills unset optional values from built-in defaults or
 * from values read earlier in the same call. Several later values depend on earlier ones, such as
 * the default throttle curves on the rotor speed and the default tail pitch adaptation table on
 * the mean rotor speed, so the order of steps inside load matters. Two private helpers expand a
 * tag into four set points and read fixed five-point curves.
 */
package net.ZaldeVel.helicopter;

import java.util.HashMap;
import java.util.Vector;

import net.ZaldeVel.config.AircraftBuilder;
import net.ZaldeVel.config.MapPair;
import net.ZaldeVel.math2.Curve;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.rotor.RotorBlade;
import net.ZaldeVel.rotor.RotorHeadDamper;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.rotor.SmokeEmitterSet;
import net.ZaldeVel.settings.SensorData;
import net.ZaldeVel.settings.XmlConfig2;

import org.openmali.FastMath;
import org.openmali.vecmath2.Vector3f;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class HelicopterConfig
{
	/**
	 * Fallback for GroundEffectIntensity when the file has none. It is static, so every instance
	 * shares it.
	 */
	private static float defaultGroundEffectIntensity = 1.0f;

	/**
	 * Fallback for GroundEffectExponent when the file has none. It is static in the same way.
	 */
	private static float defaultGroundEffectExponent = 1.0f;

	/**
	 * Body mass in kg, as read from the Mass tag.
	 */
	public float mass;

	/** Inertia matrix of helicopter body */
	public float inertiaXx, inertiaYy, inertiaZz, inertiaXy;

	/** Rotor head position */
	public Vector3f rotorHeadPosition;

	/**
	 * Area objects
	 * */
	public RotorBlade[] faces;

	/**
	 * Points, where forces due to rotor are hooked on
	 * */
	protected float[] mainRotorPosition;

	//	this is a factor with which the air frcition of the
	//	tail rotor is multiplied when the tail rotor mechanically is
	//	broken
	public float airResistanceTailRotorBrokenFactor;

	// maximal servo angular speed in rad per second
	protected float servoMaxSpeed;

	/**
	 * Stored in radians; load reads it in degrees from ServoClearance, with a default of 0.
	 */
	protected float servoClearance; /**	0.01745 = 1.0 degrees */

	/**
	 * Ratio from SwashPlateRingPercentage divided by 100, so the default 141 gives 1.41.
	 */
	protected float swashPlateRingFactor;

	/**
	 * Rotor
	 * */
	public int numberOfBlades;

	public float chordLengthBlade;

	/**
	 * Outer blade radius. Half of it is also used for the default camera x position at the end of
	 * load.
	 */
	public float maxRadiusBlade;

	public float minRadiusBlade;

	public float massBlade;

	/**
	 * Two entries, minimum then maximum, in radians after load. The file gives degrees and must
	 * supply at least two values, because both indices are converted in place.
	 */
	public float[] pitchAngleMinMax;

	public float[] bladeRollAngleMinMax;

	public float[] bladeNickAngleMinMax;

	/**
	 * Rotor speed in rad/s. It is either RotorRevPerMin100 converted directly, or the ceiling
	 * RotorRevPerMin value converted and divided by 0.85.
	 */
	public float rotorOmega;

	/**
	 * Average of the highest rotor speeds reached by throttle rows 0 and 1, in rad/s. It feeds the
	 * generated tail pitch adaptation table.
	 */
	public float meanRotorOmega;

	/**
	 * Larger of the two highest speeds of throttle rows 0 and 1. Rows 2 and 3 never enter it.
	 */
	protected float maxRotorOmega;

	/**
	 * load forces this to -1 for a negative file value and to +1 otherwise, zero included.
	 */
	public int senseOfOrientation; /**	rotational sense, -1 or 1 */

	public float engineFrequencyRatio;

	public float multiplicatorMainRotorInertia, multiplicatorMainRotorInertiaForCyclic;

	public float multiplicatorAirResistanceM;

	public float multiplicatorAirResistanceN;

	public float multiplicatorRotorTorque;

	public float gearFrictionCoefficientNormal;

	protected float gearFrictionCoefficientAutorotation;

	/**
	 * One or more values from MultiplicatorRotorLift, or a single 1.0 when the tag is absent.
	 */
	public float[] multiplicatorRotorLift;

	/**
	 * When its own tag is absent, this is a clone of multiplicatorRotorLift, so it does not share
	 * that array.
	 */
	public float[] multiplicatorRotorLiftAutorotation;

	protected float[] multiplicatorCyclicCDAutorotation;

	/**
	 * Curve built from a range or as a one-point zero curve. Its input and angle scaling by π/180
	 * and 2π/60 is applied in both cases.
	 */
	protected Curve multiplicatorTailCDAutorotationCurve;

	protected float[] multiplicatorCyclicCD;

	protected float additionalLinearAirResistance;

	protected float additionalLinearPitchAirResistance;

	protected float additionalLinearAirResistanceAutorotation;

	protected float additionalLinearPitchAirResistanceAutorotation;

	protected float factorAirResistanceDuringStall;

	/**
	 * Radians when the file value is positive, otherwise the raw file value.
	 */
	public float stallAngle;

	protected float tipLossFactor;

	protected float verticalClimbFactor;

	protected float verticalClimbFactorAutorotation;

	protected float multiplicatorStallLift;

	/**
	 * Four rows of five points each. Row 0 comes from PitchCurve, and rows 1, 2 and 3 from
	 * PitchCurve2, PitchCurve3 and PitchCurveA. A missing row is copied from another row.
	 */
	public int[][] pitchCurves;

	/**
	 * Same four-row, five-point layout as pitchCurves, from ThrottleCurve, ThrottleCurve2,
	 * ThrottleCurve3 and ThrottleCurveA. Points lie on a -100..100 scale.
	 */
	public int[][] throttleCurves;

	/**
	 * Each of these int sets holds four values from the base tag and its "2", "3" and "A"
	 * variants, built by readIntSet with a default.
	 */
	public int[] nickExpo;

	public int[] rollExpo;

	public int[] yawExpo;

	public int[] nickDualRate;

	public int[] rollDualRate;

	public int[] yawDualRate;

	public int[] nickDeadBand;

	public int[] rollDeadBand;

	public int[] yawDeadBand;

	/**
	 * True only when all five tags are present: PaddlePitchFactor, MassPaddle, MassFlybar,
	 * LengthFlybar and AreaPaddle.
	 */
	protected boolean hasPaddle;

	protected float massPaddle, massFlybar, lengthFlybar, areaPaddle;

	/** if paddle is used, the array is loaded as well */
	public float[] hillerRollAngleMinMax, hillerNickAngleMinMax;

	protected float paddlePitchFactor;

	/**
	 * Fraction from MainrotorCrashSizePercentage, so the default 100 gives 1.0.
	 */
	public float mainRotorCrashSizeFactor;

	private float bladeSound, bladeSoundExpo, tailSound, tailSoundExpo;

	/**
	 * Trim sets come from the readIntSet overload without a default, so the A entry falls back to
	 * 0 rather than to the base value.
	 */
	public int[] pitchTrimInt2;

	public int[] nickTrimInt2;

	public int[] rollTrimInt2;

	public int[] yawTrimInt2;

	protected boolean mainRotorUseImprovedCd;

	/**
	 * Each Cd array is a comma list or a single default value. The autorotation and UpAutorotation
	 * variants hold the same array object when not given.
	 */
	protected float[] mainRotorCd0;

	protected float[] mainRotorCdMax;

	protected float[] mainRotorCd50Angle;

	protected float[] mainRotorInducedDrag;

	protected float[] mainRotorCd0UpAutorotation;

	protected float[] mainRotorCdMaxUpAutorotation;

	protected float[] mainRotorCd50AngleUpAutorotation;

	protected float[] mainRotorInducedDragUpAutorotation;

	protected float[] mainRotorCd0Autorotation;

	protected float[] mainRotorCdMaxAutorotation;

	protected float[] mainRotorCd50AngleAutorotation;

	protected float[] mainRotorInducedDragAutorotation;

	protected boolean mainRotorUseImprovedCl;

	protected float mainRotorSecondPointFactor;

	protected float mainRotorDecayExponent;

	protected float mainRotorMaxOmega;

	protected float unusedMainRotorFactor;

	/**
	 * When absent, the autorotation array is the normal array and the rev-up array is the
	 * autorotation array; these are shared references, not copies.
	 */
	protected float[] windUpFriction, windUpFrictionAutorotation, windUpFrictionRevUp;

	protected Curve windUpFrictionTailAutorotationCurve;

	protected float softStartFactor;

	protected float softStartFactorGround;

	/**
	 * A single 1.0 when the tag is absent. tailRotorInflowFactorY comes from that tag's FactorY
	 * attribute.
	 */
	protected float[] tailRotorInflowFactors;

	protected float tailRotorInflowFactorY;

	public boolean newTailRotor;

	public boolean newTailRotorSound;

	public float afterStallFactor;

	protected float[] additionalPitchAngle;

	protected float[] additionalPitchAngleAutorotation;

	protected float[] additionalCyclicAngle;

	protected float[] additionalCyclicAngleAutorotation;

	protected float[] additionalPitchSpeed;

	protected float[] additionalPitchSpeedAutorotation;

	protected float[] additionalCyclicSpeed;

	protected float[] additionalCyclicSpeedAutorotation;

	protected float[] additionalTailPitchAngle;

	protected float[] additionalTailPitchAngleAutorotation;

	/**
	 * Built by RotorHeadDamper.fromConfig near the end of load.
	 */
	protected RotorHeadDamper flightControl;

	public float yawRateMax;

	public float tailFrequencyRatio;

	public float tailMaxRadiusBlade;

	public float tailMinRadiusBlade;

	public float tailChordLengthBlade;

	/**
	 * A whole number read with getInt and held as a float.
	 */
	public float tailNumberOfBlades;

	public float[] tailPitchAngleMinMax;

	public Vector gyroGain;

	public Vector gyroHeadingHoldGain;

	protected float gyroSensorQuality;

	/**
	 * Stored in rad/s; load reads deg/s with a default of 600.
	 */
	protected float tailServoSpeed;

	public float[] tailXyzPosition;

	public float[] tailXyzDirection;

	public float[] tailRotorPosition;

	public float[] tailRotorTurnAxis;

	/**
	 * The default 40 percent becomes 0.4, and then 0.24 after the extra 0.6 scaling in load.
	 */
	protected float tailRotorCrashSizeFactor;

	/**
	 * Flat list of speed and factor pairs. When TailPitchAdaption is absent, load generates six
	 * pairs from meanRotorOmega.
	 */
	protected float[] tailPitchAdaptationTable;

	protected float multiplicatorSideShiftByTailRotor;

	/**
	 * Stored in m/s; the file value is in km/h.
	 */
	protected float characteristicSpeedSideShiftTailRotor;

	//	values for stabilation system
	protected Vector stabiNickGain;

	protected Vector stabiNickHeadingHoldGain;

	protected float stabiNickSensorQuality;

	/**
	 * The file value multiplied by 2π, so 1 becomes about 6.283.
	 */
	protected float stabiNickRateMax;

	protected float[] stabiNickFeedForward;

	/**
	 * Four fractions (file percent divided by 100) in the order base, 2, 3, A.
	 */
	protected float[] stabiTorqueCompensation;

	/**
	 * An even-length list or a single value. Any other odd length is replaced by the four-value
	 * default {0, 0, 1000, 0}.
	 */
	protected float[] pitchDynamic;

	/**
	 * 100 when PitchDynamic exists and 0 when it does not. A limit attribute on that tag overrides
	 * the 100.
	 */
	protected float pitchDynamicLimit;

	protected float[] pitchDynamicAutorotation;

	/**
	 * Four fractions from AdditionalPitchDynamic and its 2, 3 and A variants, which the file gives
	 * in percent.
	 */
	protected float[] additionalPitchDynamic;

	protected Vector stabiRollGain;

	protected Vector stabiRollHeadingHoldGain;

	protected float stabiRollSensorQuality;

	protected float stabiRollRateMax;

	protected float[] stabiRollFeedForward;

	//	other values
	protected float multiplicatorTailAirResistanceM;

	protected float multiplicatorTailAirResistanceN;

	public float multiplicatorTailRotorLift;

	public float timeFactor;

	public float multiplicatorNickRollPower;

	protected float factorRollNickCouplingForwardFlight;

	/**
	 * Keeps its previous value (null on a fresh object) unless OmegaTorqueData is present.
	 */
	public float[] omegaTorqueData;

	/**
	 * Radians, converted from RotorPhaseShiftDegrees.
	 */
	protected float rotorPhaseShiftRadians;

	protected float rotorHeadInstabilityTimeConstant;

	protected float rotorHeadInstabilityAmplitude;

	/**
	 * rad/s, converted from RotorHeadInstabilityRPM with a default of 600.
	 */
	protected float rotorHeadInstabilityOmega;

	protected float tailRotorFlightAirResistanceM, tailRotorFlightAirResistanceN;

	protected float multiplicatorTailRotorTorque, multiplicatorTailRotorTorqueAutorotation;

	/**
	 * Each flag is true exactly when that surface's area, normal and position tags were all
	 * present. Otherwise its three values are left as they were.
	 */
	boolean hasVerticalTail, hasHorizontalTail;

	float verticalTailArea, horizontalTailArea;

	Vector3f verticalTailNormal, horizontalTailNormal;

	Vector3f verticalTailPosition, horizontalTailPosition;

	public float maximalContactVelocity;

	protected float maximalContactG;

	public float stiffnessFactor;

	public float viscosityFactor;

	public float tangentialViscosityFactor;

	/** Exponent of ground effect */
	public float groundEffectExponent;

	/**
	 * The time constant of the ground effect.
	 * */
	protected float groundEffectTimeConstant;

	public float groundEffectIntensity;

	protected float eulerFlowMagicNumber1;

	protected float eulerFlowMagicNumber1Autorotation;

	protected float eulerFlowMagicNumber11;

	protected float eulerFlowMagicNumber11Autorotation;

	protected float[] eulerFlowMagicNumber2, eulerFlowMagicNumber2Autorotation;

	protected float eulerFlowMagicNumber3;

	protected float eulerFlowMagicNumber4, eulerFlowMagicNumber4Autorotation;

	protected float eulerFlowMagicNumber5, eulerFlowMagicNumber5Autorotation;

	// param controlling the strength of vortex diffusion, not negative
	protected float factorVortexDiffusion;

	// param controlling, how hard the vortex rings "affect"
	// each other, valid range [0.0..1.0]
	protected float factorVortexIntensity;

	protected float vStabiPitchFactor;

	public int vStabiExpoModeYaw;

	public int vStabiExpoModeSwashplate;

	/**
	 * Created with the object and filled by config.readHookPositions during load.
	 */
	public Vector inputChannels = new Vector();

	public Vector outputChannels = new Vector();

	/**
	 * Built fresh on each load and filled from the same configuration.
	 */
	public SmokeEmitterSet rotorMechanics;

	/**
	 * Three coordinates. It is replaced by a default point when the file does not give exactly
	 * three.
	 */
	public float[] cameraPosition;

	/**
	 * Radians, converted from CameraAngle in degrees.
	 */
	public float cameraAngle;

	protected int mainRotorGauss;

	/**
	 * rad/s, kept strictly below rotorOmega by load.
	 */
	public float stallDisplayRotorOmega;

	/**
	 * A single load on a fresh object sets at most one of hasElectricGovernor, hasNitroGovernor
	 * and hasOmegaTorqueGovernor to true.
	 */
	public boolean hasElectricGovernor;

	protected boolean hasAdditionalTorque;

	protected float motorVoltage;

	/**
	 * rad/s per volt.
	 */
	protected float motorOmegaPerVolt;

	protected float motorMaxCurrent;

	public float motorTimeConstant;

	protected float[] controlTimeConstant;

	protected float[] detectionTimeConstant;

	protected boolean hasNitroGovernor;

	protected float motorMaxOmega;

	protected float motorMaxPower;

	protected float motorP3;

	protected float[] pValue;

	protected float[] nitroWindUpFriction;

	protected float[] iTime;

	protected boolean hasOmegaTorqueGovernor;

	protected float[] omegaTorque;

	/**
	 * Set from MotorTimeConstant by the nitro or omega-torque branch; null on a fresh object
	 * otherwise.
	 */
	public float[] governorTimeConstant;

	/**
	 * The three algorithm indices default to -1 when their tags are absent.
	 */
	public int hoverAlgorithmIndex;

	public int promenadeAlgorithmIndex;

	public int rescueAlgorithmIndex;

	public float rescueVelocityUp;

	/**
	 * Four values from RescuePitchFactor and its 2, 3 and A tags. The A default is -0.5 times the
	 * base.
	 */
	public float[] rescuePitchFactors;

	public float cyclicToPitchFactor;

	public float cyclicToPitchTimeConstant;

	/**
	 * Read from StabiOnGround, with a default of false.
	 */
	private boolean stabiOnGround;

	/**
	 * Leaves every field at its Java default except the two channel vectors. load fills the rest.
	 */
	public HelicopterConfig()
	{
	}

	/**
	 * Loads the values describing part of a model of the helicopter from a
	 * model file
	 * */
	public final void load(XmlConfig2 config)
	{
		tailRotorPosition = config.getFloatArray("TailrotorPosition", ",", true);
		tailRotorTurnAxis = config.getFloatArray("TailrotorTurnAxis", ",", true);
		mainRotorPosition = config.getFloatArray("MainrotorPosition", ",", true);
		// Percent to fraction, then scaled. The default 40 gives 0.4 here and 0.24 after the next
		// line.
		tailRotorCrashSizeFactor = 0.01f * config.getFloat("TailrotorCrashSizePercentage", false, 40);

		tailRotorCrashSizeFactor *= 0.6f; // change the crash size

		mainRotorCrashSizeFactor = 0.01f * config.getFloat("MainrotorCrashSizePercentage", false, 100);
		timeFactor = config.getFloat("TimeFactor", false, 1.0f);
		mass = config.getFloat("Mass", true, 0.0f); // kg
		inertiaXx = config.getFloat("Ixx", true, 0.0f);
		inertiaYy = config.getFloat("Iyy", true, 0.0f);
		inertiaZz = config.getFloat("Izz", true, 0.0f);
		inertiaXy = config.getFloat("Ixy", true, 0.0f);
		rotorHeadPosition = config.getVector3f("RotorHeadPosition");
		// Blade count, radii, chord and mass are read early. maxRadiusBlade is reused at the end
		// of load for the default camera position.
		numberOfBlades = config.getInt("NumberOfBlades", true, 0);
		maxRadiusBlade = config.getFloat("MaxRadiusBlade", true, 0.0f);
		minRadiusBlade = config.getFloat("MinRadiusBlade", true, 0.0f);
		chordLengthBlade = config.getFloat("ChordLengthBlade", true, 0.0f);
		massBlade = config.getFloat("MassBlade", true, 0.0f);
		senseOfOrientation = config.getInt("SenseOfOrientation", true, 0);
		// Zero and positive values both become +1, so the field only holds -1 or +1 afterwards.
		if (senseOfOrientation < 0)
		{
			senseOfOrientation = -1;
		}
		else
		{
			senseOfOrientation = +1;
		}

		// Both inertia multipliers default to 1.0.
		multiplicatorMainRotorInertia = config.getFloat("MultiplicatorMainRotorInertia", false, 1.0f);
		multiplicatorMainRotorInertiaForCyclic = config.getFloat("MultiplicatorMainRotorInertiaForCyclic", false, 1.0f);

		pitchAngleMinMax = config.getFloatArray("PitchAngleMinMax", ",", true);
		pitchAngleMinMax[0] *= (float) (Math.PI / 180.0f); // deg to rad value
		pitchAngleMinMax[1] *= (float) (Math.PI / 180.0f); // deg to rad value

		bladeRollAngleMinMax = config.getFloatArray("BladeRollAngleMinMax", ",", true);
		bladeRollAngleMinMax[0] *= (float) (Math.PI / 180.0f); // deg to rad value
		bladeRollAngleMinMax[1] *= (float) (Math.PI / 180.0f); // deg to rad value
		bladeNickAngleMinMax = config.getFloatArray("BladeNickAngleMinMax", ",", true);
		bladeNickAngleMinMax[0] *= (float) (Math.PI / 180.0f); // deg to rad value
		bladeNickAngleMinMax[1] *= (float) (Math.PI / 180.0f); // deg to rad value

		// The default applies when the base tag is absent. For example, NickDualRate 80 with no
		// variants gives {80, 80, 80, 80}, and no NickDeadBand at all gives {11, 11, 11, 11}.
		nickExpo = readIntSet(config, "NickExpo", 0);
		nickDualRate = readIntSet(config, "NickDualRate", 100);
		nickDeadBand = readIntSet(config, "NickDeadBand", 11);
		rollExpo = readIntSet(config, "RollExpo", 0);
		rollDualRate = readIntSet(config, "RollDualRate", 100);
		rollDeadBand = readIntSet(config, "RollDeadBand", 11);

		// Load pitch curve
		final float pitchAngleMin = pitchAngleMinMax[0];
		final float pitchAngleMax = pitchAngleMinMax[1];

		// A local array is filled first, so the field keeps its previous value until all four rows
		// are set.
		int[][] pitchCurves = new int[4][5];
		if (config.hasTag("PitchCurve"))
		{
			// readCurvePoints returns exactly five values, so indices 0..4 stay in range.
			int[] points = readCurvePoints(config, "PitchCurve");
			for (int i = 0; i < 5; i++)
			{
				pitchCurves[0][i] = points[i];
			}
		}
		else
		{
			// Used only when PitchCurve is absent. PitchDualRate and PitchExpo are single values
			// here, not four-entry sets.
			final int dualRate = config.getInt("PitchDualRate", false, 100);
			final int expo = config.getInt("PitchExpo", false, 0);
			float topPitch = pitchAngleMax;
			// With a negative minimum, points 2..4 get inputs 0, 0.5 and 1.0, and points 1 and 0
			// get 0.5 and 1.0 times min/max. For example, min -10° and max 10° gives inputs -1.0,
			// -0.5, 0, 0.5 and 1.0. Each is passed through WheelDynamics.tireForce with the dual
			// rate and expo, then scaled by 100 and truncated to int.
			if (pitchAngleMin < 0)
			{
				for (int i = 2; i < 5; i++)
				{
					pitchCurves[0][i] = (int) (100 * WheelDynamics.tireForce(0.5f * (i - 2) * (pitchAngleMax / topPitch), dualRate, expo, 0));
				}

				for (int i = 1; i < 3; i++)
				{
					pitchCurves[0][2 - i] = (int) (100 * WheelDynamics.tireForce(0.5f * i * (pitchAngleMin / topPitch), dualRate, expo, 0));
				}
			}
			else
			{
				// Without a negative minimum, the five inputs step evenly from min/max up to 1.0.
				// For example, min 0 and max 12° gives 0, 0.25, 0.5, 0.75 and 1.0.
				for (int i = 0; i < 5; i++)
				{
					pitchCurves[0][i] = (int) (100 * WheelDynamics.tireForce((pitchAngleMin + 0.25f * i * (pitchAngleMax - pitchAngleMin)) / topPitch, dualRate, expo, 0));
				}
			}
		}
		// A missing PitchCurve2 copies row 0 and a missing PitchCurve3 copies row 1, so it follows
		// PitchCurve2 when that is given. A missing PitchCurveA copies row 0.
		if (config.hasTag("PitchCurve2"))
		{
			int[] points = readCurvePoints(config, "PitchCurve2");
			for (int i = 0; i < 5; i++)
			{
				pitchCurves[1][i] = points[i];
			}
		}
		else
		{
			for (int i = 0; i < 5; i++)
			{
				pitchCurves[1][i] = pitchCurves[0][i];
			}
		}
		if (config.hasTag("PitchCurve3"))
		{
			int[] points = readCurvePoints(config, "PitchCurve3");
			for (int i = 0; i < 5; i++)
			{
				pitchCurves[2][i] = points[i];
			}
		}
		else
		{
			for (int i = 0; i < 5; i++)
			{
				pitchCurves[2][i] = pitchCurves[1][i];
			}
		}
		if (config.hasTag("PitchCurveA"))
		{
			int[] points = readCurvePoints(config, "PitchCurveA");
			for (int i = 0; i < 5; i++)
			{
				pitchCurves[3][i] = points[i];
			}
		}
		else
		{
			for (int i = 0; i < 5; i++)
			{
				pitchCurves[3][i] = pitchCurves[0][i];
			}
		}
		this.pitchCurves = pitchCurves;

		// Load throttle curve
		float maxOmega1 = 0;
		float maxOmega2 = 0;
		if (config.hasTag("RotorRevPerMin100"))
		{
			rotorOmega = config.getFloat("RotorRevPerMin100", true, 0.0f);
			// rpm to rad/s, so 1800 rpm becomes about 188.5 rad/s.
			rotorOmega *= (float) (2 * Math.PI / 60.0f);
		}
		else
		{
			final float[] values = config.getFloatArray("RotorRevPerMin", ",", true);
			float hoverOmega = 1800;
			// With an empty list, the hover speed keeps 1800 rpm after the error message.
			if (values.length <= 0)
			{
				System.err.println("Value for RotorRevPerMin and RotorRevPerMin100 is missing");
			}
			else
			{
				hoverOmega = values[0];
			}
			float ceilOmega;
			// A single value serves as both the hover and the ceiling speed.
			if (values.length > 1)
			{
				ceilOmega = values[1];
			}
			else
			{
				ceilOmega = hoverOmega;
			}

			maxOmega1 = hoverOmega * (float) (2 * Math.PI / 60.0f);
			maxOmega2 = ceilOmega * (float) (2 * Math.PI / 60.0f);
			// For example, RotorRevPerMin 1800,2000 gives maxOmega1 ≈ 188.5 and maxOmega2 ≈ 209.4
			// rad/s, so rotorOmega ≈ 246.4 rad/s.
			rotorOmega = (maxOmega2 / 0.85f);
		}

		final int[][] throttleCurves = new int[4][5];

		if (config.hasTag("ThrottleCurve"))
		{
			final int[] points = readCurvePoints(config, "ThrottleCurve");
			for (int i = 0; i < 5; i++)
			{
				throttleCurves[0][i] = points[i];
			}
		}
		else
		{
			// The default maps maxOmega1 onto the -100..100 scale as the inverse of the
			// 0.005*(t+100)*rotorOmega mapping below. With the numbers above,
			// round(100*(2*188.5/246.4 - 1)) = 53, and 0.005*153*246.4 ≈ 188.5 recovers the hover
			// speed. All five points get that same value.
			int throttle40Percent = 30;
			if (maxOmega1 > 0)
			{
				throttle40Percent = Math.round(100 * (-1.0f + (2.0f * maxOmega1 / rotorOmega)));
			}
			for (int i = 0; i < 5; i++)
			{
				throttleCurves[0][i] = throttle40Percent;
			}
		}

		if (config.hasTag("ThrottleCurve2"))
		{
			final int[] points = readCurvePoints(config, "ThrottleCurve2");
			for (int i = 0; i < 5; i++)
			{
				throttleCurves[1][i] = points[i];
			}
		}
		else
		{
			// On the RotorRevPerMin path, maxOmega2 is 0.85*rotorOmega by construction, so this
			// computes 100*(2*0.85 - 1) = 70 up to rounding.
			int throttle70Percent = 70;
			if (maxOmega2 > 0)
			{
				throttle70Percent = Math.round(100 * (-1.0f + (2.0f * maxOmega2 / rotorOmega)));
			}
			for (int i = 0; i < 5; i++)
			{
				throttleCurves[1][i] = throttle70Percent;
			}
		}

		if (config.hasTag("ThrottleCurve3"))
		{
			final int[] points = readCurvePoints(config, "ThrottleCurve3");
			for (int i = 0; i < 5; i++)
			{
				throttleCurves[2][i] = points[i];
			}
		}
		else
		{
			// A missing ThrottleCurve3 copies row 1.
			for (int i = 0; i < 5; i++)
				throttleCurves[2][i] = throttleCurves[1][i];
		}

		if (config.hasTag("ThrottleCurveA"))
		{
			final int[] points = readCurvePoints(config, "ThrottleCurveA");
			for (int i = 0; i < 5; i++)
			{
				throttleCurves[3][i] = points[i];
			}
		}
		else
		{
			// Without ThrottleCurveA every point is -100, which maps to zero rotor speed on the
			// 0.005*(t+100) scale.
			for (int i = 0; i < 5; i++)
			{
				throttleCurves[3][i] = -100;
			}
		}
		// Each point t of rows 0 and 1 maps to 0.005*(t+100)*rotorOmega, so -100 gives 0, 0 gives
		// half and 100 gives full rotorOmega. The maxima start from the RotorRevPerMin speeds (or
		// 0) and rise only if a curve point exceeds them. With RotorRevPerMin100 and the default
		// curves 30 and 70, they become 0.65 and 0.85 times rotorOmega.
		for (int i = 0; i < 5; i++)
		{
			if (0.005 * (throttleCurves[0][i] + 100) * rotorOmega > maxOmega1)
			{
				maxOmega1 = 0.005f * (throttleCurves[0][i] + 100) * rotorOmega;
			}
			if (0.005 * (throttleCurves[1][i] + 100) * rotorOmega > maxOmega2)
			{
				maxOmega2 = 0.005f * (throttleCurves[1][i] + 100) * rotorOmega;
			}
		}
		// With the RotorRevPerMin example, this gives (188.5 + 209.4)/2 ≈ 199 rad/s; with the
		// RotorRevPerMin100 defaults, 0.75 times rotorOmega.
		meanRotorOmega = 0.5f * (maxOmega1 + maxOmega2); // TODO think about defined mean value!!

		// max rotor omega is the one of the two throttle curves
		// which reaches the larger value of rotor omega

		maxRotorOmega = maxOmega1;
		if (maxOmega2 > maxOmega1)
		{
			maxRotorOmega = maxOmega2;
		}

		// The default display stall speed is 30 percent of rotorOmega expressed in rpm. That lets
		// it go through the same rpm-to-rad/s conversion as a file value on the next lines.
		float stallRotorRpm = 0.3f * rotorOmega * 60.0f / (2 * (float) Math.PI);
		stallDisplayRotorOmega = config.getFloat("StallDisplayRotorRevPerMin", false, stallRotorRpm);
		stallDisplayRotorOmega *= (float) (2 * Math.PI / 60.0f);

		// A file value at or above rotorOmega is replaced by the 30 percent value, keeping the
		// display speed below the rotor speed.
		if (stallDisplayRotorOmega >= rotorOmega)
		{
			stallDisplayRotorOmega = 0.3f * rotorOmega;
		}

		this.throttleCurves = throttleCurves;

		// Load trims
		pitchTrimInt2 = readIntSet(config, "PitchTrimInt2");
		nickTrimInt2 = readIntSet(config, "NickTrimInt2");
		rollTrimInt2 = readIntSet(config, "RollTrimInt2");
		yawTrimInt2 = readIntSet(config, "YawTrimInt2");

		cyclicToPitchFactor = config.getFloat("CyclicToPitchFactor", false, 0.0f);
		cyclicToPitchTimeConstant = config.getFloat("CyclicToPitchTimeConstant", false, 0.1f);
		// Lower bound of 0.005; smaller or negative values are raised to it.
		if (cyclicToPitchTimeConstant < 0.005f)
		{
			cyclicToPitchTimeConstant = 0.005f;
		}

		// Load aerodynamic properties
		mainRotorUseImprovedCd = (config.getBoolean("MainRotorUseImprovedCD", true, false));
		// Each Cd array defaults to a one-element array. The autorotation and UpAutorotation sets
		// below reuse those array objects, so changing an element through one field changes it for
		// the others.
		if (config.hasTag("MainRotorCd0"))
		{
			mainRotorCd0 = config.getFloatArray("MainRotorCd0", ",", true);
		}
		else
		{
			mainRotorCd0 = new float[1];
			mainRotorCd0[0] = 0.001f;
		}
		if (config.hasTag("MainRotorCdMax"))
		{
			mainRotorCdMax = config.getFloatArray("MainRotorCdMax", ",", true);
		}
		else
		{
			mainRotorCdMax = new float[1];
			mainRotorCdMax[0] = 0.6f;
		}
		if (config.hasTag("MainRotorCd50Angle"))
		{
			mainRotorCd50Angle = config.getFloatArray("MainRotorCd50Angle", ",", true);
		}
		else
		{
			mainRotorCd50Angle = new float[1];
			mainRotorCd50Angle[0] = 24.0f;
		}
		if (config.hasTag("MainRotorInducedDrag"))
		{
			mainRotorInducedDrag = config.getFloatArray("MainRotorInducedDrag", ",", true);
		}
		else
		{
			mainRotorInducedDrag = new float[1];
			mainRotorInducedDrag[0] = 0.0f;
		}
		if (config.hasTag("MainRotorCd0Autorotation"))
		{
			mainRotorCd0Autorotation = config.getFloatArray("MainRotorCd0Autorotation", ",", true);
		}
		else
		{
			mainRotorCd0Autorotation = mainRotorCd0;
		}
		if (config.hasTag("MainRotorCdMaxAutorotation"))
		{
			mainRotorCdMaxAutorotation = config.getFloatArray("MainRotorCdMaxAutorotation", ",", true);
		}
		else
		{
			mainRotorCdMaxAutorotation = mainRotorCdMax;
		}
		if (config.hasTag("MainRotorCd50AngleAutorotation"))
		{
			mainRotorCd50AngleAutorotation = config.getFloatArray("MainRotorCd50AngleAutorotation", ",", true);
		}
		else
		{
			mainRotorCd50AngleAutorotation = mainRotorCd50Angle;
		}
		if (config.hasTag("MainRotorInducedDragAutorotation"))
		{
			mainRotorInducedDragAutorotation = config.getFloatArray("MainRotorInducedDragAutorotation", ",", true);
		}
		else
		{
			mainRotorInducedDragAutorotation = mainRotorInducedDrag;
		}

		if (config.hasTag("MainRotorCd0UpAutorotation"))
		{
			mainRotorCd0UpAutorotation = config.getFloatArray("MainRotorCd0UpAutorotation", ",", true);
		}
		else
		{
			mainRotorCd0UpAutorotation = mainRotorCd0;
		}
		if (config.hasTag("MainRotorCdMaxUpAutorotation"))
		{
			mainRotorCdMaxUpAutorotation = config.getFloatArray("MainRotorCdMaxUpAutorotation", ",", true);
		}
		else
		{
			mainRotorCdMaxUpAutorotation = mainRotorCdMax;
		}
		if (config.hasTag("MainRotorCd50AngleUpAutorotation"))
		{
			mainRotorCd50AngleUpAutorotation = config.getFloatArray("MainRotorCd50AngleUpAutorotation", ",", true);
		}
		else
		{
			mainRotorCd50AngleUpAutorotation = mainRotorCd50Angle;
		}
		if (config.hasTag("MainRotorInducedDragUpAutorotation"))
		{
			mainRotorInducedDragUpAutorotation = config.getFloatArray("MainRotorInducedDragUpAutorotation", ",", true);
		}
		else
		{
			mainRotorInducedDragUpAutorotation = mainRotorInducedDrag;
		}

		mainRotorUseImprovedCl = (config.getBoolean("MainRotorUseImprovedCL", false, false));
		mainRotorSecondPointFactor = config.getFloat("MainRotorSecondPointFactor", false, 0.75f);
		mainRotorDecayExponent = config.getFloat("MainRotorDecayExponent", false, 2.0f);
		// MainRotorGauss is read as an int, with a default of 4.
		mainRotorGauss = config.getInt("MainRotorGauss", false, 4);

		// The 6000 rpm default becomes about 628.3 rad/s.
		mainRotorMaxOmega = (config.getFloat("MainRotorMaxRPM", false, 6000) * (float) (Math.PI * 2.0f) / 60.0f);

		afterStallFactor = config.getFloat("AfterStallFactor", false, 0.0f);

		if (config.hasTag("TailRotorInflowFactor"))
		{
			tailRotorInflowFactors = config.getFloatArray("TailRotorInflowFactor", ",", true);
			tailRotorInflowFactorY = 0.0f;
			// FactorY is an attribute of the first TailRotorInflowFactor node. If it is missing,
			// getNamedItem returns null, and the resulting exception is caught just like an
			// unparsable number, leaving the factor at 0.
			final NodeList list = config.findNodes("TailRotorInflowFactor");
			if (list != null && list.getLength() > 0)
			{
				final Node node = list.item(0);
				final NamedNodeMap attribs = node.getAttributes();
				try
				{
					final Node nFactorY = attribs.getNamedItem("FactorY");
					final String txt = nFactorY.getTextContent();
					if (txt != null)
					{
						tailRotorInflowFactorY = Float.parseFloat(txt);
					}
				}
				catch (Exception e)
				{
					tailRotorInflowFactorY = 0.0f;
				}
			}
		}
		else
		{
			tailRotorInflowFactors = new float[1];
			tailRotorInflowFactors[0] = 1.0f;
		}

		if (config.hasTag("WindUpFriction"))
		{
			windUpFriction = config.getFloatArray("WindUpFriction", ",", true);
		}
		else
		{
			windUpFriction = new float[1];
			windUpFriction[0] = 0.0f;
		}
		if (config.hasTag("WindUpFrictionAutorotation"))
		{
			windUpFrictionAutorotation = config.getFloatArray("WindUpFrictionAutorotation", ",", true);
		}
		else
		{
			// In the fallback chain, autorotation reuses the normal array and rev-up reuses the
			// autorotation array, so both reach the normal array when neither tag exists.
			windUpFrictionAutorotation = windUpFriction;
		}
		if (config.hasTag("WindUpFrictionRevUp"))
		{
			windUpFrictionRevUp = config.getFloatArray("WindUpFrictionRevUp", ",", true);
		}
		else
		{
			windUpFrictionRevUp = windUpFrictionAutorotation;
		}
		if (config.hasTag("WindUpFrictionTailAutorotation"))
		{
			final SensorData range = config.getRange("WindUpFrictionTailAutorotation");
			// A curve shaped from the range's values, bias, scale and limit. An absent tag gives a
			// one-point zero curve instead.
			windUpFrictionTailAutorotationCurve = Curve.createShaped(range.values, range.bias, range.scale, range.limit);
		}
		else
		{
			windUpFrictionTailAutorotationCurve = Curve.create(new float[] { 0.0f });
		}
		// Both scalings run for a configured curve and for the default curve alike.
		windUpFrictionTailAutorotationCurve.scaleInput((float) (Math.PI / 180));
		windUpFrictionTailAutorotationCurve.scaleAngle((float) (2 * Math.PI / 60.0f));

		if (config.hasTag("MultiplicatorRotorLift"))
		{
			multiplicatorRotorLift = config.getFloatArray("MultiplicatorRotorLift", ",", true);
		}
		else
		{
			multiplicatorRotorLift = new float[1];
			multiplicatorRotorLift[0] = 1.0f;
		}
		if (config.hasTag("MultiplicatorRotorLiftAutorotation"))
		{
			this.multiplicatorRotorLiftAutorotation = config.getFloatArray("MultiplicatorRotorLiftAutorotation", ",", true);
		}
		else
		{
			// clone gives the autorotation lift its own array, unlike the shared Cd and wind-up
			// arrays.
			this.multiplicatorRotorLiftAutorotation = multiplicatorRotorLift.clone();
		}
		if (config.hasTag("MultiplicatorCyclicCD"))
		{
			this.multiplicatorCyclicCD = config.getFloatArray("MultiplicatorCyclicCD", ",", true);
		}
		else
		{
			this.multiplicatorCyclicCD = new float[1];
			this.multiplicatorCyclicCD[0] = 1.0f;
		}
		if (config.hasTag("MultiplicatorCyclicCDAutorotation"))
		{
			this.multiplicatorCyclicCDAutorotation = config.getFloatArray("MultiplicatorCyclicCDAutorotation", ",", true);
		}
		else
		{
			this.multiplicatorCyclicCDAutorotation = new float[1];
			this.multiplicatorCyclicCDAutorotation[0] = 1.0f;
		}
		if (config.hasTag("MultiplicatorTailCDAutorotation"))
		{
			final SensorData range = config.getRange("MultiplicatorTailCDAutorotation");
			this.multiplicatorTailCDAutorotationCurve = Curve.createShaped(range.values, range.bias, range.scale, range.limit);
		}
		else
		{
			this.multiplicatorTailCDAutorotationCurve = Curve.create(new float[] { 0.0f });
		}
		this.multiplicatorTailCDAutorotationCurve.scaleInput((float) (Math.PI / 180));
		this.multiplicatorTailCDAutorotationCurve.scaleAngle((float) (2 * Math.PI / 60.0f));

		if (config.hasTag("MultiplicatorRotorLift"))
		{
			multiplicatorRotorLift = config.getFloatArray("MultiplicatorRotorLift", ",", true);
		}
		else
		{
			multiplicatorRotorLift = new float[1];
			multiplicatorRotorLift[0] = 1.0f;
		}

		// Both main rotor air resistance multipliers default to 0.
		multiplicatorAirResistanceM = config.getFloat("MultiplicatorAirResistanceM", false, 0.0f);
		multiplicatorAirResistanceN = config.getFloat("MultiplicatorAirResistanceN", false, 0.0f);

		stallAngle = config.getFloat("StallAngle", false, 0.0f);
		// Only positive angles are converted from degrees. Zero and negative values are kept
		// unchanged.
		if (stallAngle > 0.0f)
		{
			stallAngle *= (float) (Math.PI / 180);
		}
		multiplicatorNickRollPower = config.getFloat("MultiplicatorNickRollPower", true, 0.0f);

		additionalLinearAirResistance = config.getFloat("AdditionalLinearAirResistance", false, 0.0f);
		additionalLinearPitchAirResistance = config.getFloat("AdditionalLinearPitchAirResistance", false, 0.0f);

		// Both autorotation air resistances default to the normal values read just above, so those
		// must be loaded first.
		additionalLinearAirResistanceAutorotation = config.getFloat("AdditionalLinearAirResistanceAutorotation", false,
				additionalLinearAirResistance);
		additionalLinearPitchAirResistanceAutorotation = config.getFloat("AdditionalLinearPitchAirResistanceAutorotation", false,
				additionalLinearPitchAirResistance);

		factorAirResistanceDuringStall = config.getFloat("FactorAirResistanceDuringStall", false, 1.0f);
		groundEffectExponent = config.getFloat("GroundEffectExponent", false, HelicopterConfig.defaultGroundEffectExponent);

		groundEffectIntensity = config.getFloat("GroundEffectIntensity", false, HelicopterConfig.defaultGroundEffectIntensity);

		groundEffectTimeConstant = config.getFloat("GroundEffectTimeConstant", 0.25f);

		tipLossFactor = config.getFloat("TipLossFactor", 1.0f);

		verticalClimbFactor = config.getFloat("VerticalClimbFactor", 1.0f);
		// Defaults to the verticalClimbFactor read on the previous line.
		verticalClimbFactorAutorotation = config.getFloat("VerticalClimbFactorAutorotation", verticalClimbFactor);

		multiplicatorRotorTorque = config.getFloat("MultiplicatorRotorTorque");

		eulerFlowMagicNumber1 = config.getFloat("EulerFlowMagicNumber1");
		// In the default chain, 1Autorotation and 11 fall back to number 1, and 11Autorotation
		// falls back to number 11.
		eulerFlowMagicNumber1Autorotation = config.getFloat("EulerFlowMagicNumber1Autorotation", eulerFlowMagicNumber1);
		eulerFlowMagicNumber11 = config.getFloat("EulerFlowMagicNumber11", eulerFlowMagicNumber1);
		eulerFlowMagicNumber11Autorotation = config.getFloat("EulerFlowMagicNumber11Autorotation", eulerFlowMagicNumber11);
		if (config.hasTag("EulerFlowMagicNumber2"))
		{
			eulerFlowMagicNumber2 = config.getFloatArray("EulerFlowMagicNumber2", ",");
		}
		else
		{
			eulerFlowMagicNumber2 = new float[1];
			eulerFlowMagicNumber2[0] = 0.6f;
		}
		if (config.hasTag("EulerFlowMagicNumber2Autorotation"))
		{
			eulerFlowMagicNumber2Autorotation = config.getFloatArray("EulerFlowMagicNumber2Autorotation", ",");
		}
		else
		{
			// Cloned, so the autorotation array does not share storage with eulerFlowMagicNumber2.
			eulerFlowMagicNumber2Autorotation = this.eulerFlowMagicNumber2.clone();
		}
		eulerFlowMagicNumber3 = config.getFloat("EulerFlowMagicNumber3", 1.0f);
		eulerFlowMagicNumber4 = config.getFloat("EulerFlowMagicNumber4", 1.0f);
		eulerFlowMagicNumber4Autorotation = config.getFloat("EulerFlowMagicNumber4Autorotation", eulerFlowMagicNumber4);
		eulerFlowMagicNumber5 = config.getFloat("EulerFlowMagicNumber5", 1.0f);
		eulerFlowMagicNumber5Autorotation = config.getFloat("EulerFlowMagicNumber5Autorotation", eulerFlowMagicNumber5);

		factorVortexDiffusion = config.getFloat("FactorVortexDiffusion", 0.2f);
		// Negative diffusion is raised to 0.
		if (factorVortexDiffusion < 0.0f)
		{
			factorVortexDiffusion = 0.0f;
		}

		factorVortexIntensity = config.getFloat("FactorVortexIntensity", 0.1f);
		// Intensity above 1 is clamped to 1. A negative value is reset to the 0.1 default rather
		// than to 0.
		if (factorVortexIntensity > 1.0f)
		{
			factorVortexIntensity = 1.0f;
		}
		if (factorVortexIntensity < 0.0f)
		{
			factorVortexIntensity = 0.1f;
		}

		factorRollNickCouplingForwardFlight = config.getFloat("FactorRollNickCouplingForewardFlight", 0.0f);

		rotorHeadInstabilityTimeConstant = config.getFloat("RotorHeadInstabilityTimeConstant", 2);
		// The time constant has a floor of 0.01.
		if (rotorHeadInstabilityTimeConstant < 0.01f)
		{
			rotorHeadInstabilityTimeConstant = 0.01f;
		}
		rotorHeadInstabilityAmplitude = config.getFloat("RotorHeadInstabilityAmplitude", 0);
		// The 600 rpm default becomes about 62.8 rad/s.
		rotorHeadInstabilityOmega = config.getFloat("RotorHeadInstabilityRPM", 600) * (float) Math.PI * 2.0f / 60.0f;
		// Degrees are read and radians stored, so 90 becomes about 1.571.
		rotorPhaseShiftRadians = config.getFloat("RotorPhaseShiftDegrees", 0.0f);
		rotorPhaseShiftRadians *= ((float) Math.PI / 180);
		multiplicatorStallLift = config.getFloat("MultiplicatorStallLift", 1.0f);

		// hasPaddle ends true only if all five paddle tags exist. Each paddle value is still read
		// with its default either way.
		hasPaddle = true;
		if (!config.hasTag("PaddlePitchFactor"))
		{
			hasPaddle = false;
		}
		paddlePitchFactor = config.getFloat("PaddlePitchFactor", 0);
		if (!config.hasTag("MassPaddle"))
		{
			hasPaddle = false;
		}
		massPaddle = config.getFloat("MassPaddle", 0.01f);
		if (!config.hasTag("MassFlybar"))
		{
			hasPaddle = false;
		}
		massFlybar = config.getFloat("MassFlybar", 0.01f);
		if (!config.hasTag("LengthFlybar"))
		{
			hasPaddle = false;
		}
		lengthFlybar = config.getFloat("LengthFlybar", 0.1f);
		if (!config.hasTag("AreaPaddle"))
		{
			hasPaddle = false;
		}
		areaPaddle = config.getFloat("AreaPaddle", 0.00001f);
		// Hiller limits are read and converted only with a paddle; otherwise both arrays keep
		// their previous value (null on a fresh object). Each array needs at least two values.
		if (hasPaddle)
		{
			hillerRollAngleMinMax = config.getFloatArray("HillerRollAngleMinMax", ",");
			hillerRollAngleMinMax[0] *= (float) (Math.PI / 180.0f); // deg to rad value
			hillerRollAngleMinMax[1] *= (float) (Math.PI / 180.0f); // deg to rad value
			hillerNickAngleMinMax = config.getFloatArray("HillerNickAngleMinMax", ",");
			hillerNickAngleMinMax[0] *= (float) (Math.PI / 180.0f); // deg to rad value
			hillerNickAngleMinMax[1] *= (float) (Math.PI / 180.0f); // deg to rad value
		}

		// Tail rotor geometry follows. The blade count is read as an int and held as a float.
		tailNumberOfBlades = config.getInt("TailNumberOfBlades");
		tailMaxRadiusBlade = config.getFloat("TailMaxRadiusBlade");
		tailMinRadiusBlade = config.getFloat("TailMinRadiusBlade");
		tailChordLengthBlade = config.getFloat("TailChordLengthBlade");
		newTailRotor = config.getBoolean("NewTailRotor", false, false);
		newTailRotorSound = config.getBoolean("NewTailRotorSound", false, false);
		tailXyzPosition = config.getFloatArray("TailXyzPosition", ",");
		tailXyzDirection = config.getFloatArray("TailXyzDirection", ",");
		tailFrequencyRatio = config.getFloat("TailFrequencyRatio");
		multiplicatorTailRotorLift = config.getFloat("MultiplicatorTailRotorLift");

		multiplicatorTailAirResistanceM = config.getFloat("MultiplicatorTailAirResistanceM", 0.0f);

		multiplicatorTailAirResistanceN = config.getFloat("MultiplicatorTailAirResistanceN", 0.0f);

		multiplicatorSideShiftByTailRotor = config.getFloat("MultiplicatorSideShiftByTailRotor", 1.0f);
		characteristicSpeedSideShiftTailRotor = config.getFloat("CharacteristicSpeedSideShiftTailRotorKmh", 100.0f);
		// km/h to m/s, so the default 100 becomes about 27.8.
		characteristicSpeedSideShiftTailRotor /= 3.6f;

		tailRotorFlightAirResistanceM = config.getFloat("TailRotorFlightAirResistanceM", 0.0f);
		tailRotorFlightAirResistanceN = config.getFloat("TailRotorFlightAirResistanceN", 0.0f);

		multiplicatorTailRotorTorque = config.getFloat("MultiplicatorTailRotorTorque", 1.0f);
		// Defaults to the non-autorotation tail torque multiplier read just above.
		multiplicatorTailRotorTorqueAutorotation = config.getFloat("MultiplicatorTailRotorTorqueAutorotation",
				multiplicatorTailRotorTorque);

		// Needs at least two values, which are converted in place from degrees.
		tailPitchAngleMinMax = config.getFloatArray("TailPitchAngleMinMax", ",");
		tailPitchAngleMinMax[0] *= (float) (Math.PI / 180); // deg to rad value
		tailPitchAngleMinMax[1] *= (float) (Math.PI / 180); // deg to rad value

		yawRateMax = config.getFloat("YawRateMax");
		gyroGain = config.getVector("GyroGain");
		gyroHeadingHoldGain = config.getVector("GyroHeadingHoldGain");
		gyroSensorQuality = config.getFloat("GyroSensorQuality");
		tailServoSpeed = config.getFloat("TailServoSpeed", 600.0f);
		// deg/s to rad/s, so the default 600 becomes about 10.47.
		tailServoSpeed *= (float) (Math.PI / 180);

		yawExpo = readIntSet(config, "YawExpo", 0);
		yawDualRate = readIntSet(config, "YawDualRate", 100);
		yawDeadBand = readIntSet(config, "YawDeadBand", 11);

		// Without TailPitchAdaption, six speed and factor pairs are generated. For i = 0..5, f =
		// 1.2*i/6 takes the values 0, 0.2 … 1.0; the speed is f*meanRotorOmega in rpm and the
		// factor is f raised to TailThrustReduction. For example, a mean of 199 rad/s (about 1900
		// rpm) with reduction 1 gives the pair (1140, 0.6) at i = 3.
		if (!config.hasTag("TailPitchAdaption"))
		{
			final float tailThrustAdjustment = config.getFloat("TailThrustReduction", 1.0f);
			tailPitchAdaptationTable = new float[12];
			for (int i = 0; i < 6; i++)
			{
				final float rotorHeadTailFactor = 1.2f * (i / 6.0f);
				// speed:
				tailPitchAdaptationTable[i << 1] = rotorHeadTailFactor * meanRotorOmega * 60.0f / (2 * (float) Math.PI);
				// factor
				tailPitchAdaptationTable[(i << 1) + 1] = FastMath.pow(rotorHeadTailFactor, tailThrustAdjustment);
			}
		}
		else
		{
			tailPitchAdaptationTable = config.getFloatArray("TailPitchAdaption", ",");
		}

		engineFrequencyRatio = config.getFloat("EngineFrequencyRatio");

		// omegaTorqueData is left unchanged (null on a fresh object) when the tag is missing.
		if(config.hasTag("OmegaTorqueData"))
		{
			this.omegaTorqueData = config.getFloatArray("OmegaTorqueData", ",");
		}
		
		//	check, if governor is used
		MapPair pair = config.getNodeTree("ElectricGovernerEngine");
		HashMap<String, String> tagMap = pair.entries;
		if (tagMap.size() == 0)
		{
			this.hasElectricGovernor = false;
		}
		else
		{
			//	read motor time constant
			this.motorTimeConstant = AircraftBuilder.getFloatOr(tagMap, "MotorTimeConstant", 0.3f);
			hasElectricGovernor = true;
			// With MotorMaxRPM, the motor gets a fixed 42 V supply and a 400 A limit, and its
			// speed per volt is derived from the maximum. For example, 40000 rpm is about 4189
			// rad/s, or about 99.7 rad/s per volt.
			if (tagMap.containsKey("MotorMaxRPM") == true)
			{
				final float motorMaxOmega =  (AircraftBuilder.getFloatOr(tagMap, "MotorMaxRPM",40000.0f) * 2 * (float) Math.PI / 60.0f);
				this.motorVoltage = 42.0f;
				this.motorOmegaPerVolt = motorMaxOmega / motorVoltage;
				this.motorMaxCurrent = 400.0f;
			}
			else
			{
				//	read motor parameters
				this.motorVoltage = AircraftBuilder.getFloatOr(tagMap, "U", 42.0f);
				// KV is converted from rpm per volt to rad/s per volt, so the default 560 gives
				// about 58.6.
				this.motorOmegaPerVolt = (AircraftBuilder.getFloatOr(tagMap, "KV", 560.0f) * 2 * (float) Math.PI)/60.0f;
				this.motorMaxCurrent = AircraftBuilder.getFloatOr(tagMap, "Imax", 200.0f);
			}

			this.controlTimeConstant = AircraftBuilder.getFloatArray(tagMap, "ControlTimeConstant", "1");
			this.detectionTimeConstant = AircraftBuilder.getFloatArray(tagMap, "DetectionTimeConstant", "0.2");

			// softStartFactorGround defaults to softStartFactor. The governor branches are the
			// only places in load that set these two, so without a governor they keep their prior
			// values (0 on a fresh object).
			this.softStartFactor = AircraftBuilder.getFloatOr(tagMap, "SoftStartFactor", 1.0f);
			this.softStartFactorGround = AircraftBuilder.getFloatOr(tagMap, "SoftStartFactorGround",softStartFactor);
		}		

		//	check for nitro Governor
		if (this.hasElectricGovernor == false)
		{
			// A nitro governor is looked for only without an electric one. It needs a
			// MotorMaxPower entry as well as a non-empty node.
			pair = config.getNodeTree("NitroGovernerEngine");
			tagMap = pair.entries;
			if (tagMap.size() == 0)
			{
				this.hasNitroGovernor = false;
			}
			else
				if (tagMap.containsKey("MotorMaxPower") == false)
				{
					this.hasNitroGovernor = false;
				}
				else
				{
					//	read time constant
					this.governorTimeConstant = AircraftBuilder.getFloatArray(tagMap, "MotorTimeConstant", "0.3");
					this.hasNitroGovernor = true;

					//	read some motor parameters
					this.motorMaxOmega = AircraftBuilder.getFloatOr(tagMap, "MotorMaxRPM",40000.0f) * 2 * (float) Math.PI / 60.0f;
					this.motorMaxPower = AircraftBuilder.getFloatOr(tagMap, "MotorMaxPower",3000.0f);
					this.motorP3 = AircraftBuilder.getFloatOr(tagMap, "P3",1.0f);

					this.pValue = AircraftBuilder.getFloatArray(tagMap, "PValue", "1");
					this.nitroWindUpFriction = AircraftBuilder.getFloatArray(tagMap, "WindUpFriction", "1.2");
					this.iTime = AircraftBuilder.getFloatArray(tagMap, "ITime", "1");

					this.softStartFactor = AircraftBuilder.getFloatOr(tagMap, "SoftStartFactor", 1.0f);
					this.softStartFactorGround = AircraftBuilder.getFloatOr(tagMap, "SoftStartFactorGround",softStartFactor);

				}		

			// The omega-torque governor is tried only when neither other governor was set. It
			// reads the same NitroGovernerEngine node but requires an OmegaTorque entry instead of
			// MotorMaxPower.
			if (this.hasNitroGovernor == false)
			{
				pair = config.getNodeTree("NitroGovernerEngine");
				tagMap = pair.entries;
				if (tagMap.size() == 0)
				{
					this.hasOmegaTorqueGovernor = false;
				}
				else
					if (tagMap.containsKey("OmegaTorque") == false)
					{
						this.hasOmegaTorqueGovernor = false;
					}
					else
					{
						//	read time constant
						this.governorTimeConstant = AircraftBuilder.getFloatArray(tagMap, "MotorTimeConstant", "0.3");
						this.hasOmegaTorqueGovernor = true;

						this.omegaTorque = AircraftBuilder.getFloatArray(tagMap, "OmegaTorque", "1");
						this.pValue = AircraftBuilder.getFloatArray(tagMap, "PValue", "1");
						this.nitroWindUpFriction = AircraftBuilder.getFloatArray(tagMap, "WindUpFriction", "1.2");
						this.iTime = AircraftBuilder.getFloatArray(tagMap, "ITime", "1");

						this.softStartFactor = AircraftBuilder.getFloatOr(tagMap, "SoftStartFactor", 1.0f);
						this.softStartFactorGround = AircraftBuilder.getFloatOr(tagMap, "SoftStartFactorGround",softStartFactor);
					}		
			}
		}

		// Without an AdditionalTorque node the flag is false and the ten arrays keep their
		// previous values. With one, every array is read, each defaulting to "0".
		pair = config.getNodeTree("AdditionalTorque");
		tagMap = pair.entries;
		if (tagMap.size() == 0)
		{
			this.hasAdditionalTorque = false;
		}
		else
		{
			this.additionalPitchAngle = AircraftBuilder.getFloatArray(tagMap, "PitchAngle","0");
			this.additionalPitchAngleAutorotation = AircraftBuilder.getFloatArray(tagMap, "PitchAngleAutorotation","0");
			this.additionalCyclicAngle = AircraftBuilder.getFloatArray(tagMap, "CyclicAngle","0");
			this.additionalCyclicAngleAutorotation = AircraftBuilder.getFloatArray(tagMap, "CyclicAngleAutorotation","0");
			this.additionalPitchSpeed = AircraftBuilder.getFloatArray(tagMap, "PitchSpeed","0");
			this.additionalPitchSpeedAutorotation = AircraftBuilder.getFloatArray(tagMap, "PitchSpeedAutorotation","0");
			this.additionalCyclicSpeed = AircraftBuilder.getFloatArray(tagMap, "CyclicSpeed","0");
			this.additionalCyclicSpeedAutorotation = AircraftBuilder.getFloatArray(tagMap, "CyclicSpeedAutorotation","0");
			this.additionalTailPitchAngle = AircraftBuilder.getFloatArray(tagMap, "TailPitchAngle","0");
			this.additionalTailPitchAngleAutorotation = AircraftBuilder.getFloatArray(tagMap, "TailPitchAngleAutorotation","0");
			this.hasAdditionalTorque = true;
		}

		gearFrictionCoefficientNormal = config.getFloat("GearFrictionCoefficientNormal");
		// Autorotation gear friction defaults to 99 percent of the normal coefficient, so 0.1
		// gives 0.099.
		gearFrictionCoefficientAutorotation = config
				.getFloat("GearFrictionCoefficientAutorotation", gearFrictionCoefficientNormal * 0.99f);

		// Servo speed goes from deg/s to rad/s, so the default 1000 gives about 17.45.
		servoMaxSpeed = config.getFloat("ServoMaxSpeed", 1000.0f);
		servoMaxSpeed *= (float) (Math.PI / 180.0);

		servoClearance = config.getFloat("ServoClearance", 0.0f); // deg
		servoClearance *= (float) (Math.PI / 180.0); // conversion to rad

		// relation between ring size and plate size in percent
		swashPlateRingFactor = 0.01f * config.getFloat("SwashPlateRingPercentage", 141.0f);

		// Load collision geometry
		this.faces = config.parseFaces("Faces", false);
		if (this.faces == null)
		{
			this.faces = config.getFaces();
		} // take all faces, if there is no
		//real collision geometry included in file

		airResistanceTailRotorBrokenFactor = config.getFloat("MultiplicatorAirResistanceTailRotorBroken", 1.0f);

		// Load aerosurfaces if available
		if (config.hasTag("VerticalTailArea") && config.hasTag("VerticalTailNormal")
				&& config.hasTag("VerticalTailPosition"))
		{
			// Reached only when the area, normal and position tags all exist. A partial set leaves
			// hasVerticalTail false.
			verticalTailArea = config.getFloat("VerticalTailArea");
			verticalTailNormal = config.getVector3f("VerticalTailNormal");
			verticalTailPosition = config.getVector3f("VerticalTailPosition");
			hasVerticalTail = true;
		}
		else
		{
			hasVerticalTail = false;
		}

		if (config.hasTag("HorizontalTailArea") && config.hasTag("HorizontalTailNormal")
				&& config.hasTag("HorizontalTailPosition"))
		{
			// Reached only when all three horizontal tail tags exist.
			horizontalTailArea = config.getFloat("HorizontalTailArea");
			horizontalTailNormal = config.getVector3f("HorizontalTailNormal");
			horizontalTailPosition = config.getVector3f("HorizontalTailPosition");
			hasHorizontalTail = true;
		}
		else
		{
			hasHorizontalTail = false;
		}

		maximalContactVelocity = config.getFloat("MaximalContactVelocity", 5.0f);
		maximalContactG = config.getFloat("MaximalContactG", 0.0f);

		// Sound1 is read first as the fallback, so BladeSound takes precedence when both are
		// present.
		bladeSound = config.getFloat("Sound1", 0.0f);
		bladeSound = config.getFloat("BladeSound", bladeSound);
		bladeSoundExpo = config.getFloat("BladeSoundExpo", 2.0f);
		tailSound = config.getFloat("TailSound", 1.0f);
		tailSoundExpo = config.getFloat("TailSoundExpo", 2.0f);

		if (config.hasTag("PitchDynamic"))
		{
			pitchDynamic = config.getFloatArray("PitchDynamic", ",");
			// Lengths that are even or exactly one are kept. Any other odd length is replaced by
			// the four-value default and logged.
			if (pitchDynamic.length % 2 == 1 && pitchDynamic.length != 1)
			{
				pitchDynamic = new float[] { 0.0f, 0.0f, 1000.0f, 0.0f };
				ConsoleLog.getInstance().addLine("Odd number of PitchDynamic values");
			}
			pitchDynamicLimit = 100.0f;
			// The limit comes from an attribute of the first PitchDynamic node and overrides 100;
			// its text is trimmed before parsing.
			final NodeList list = config.findNodes("PitchDynamic");
			final Node node = list.item(0);
			final NamedNodeMap attribs = node.getAttributes();
			final Node limitNode = attribs.getNamedItem("limit");
			if (limitNode != null)
			{
				final String limit = limitNode.getNodeValue();
				pitchDynamicLimit = Float.parseFloat(limit.trim());
			}
		}
		else
		{
			pitchDynamic = new float[] { 0.0f, 0.0f, 1000.0f, 0.0f };
			pitchDynamicLimit = 0.0f;
		}
		if (config.hasTag("PitchDynamicAutorotation"))
		{
			pitchDynamicAutorotation = config.getFloatArray("PitchDynamicAutorotation", ",");
			if (pitchDynamicAutorotation.length % 2 == 1 && pitchDynamicAutorotation.length != 1)
			{
				pitchDynamicAutorotation = new float[] { 0.0f, 0.0f, 1000.0f, 0.0f };
				ConsoleLog.getInstance().addLine("Odd number of pitchDynamicAutorotation values");
			}
		}
		else
		{
			// Shares the PitchDynamic array, including the default array when that replaced an odd
			// list.
			pitchDynamicAutorotation = pitchDynamic;
		}

		additionalPitchDynamic = new float[4];
		// Values are percent. Each variant's default is the previous fraction times 100, so a
		// missing tag repeats it: AdditionalPitchDynamic 20 alone gives {0.2, 0.2, 0.2, 0.2}.
		// Variant 3 follows variant 2, and A follows the base.
		additionalPitchDynamic[0] = 0.01f * config.getFloat("AdditionalPitchDynamic", 0.0f);
		additionalPitchDynamic[1] = 0.01f
				* config.getFloat("AdditionalPitchDynamic2", 100.0f * additionalPitchDynamic[0]);
		additionalPitchDynamic[2] = 0.01f
				* config.getFloat("AdditionalPitchDynamic3", 100.0f * additionalPitchDynamic[1]);
		additionalPitchDynamic[3] = 0.01f
				* config.getFloat("AdditionalPitchDynamicA", 100.0f * additionalPitchDynamic[0]);

		// Fills the two channel vectors created together with the object.
		config.readHookPositions(this.inputChannels, this.outputChannels);

		this.stabiOnGround = config.getBoolean("StabiOnGround", false, false);
		this.gyroGain = config.getVector("GyroGain");
		this.gyroHeadingHoldGain = config.getVector("GyroHeadingHoldGain");

		this.stabiNickGain = config.getVector("StabiNickGain");
		this.stabiNickHeadingHoldGain = config.getVector("StabiNickHeadingHoldGain");
		this.stabiNickSensorQuality = config.getFloat("StabiNickSensorQuality", 0.0f);
		this.stabiNickRateMax = config.getFloat("StabiNickRateMax", 0.0f);
		// The rate limit is scaled by 2π, so a file value of 1 becomes about 6.283. The roll rate
		// below is handled the same way.
		this.stabiNickRateMax *= (2 * (float) Math.PI);
		// Four feed-forward factors: 2 defaults to the base, 3 to 2, and A to the base.
		this.stabiNickFeedForward = new float[4];
		this.stabiNickFeedForward[0] = config.getFloat("StabiNickFeedForwardFactor", 0.0f);
		this.stabiNickFeedForward[1] = config.getFloat("StabiNickFeedForwardFactor2", stabiNickFeedForward[0]);
		this.stabiNickFeedForward[2] = config.getFloat("StabiNickFeedForwardFactor3", stabiNickFeedForward[1]);
		this.stabiNickFeedForward[3] = config.getFloat("StabiNickFeedForwardFactorA", stabiNickFeedForward[0]);

		this.stabiRollGain = config.getVector("StabiRollGain");
		this.stabiRollHeadingHoldGain = config.getVector("StabiRollHeadingHoldGain");
		this.stabiRollSensorQuality = config.getFloat("StabiRollSensorQuality", 0.0f);
		this.stabiRollRateMax = config.getFloat("StabiRollRateMax", 0.0f);
		this.stabiRollRateMax *= (2 * (float) Math.PI);
		this.stabiRollFeedForward = new float[4];
		this.stabiRollFeedForward[0] = config.getFloat("StabiRollFeedForwardFactor", 0.0f);
		this.stabiRollFeedForward[1] = config.getFloat("StabiRollFeedForwardFactor2", stabiRollFeedForward[0]);
		this.stabiRollFeedForward[2] = config.getFloat("StabiRollFeedForwardFactor3", stabiRollFeedForward[1]);
		this.stabiRollFeedForward[3] = config.getFloat("StabiRollFeedForwardFactorA", stabiRollFeedForward[0]);

		// TODO: check correction sequence for misleading sequence?!
		final float stabiTorqueCompensation = config.getFloat("StabiTorqueCompensation", 0.0f);
		final float stabiTorqueCompensation2 = config.getFloat("StabiTorqueCompensation2", stabiTorqueCompensation);
		final float stabiTorqueCompensation3 = config.getFloat("StabiTorqueCompensation3", stabiTorqueCompensation2);
		final float stabiTorqueCompensationA = config.getFloat("StabiTorqueCompensationA", stabiTorqueCompensation);
		this.stabiTorqueCompensation = new float[] { 0.01f * stabiTorqueCompensation,
				0.01f * stabiTorqueCompensation2, 0.01f * stabiTorqueCompensation3, 0.01f * stabiTorqueCompensationA };
		vStabiPitchFactor = config.getFloat("VStabiPitchFactor", 1.0f);
		vStabiExpoModeSwashplate = config.getInt("VStabiExpoModeSwashplate", 0);
		vStabiExpoModeYaw = config.getInt("VStabiExpoModeYaw", 0);
		rotorMechanics = new SmokeEmitterSet();

		rotorMechanics.loadSmokes(config);

		// Any length other than three, including none, is replaced by a point half a blade radius
		// along x. This relies on maxRadiusBlade being loaded earlier.
		this.cameraPosition = config.getFloatArray("CameraPosition", ",", false);
		if (this.cameraPosition.length != 3)
		{
			this.cameraPosition = new float[3];
			this.cameraPosition[0] = maxRadiusBlade * 0.5f;
			this.cameraPosition[1] = 0;
			this.cameraPosition[2] = 0;
		}
		// Degrees to radians.
		cameraAngle = 0.0174532925f * config.getFloat("CameraAngle", 0.0f);

		flightControl = RotorHeadDamper.fromConfig(config);

		this.hoverAlgorithmIndex = config.getInt("HoverAlgorithmIndex", -1);
		this.promenadeAlgorithmIndex = config.getInt("PromenadeAlgorithmIndex", -1);
		this.rescueAlgorithmIndex = config.getInt("RescueAlgorithmIndex", -1);

		this.rescuePitchFactors = new float[4];
		this.rescuePitchFactors[0] = config.getFloat("RescuePitchFactor", 0.1f);
		this.rescuePitchFactors[1] = config.getFloat("RescuePitchFactor2", this.rescuePitchFactors[0]);
		this.rescuePitchFactors[2] = config.getFloat("RescuePitchFactor3", this.rescuePitchFactors[1]);
		// The A default is -0.5 times the base, so 0.1 gives -0.05. Variant 2 follows the base and
		// 3 follows 2.
		this.rescuePitchFactors[3] = config.getFloat("RescuePitchFactorA", -0.5f * this.rescuePitchFactors[0]);
		this.rescueVelocityUp = config.getFloat("RescueVelocityUp", 0.2f);
		
		this.stiffnessFactor = config.getFloat("StiffnessFactor", 1.0f);
		this.viscosityFactor = config.getFloat("ViscosityFactor", 1.0f);
		this.tangentialViscosityFactor = config.getFloat("TangentialViscosityFactor", 1.0f);
	}

	/**
	 * Reads the base tag and the tags with "2", "3" and "A" appended to find
	 * the other set points
	 */
	private static int[] readIntSet(XmlConfig2 xmlConfig, String tag)
	{
		// The base defaults to 0, variant 2 to the base, and 3 to variant 2. A falls back to 0
		// regardless of the base, so PitchTrimInt2 = 5 alone gives {5, 5, 5, 0}.
		int[] result = new int[4];
		result[0] = xmlConfig.getInt(tag, false, 0);
		result[1] = xmlConfig.getInt(tag + "2", false, result[0]);
		result[2] = xmlConfig.getInt(tag + "3", false, result[1]);
		result[3] = xmlConfig.getInt(tag + "A", false, 0);
		return result;
	}

	/**
	 * Reads the base tag and the tags with "2", "3" and "A" appended to find
	 * the other set points
	 */
	private static int[] readIntSet(XmlConfig2 xmlConfig, String tag, int defaultValue)
	{
		// The base tag is read twice with the same fallback, so result[0] equals base. Unlike the
		// other overload, A falls back to the base, so NickDualRate 80 alone gives {80, 80, 80,
		// 80}.
		int base = xmlConfig.getInt(tag, false, defaultValue);
		int[] result = new int[4];
		result[0] = xmlConfig.getInt(tag, false, base);
		result[1] = xmlConfig.getInt(tag + "2", false, result[0]);
		result[2] = xmlConfig.getInt(tag + "3", false, result[1]);
		result[3] = xmlConfig.getInt(tag + "A", false, base);
		return result;
	}

	/**
	 * Returns an integer array containing the 5 curve points, separated by
	 * comma in the tag. If exact 5 values are not found, a curve of zeros is
	 * returned.
	 */
	private static int[] readCurvePoints(XmlConfig2 xmlConfig, String tag)
	{
		// Callers copy exactly five points, so returning a zero-filled five-element array on a
		// wrong count keeps indices 0..4 in bounds.
		int[] result = xmlConfig.getIntArray(tag, ",", true);
		if (result.length != 5)
		{
			System.out.println("Problems while reading tag " + tag + ". Expecting 5 values");
			result = new int[5];
		}
		return result;
	}
}
