/*
 * Turns stick inputs from a CameraSettings (pitch, throttle, nick, roll, yaw) into drive torque,
 * steer angle, camber, lateral force, align torque, feedback and two 0..1 outputs. Per-mode
 * integer settings (percentages, per-mille ramps, quarter-turn angles, five-node curves) are
 * copied by setCurves and setRanges and turned into float tables. update picks a mode index from
 * the stage, then for each axis uses pilot input, a TrainingManager assist value, or a blend of
 * the two weighted by start progress. update does nothing until setWheel supplies a wheel, and
 * while locked. Outputs keep their last values between calls.
 */
package net.ZaldeVel.rotor;

import net.ZaldeVel.aero.FlightModeFlags;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.training.TrainingManager;

import org.openmali.FastMath;

public final class WheelDynamics
{
	private CameraSettings wheel;
	private float driveTorque;
	private float steerAngle;
	private float camber;
	private float lateralForce;
	private float alignTorque;
	private float brakeTorque;
	private float feedback;
	private float baseOffset;
	private float gain;
	private float centerA;
	private float halfRangeA;
	private float centerB;
	private float halfRangeB;
	private float centerC;
	private float halfRangeC;
	private float centerD;
	private float halfRangeD;
	private float limit;
	/**
	 * Raw per-mode settings, indexed 0-3 by modeA and copied in setCurves. computeTables derives
	 * the float arrays below from them.
	 */
	private int[] phaseAngles = new int[4];
	private int[] rampA = new int[4];
	private int[] rampB = new int[4];
	private int[] angleB = new int[4];
	private int[] rampC = new int[4];
	private int[] rampD = new int[4];
	private int[] angleC = new int[4];
	private int[] rampE = new int[4];
	private int[] rampF = new int[4];
	private int[][] curvesC = new int[4][5];
	private int[][] curvesD = new int[4][5];
	private float[] maxSteer = new float[4];
	private float[] maxCamber = new float[4];
	private float[] maxAlign = new float[4];
	private float[] tanSteer = new float[4];
	private float[] tanCamber = new float[4];
	private float[] tanAlign = new float[4];
	private float[] steerRamp = new float[4];
	private float[] camberRamp = new float[4];
	private float[] alignRamp = new float[4];
	private float maxOutput;
	private float[][] curvesSteer = new float[4][5];
	private float[][] curvesCamber = new float[4][5];
	private float[] steerBias = new float[4];
	private float[] steerOffset = new float[4];
	private float[] alignBias = new float[4];
	private float[] camberBias = new float[4];
	/**
	 * Raw setRanges values kept only for the range getters; the scaled biases are used in update.
	 */
	private int[] rawSteer = new int[4];
	private int[] rawSteerVel = new int[4];
	private int[] rawAlign = new int[4];
	private int[] rawCamber = new int[4];
	private boolean directDrive = false;
	private boolean pinned = false;
	private boolean brakeMode = false;
	private boolean ignoreSurface = false;
	private boolean externalSensing = false;
	private int stage;
	private int modeA = 0;
	private int modeB = 0;
	private float torqueOut;
	private float alignOut;
	private int bias = 0;
	private int steerSpeed = 0;
	private int speedOffset = 0;
	private FlightSimulation vehicle;
	private boolean locked ;
	/**
	 * threshold is a height offset compared with the body's Y position during the start phase.
	 * lockThresholds holds the per-mode drive value blended in during that phase.
	 */
	private  float threshold = 0.2f;
	private  float[] lockThresholds = {0.1f, 0.1f, 0.1f, 0.1f};

	/**
	 * Builds neutral mappings: gain 1, centers 0, half-ranges 1, and limit and maxOutput 1.
	 */
	public WheelDynamics(float baseOffset, float unusedC, float unusedD,
			int[][] curvesD, int[][] curvesC,
			int[] phaseAngles, int[] rampA, int[] rampB, int[] angleB,
			int[] rampC, int[] rampD, int[] angleC,
			int[] rampE, int[] rampF,
			int[] rangeU, int[] rangeV, int[] rangeX, int[] rangeW,
			FlightSimulation vehicle)
	{
		this.vehicle = vehicle;
		this.baseOffset = 0.0F;
		this.gain = 1.0F;
		this.centerA = 0.0F;
		this.halfRangeA = 1.0F;
		this.centerC = 0.0F;
		this.halfRangeC = 1.0F;
		this.centerB = 0.0F;
		this.halfRangeB = 1.0F;
		this.centerD = 0.0F;
		this.halfRangeD = 1.0F;
		this.limit = 1.0F;
		setCurves(phaseAngles, rampA, rampB, angleB, rampC, rampD, angleC, rampE, rampF, curvesC, curvesD);
		setRanges(rangeU, rangeV, rangeX, rangeW);
		this.maxOutput = 1.0F;
		reset();
	}

	public WheelDynamics(float scalar, float[] rangeA, float[] rangeC, float[] rangeB, float[] rangeD, float limit, int[][] currentCurvesD,
			int[][] currentCurvesC, int[] currentPhaseAngles, int[] currentRampA ,
			int[] currentRampB, int[] currentAngleB , int[] currentRampC , int[] currentRampD,
			int[] currentAngleC , int[] currentRampE , int[] currentRampF,
			int[] currentRangeU , int[] currentRangeV , int[] currentRangeX ,
			int[] currentRangeW , FlightSimulation vehicle)
	{
		// Delegates with threshold 0.2 and a lock value of 0.1 for every mode, the same as the
		// field defaults.
		this( scalar,  rangeA,  rangeC,  rangeB,  rangeD,  limit,  currentCurvesD,
				 currentCurvesC,  currentPhaseAngles,  currentRampA ,
				 currentRampB,  currentAngleB ,  currentRampC ,  currentRampD,
				 currentAngleC ,  currentRampE ,  currentRampF,
				 currentRangeU ,  currentRangeV ,  currentRangeX ,
				 currentRangeW , vehicle, 0.2f, new float[]{0.1f , 0.1f, 0.1f, 0.1f});
	}

	public WheelDynamics(float scalar, float[] rangeA, float[] rangeC, float[] rangeB, float[] rangeD, float limit,
			int[][] currentCurvesD, int[][] currentCurvesC, int[] currentPhaseAngles, int[] currentRampA ,
			int[] currentRampB, int[] currentAngleB , int[] currentRampC , int[] currentRampD,
			int[] currentAngleC , int[] currentRampE , int[] currentRampF,
			int[] currentRangeU , int[] currentRangeV , int[] currentRangeX ,
			int[] currentRangeW, FlightSimulation vehicle, float threshold, float[] lockThresholds)
	{
		this.threshold = threshold;
		// The array is kept by reference, so later changes by the caller reach update.
		this.lockThresholds = lockThresholds;
		this.vehicle = vehicle;
		this.baseOffset = 0.0F;
		this.gain = scalar;
		// Each [lo, hi] pair becomes a center and half-width, so center + x·half maps x in −1..1
		// onto lo..hi. For example, [−10, 30] gives center 10 and half 20.
		this.centerA = (0.5F * (rangeA[0] + rangeA[1]));
		this.halfRangeA = (0.5F * (rangeA[1] - rangeA[0]));
		this.centerB = (0.5F * (rangeB[0] + rangeB[1]));
		this.halfRangeB = (0.5F * (rangeB[1] - rangeB[0]));
		if ((rangeC != null) && (rangeD != null))
		{
			this.centerC = (0.5F * (rangeC[0] + rangeC[1]));
			this.halfRangeC = (0.5F * (rangeC[1] - rangeC[0]));
			this.centerD = (0.5F * (rangeD[0] + rangeD[1]));
			this.halfRangeD = (0.5F * (rangeD[1] - rangeD[0]));
		}
		else
		{
			// Without both optional ranges, camber and alignTorque stay 0 whatever the input.
			this.centerC = 0.0F;
			this.halfRangeC = 0.0F;
			this.centerD = 0.0F;
			this.halfRangeD = 0.0F;
		}
		this.limit = limit;
		// Every settings array needs at least 4 entries and each curve table needs 4×5.
		setCurves(currentPhaseAngles, currentRampA, currentRampB, currentAngleB, currentRampC, currentRampD, currentAngleC, currentRampE, currentRampF, currentCurvesD, currentCurvesC);
		setRanges(currentRangeU, currentRangeV, currentRangeX, currentRangeW);
		// maxOutput bounds driveTorque in the start and direct-drive paths.
		this.maxOutput = scalar;
		reset();
	}

	public final void reset()
	{
		// torqueOut, alignOut, stage and the mode indices are not cleared here.
		this.driveTorque = (this.steerAngle = this.camber = this.lateralForce = this.alignTorque = this.brakeTorque = this.feedback = 0.0F);
		this.locked = false;
	}

	private void computeTables()
	{
		// Percentages become fractions and per-mille ramps become dead-zone fractions. Angles are
		// hundredths of a quarter turn: 100 gives π/4, whose tangent is 1. Curve nodes are divided
		// by 100.
		for (int idx = 0; idx < 4; ) {
			this.maxSteer[idx] = (this.rampA[idx] / 100.0F);
			this.maxCamber[idx] = (this.rampC[idx] / 100.0F);
			this.maxAlign[idx] = (this.rampE[idx] / 100.0F);
			this.steerRamp[idx] = (this.rampB[idx] / 1000.0F);
			this.camberRamp[idx] = (this.rampD[idx] / 1000.0F);
			this.alignRamp[idx] = (this.rampF[idx] / 1000.0F);
			float rad = 3.1415927F * this.phaseAngles[idx] * 0.25F * 0.01F;
			this.tanSteer[idx] = FastMath.tan(rad);
			float radCamber = 3.1415927F * this.angleB[idx] * 0.25F * 0.01F;
			this.tanCamber[idx] = FastMath.tan(radCamber);
			float radAlign = 3.1415927F * this.angleC[idx] * 0.25F * 0.01F;
			this.tanAlign[idx] = FastMath.tan(radAlign);
			for (int node = 0; node < 5; node++)
			{
				this.curvesSteer[idx][node] = (this.curvesC[idx][node] * 0.01F);
				this.curvesCamber[idx][node] = (this.curvesD[idx][node] * 0.01F);
			}
			idx++;
		}
	}

	private static float applyCurve(float input, float maxOut, float shape, float deadZone)
	{
		// The dead zone is removed and the rest rescaled so ±1 is still reached. For example,
		// deadZone 0.1 and input 0.55 give 0.5.
		if (input > 1.0D) {
			input = 1.0F;
		}
		if (input < -1.0D) {
			input = -1.0F;
		}
		float shaped;
		if (input > 0.0F)
		{
			if (input > deadZone) {
				shaped = (input - deadZone) / (1.0F - deadZone);
			} else {
				shaped = 0.0F;
			}
		}
		else if (input < -deadZone) {
			shaped = (input + deadZone) / (1.0F - deadZone);
		}
		else {
			shaped = 0.0F;
		}
		float curved;
		// For shape between −1 and 1 this curve keeps 0→0 and 1→1. For example, shape 1 maps 0.5
		// to about 0.086, and negative inputs are mirrored.
		if (Math.abs(shape) > 0.0F)
		{
			float absShaped = Math.abs(shaped);
			curved = 1.0F - absShaped +
					1.0F / shape * (1.0F - FastMath.sqrt(1.0F - shape * 2.0F *
							(absShaped * 2.0F - 1.0F - shape / 2.0F)));
			if (shaped < 0.0F) {
				curved = -curved;
			}
		}
		else
		{
			curved = shaped;
		}
		float result = curved * maxOut;
		return result;
	}

	public static float tireForce(float input, int maxPercent, int shapeAngle, int unused)
	{
		// This uses the same percent and quarter-turn conversions as computeTables, with no dead
		// zone.
		float outputMax = maxPercent * 0.01F;
		float shapeTan = 3.1415927F * shapeAngle * 0.25F * 0.01F;
		float brakeTan = FastMath.tan(shapeTan);
		return applyCurve(input, outputMax, brakeTan, 0.0F);
	}

	public final void lock()
	{
		// While set, update returns before touching any output, so the previous values stay.
		this.locked = true;
	}

	public final void unlock()
	{
		this.locked = false;
	}

	public final void update(boolean useAlt)
	{
		boolean fullscreen = this.vehicle.isFullscreen();
		boolean restartPending = this.vehicle.isRestartPending();
		float progress;
		// The start phase counts as active when progress is above 0. Below 1 it blends, and at 1
		// or more it uses the full branch.
		boolean started = ((progress = TrainingManager.getInstance().getStartProgress()) > 0.0F);
		if (this.wheel != null)
		{
			if (this.locked) {
				return;
			}
			if (externalSensing) {
				stage = TrainingManager.getInstance().getModeKind();
			}
			else
			{
				FlightModeFlags.init(this.wheel);
				stage = FlightModeFlags.getActiveIdleUp();
			}
			// Stages 1-4 give mode 0-3 for both indices. Any other stage gives modeA 0 and modeB
			// 2.
			switch (stage) {
				case 1:
					this.modeA = (this.modeB = 0);
					break;
				case 2:
					this.modeA = (this.modeB = 1);
					break;
				case 3:
					this.modeA = (this.modeB = 2);
					break;
				case 4:
					this.modeA = (this.modeB = 3);
					break;
				default:
					this.modeA = 0;
					this.modeB = 2;
			}
			if (started)
			{
				if (progress < 1.0F)
				{
					float p = this.wheel.getPitch();
					// This linear blend skips steerBias, the curve and the clamp. For example,
					// progress 0.25, baseOffset 0, pitch 0.4, gain 1 and lock value 0.1 give
					// 0.75·0.4 + 0.25·0.1 = 0.325.
					this.driveTorque = ((1.0F - progress) * (this.baseOffset + p * this.gain ) + progress * lockThresholds[modeA]);
				}
				else
				{
					// Above the height limit the pilot's curved pitch drives the wheel. At or
					// below it, the collective assist for that height does. Mode 3 then overrides
					// with progress times its lock value before the clamp.
					if(vehicle.getHelicopter().getBody().getPosition().getY() > (threshold + TrainingSettings.getInstance().getRescueSpeedUpDm() * 10f))
					{
						float p = this.wheel.getPitch();
						float angle = p + this.steerBias[this.modeA];
						if (!fullscreen) {
							angle = applyCurveSpline(angle, this.curvesSteer[this.modeA]);
						}
						this.driveTorque = (this.baseOffset + angle * this.gain);
					} else{
						this.driveTorque = (TrainingManager.getInstance().getCollectiveAssist(threshold + TrainingSettings.getInstance().getRescueSpeedUpDm() * 10f));
					}
					if(this.modeA == 3 )
					{
						this.driveTorque = (progress  * lockThresholds[modeA]);
					}
					if (this.driveTorque > this.maxOutput) {
						this.driveTorque = this.maxOutput;
					}
					if (this.driveTorque < -this.maxOutput) {
						this.driveTorque = (-this.maxOutput);
					}
					float p = this.wheel.getPitch();
					float angle = p + this.steerBias[this.modeA];
					if (!fullscreen) {
						angle = applyCurveSpline(angle, this.curvesSteer[this.modeA]);
					}
				}
			}
			else if (this.directDrive)
			{
				// The assist is clamped to ±maxOutput and written back to the stick through the
				// inverse curve. useAlt selects the camber table instead of the steer table.
				this.driveTorque = (TrainingManager.getInstance().getCollectiveAssist(0.0f));
				if (this.driveTorque > this.maxOutput) {
					this.driveTorque = this.maxOutput;
				}
				if (this.driveTorque < -this.maxOutput) {
					this.driveTorque = (-this.maxOutput);
				}
				float angle = this.driveTorque / this.maxOutput;
				if (fullscreen) {
					this.wheel.setPitch(angle);
				}
				else if (useAlt) {
					this.wheel.setPitch(inverseCurve(angle, this.curvesCamber[this.modeA]));
				}
				else {
					this.wheel.setPitch(inverseCurve(angle, this.curvesSteer[this.modeA]));
				}
			}
			else {
				float p = wheel.getPitch();
				float angle = p + this.steerBias[this.modeA];
				if (!fullscreen) {
					angle = applyCurveSpline(angle, this.curvesSteer[this.modeA]);
				}
				this.driveTorque = (this.baseOffset + angle * this.gain);
			}
			float sensed;
			// Throttle is read unless useAlt is set together with directDrive or the start phase,
			// in which case pitch is read.
			if (((!this.directDrive) && !started) || (!useAlt)) {
				sensed = this.wheel.getThrottle();
			}
			else {
				sensed = this.wheel.getPitch();
			}
			float angleSample = sensed + this.steerBias[this.modeA];
			// 0.5·(1 + x) maps −1..1 onto 0..1. At stage 0 outside fullscreen only alignOut is set
			// and torqueOut is held at 0.
			if ((!fullscreen) && (this.stage == 0))
			{
				this.torqueOut = 0.0F;
				this.alignOut = (0.5F * (1.0F + applyCurveSpline(angleSample, this.curvesCamber[this.modeA])));
			}
			else if (fullscreen)
			{
				this.torqueOut = (0.5F * (angleSample + 1.0F));
				this.alignOut = this.torqueOut;
			}
			else
			{
				this.torqueOut = (0.5F * (1.0F + applyCurveSpline(angleSample, this.curvesCamber[this.modeA])));
				this.alignOut = this.torqueOut;
			}
			float steerOut;
			// Steer follows the pilot's nick, the clamped pitch assist in brakeMode, or a blend of
			// both by progress during start. restartPending skips applyCurve, so maxSteer does not
			// scale the shaped value.
			if (started)
			{
				float n;
				if ((n = TrainingManager.getInstance().getPitchAssist()) > this.maxSteer[this.modeA]) {
					n = this.maxSteer[this.modeA];
				}
				if (n < -this.maxSteer[this.modeA]) {
					n = -this.maxSteer[this.modeA];
				}
				float s = this.wheel.getNick();
				float steerInput = s + this.steerOffset[this.modeA];
				float lateral = shapeCurve(this.steerSpeed, steerInput);
				if (!restartPending) {
					lateral = applyCurve(lateral, this.maxSteer[this.modeA], this.tanSteer[this.modeA], this.steerRamp[this.modeA]);
				}
				steerOut = progress * n + (1.0F - progress) * lateral;
			}
			else if (this.brakeMode)
			{
				steerOut = TrainingManager.getInstance().getPitchAssist();
				if (steerOut > this.maxSteer[this.modeA]) {
					steerOut = this.maxSteer[this.modeA];
				}
				if (steerOut < -this.maxSteer[this.modeA]) {
					steerOut = -this.maxSteer[this.modeA];
				}
			}
			else
			{
				float s = this.wheel.getNick();
				float steerInput = s + this.steerOffset[this.modeA];
				steerOut = shapeCurve(this.steerSpeed, steerInput);
				if (!restartPending) {
					steerOut = applyCurve(steerOut, this.maxSteer[this.modeA], this.tanSteer[this.modeA], this.steerRamp[this.modeA]);
				}
			}
			// Both outputs come from the same steer value, each through its own center and
			// half-range.
			this.steerAngle = (this.centerA + steerOut * this.halfRangeA);
			this.camber = (this.centerC + steerOut * this.halfRangeC);
			float camberOut;
			// Roll follows the same pattern as steer, with ignoreSurface selecting the clamped
			// roll assist.
			if (started)
			{
				float o1;
				if ((o1 = TrainingManager.getInstance().getRollAssist()) > this.maxCamber[this.modeA]) {
					o1 = this.maxCamber[this.modeA];
				}
				if (o1 < -this.maxCamber[this.modeA]) {
					o1 = -this.maxCamber[this.modeA];
				}
				float r = this.wheel.getRoll();
				float camberInput = r + this.camberBias[this.modeA];
				float camberShaped = shapeCurve(this.speedOffset, camberInput);
				if (!restartPending) {
					camberShaped = applyCurve(camberShaped, this.maxCamber[this.modeA], this.tanCamber[this.modeA], this.camberRamp[this.modeA]);
				}
				camberOut = progress * o1 + (1.0F - progress) * camberShaped;
			}
			else if ((!this.ignoreSurface) && !started)
			{
				float r = this.wheel.getRoll();
				camberOut = shapeCurve(this.speedOffset, r + this.camberBias[this.modeA]);
				if (!restartPending) {
					camberOut = applyCurve(camberOut, this.maxCamber[this.modeA], this.tanCamber[this.modeA], this.camberRamp[this.modeA]);
				}
			}
			else
			{
				if ((camberOut = TrainingManager.getInstance().getRollAssist()) > this.maxCamber[this.modeA]) {
					camberOut = this.maxCamber[this.modeA];
				}
				if (camberOut < -this.maxCamber[this.modeA]) {
					camberOut = -this.maxCamber[this.modeA];
				}
			}
			this.lateralForce = (this.centerB + camberOut * this.halfRangeB);
			this.alignTorque = (this.centerD + camberOut * this.halfRangeD);
			// When pinned, feedback comes from the yaw assist clamped to ±limit and brakeTorque
			// keeps its last value. Otherwise feedback is the shaped yaw times limit.
			if (this.pinned)
			{
				this.feedback = TrainingManager.getInstance().getYawAssist();
				if (this.feedback > this.limit) {
					this.feedback = this.limit;
				}
				if (this.feedback < -this.limit) {
					this.feedback = (-this.limit);
				}
			}
			else
			{
				this.brakeTorque = this.wheel.getYaw();
				this.brakeTorque += this.alignBias[this.modeA];
				this.brakeTorque = shapeCurve(this.bias, this.brakeTorque);
				if (!restartPending) {
					this.brakeTorque = applyCurve(this.brakeTorque, this.maxAlign[this.modeA], this.tanAlign[this.modeA], this.alignRamp[this.modeA]);
				}
				this.feedback = (this.brakeTorque * this.limit);
			}
		}
	}

	public final void setRanges(int[] rangeU, int[] rangeV, int[] rangeX, int[] rangeW)
	{
		for (int idx = 0; idx < 4; idx++)
		{
			this.rawSteer[idx] = rangeU[idx];
			this.rawSteerVel[idx] = rangeV[idx];
			this.rawCamber[idx] = rangeX[idx];
			this.rawAlign[idx] = rangeW[idx];
		}
		for (int idx = 0; idx < 4; idx++)
		{
			// Raw offsets are scaled by 0.005, so 40 becomes 0.2 and ±200 spans a full ±1 of stick
			// travel.
			this.steerBias[idx] = (0.005F * rangeU[idx]);
			this.steerOffset[idx] = (0.005F * rangeV[idx]);
			this.camberBias[idx] = (0.005F * rangeX[idx]);
			this.alignBias[idx] = (0.005F * rangeW[idx]);
		}
	}

	public final void setCurves(int[] currentPhaseAngles, int[] currentRampA, int[] currentRampB, int[] currentAngleB, int[] currentRampC, int[] currentRampD, int[] currentAngleC, int[] currentRampE, int[] currentRampF, int[][] currentCurvesC, int[][] currentCurvesD)
	{
		// Values are copied element by element, so later edits to the caller's arrays have no
		// effect until this is called again.
		for (int idx = 0; idx < 4; idx++)
		{
			this.phaseAngles[idx] = currentPhaseAngles[idx];
			this.rampA[idx] = currentRampA[idx];
			this.rampB[idx] = currentRampB[idx];
			this.angleB[idx] = currentAngleB[idx];
			this.rampC[idx] = currentRampC[idx];
			this.rampD[idx] = currentRampD[idx];
			this.angleC[idx] = currentAngleC[idx];
			this.rampE[idx] = currentRampE[idx];
			this.rampF[idx] = currentRampF[idx];
			for (int node = 0; node < 5; node++)
			{
				this.curvesC[idx][node] = currentCurvesC[idx][node];
				this.curvesD[idx][node] = currentCurvesD[idx][node];
			}
		}
		computeTables();
	}

	/**
	 * Same as setCurves except the curvesC tables are left unchanged.
	 */
	public final void setRightCurves(int[] currentPhaseAngles, int[] currentRampA, int[] currentRampB, int[] currentAngleB, int[] currentRampC, int[] currentRampD, int[] currentAngleC, int[] currentRampE, int[] currentRampF, int[][] currentCurvesD)
	{
		for (int idx = 0; idx < 4; idx++)
		{
			this.phaseAngles[idx] = currentPhaseAngles[idx];
			this.rampA[idx] = currentRampA[idx];
			this.rampB[idx] = currentRampB[idx];
			this.angleB[idx] = currentAngleB[idx];
			this.rampC[idx] = currentRampC[idx];
			this.rampD[idx] = currentRampD[idx];
			this.angleC[idx] = currentAngleC[idx];
			this.rampE[idx] = currentRampE[idx];
			this.rampF[idx] = currentRampF[idx];
			for (int node = 0; node < 5; node++) {
				this.curvesD[idx][node] = currentCurvesD[idx][node];
			}
		}
		computeTables();
	}

	public final void setWheel(CameraSettings w) {
		this.wheel = w;
	}

	/**
	 * These getters return the internal arrays themselves. Editing them does not refresh the
	 * derived tables until setCurves or setRightCurves runs.
	 */
	public final int[][] getCurvesC() {
		return this.curvesC;
	}

	public final int[][] getCurvesD() {
		return this.curvesD;
	}

	public final int[] getPhaseAngles() {
		return this.phaseAngles;
	}

	public final int[] getRampA() {
		return this.rampA;
	}

	public final int[] getRampB() {
		return this.rampB;
	}

	public final int[] getAngleB() {
		return this.angleB;
	}

	public final int[] getRampC() {
		return this.rampC;
	}

	public final int[] getRampD() {
		return this.rampD;
	}

	public final int[] getAngleC() {
		return this.angleC;
	}

	public final int[] getRampE() {
		return this.rampE;
	}

	public final int[] getRampF() {
		return this.rampF;
	}

	public final CameraSettings getWheel() {
		return this.wheel;
	}

	public final void setDirectDrive(boolean direct) {
		this.directDrive = direct;
	}

	public final void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	public final void setBrakeMode(boolean brakeMode) {
		this.brakeMode = brakeMode;
	}

	public final void setIgnoreSurface(boolean ignore) {
		this.ignoreSurface = ignore;
	}

	public final void setExternalSensing(boolean externalSensing) {
		this.externalSensing = externalSensing;
	}

	public final int getStage()
	{
		return this.stage;
	}

	public final float getTorqueOut()
	{
		return this.torqueOut;
	}

	public final float getAlignOut()
	{
		return this.alignOut;
	}

	public final int[] getRangeU() {
		return this.rawSteer;
	}

	public final int[] getRangeV() {
		return this.rawSteerVel;
	}

	public final int[] getRangeX() {
		return this.rawCamber;
	}

	public final int[] getRangeW() {
		return this.rawAlign;
	}

	public final float getDriveTorque() {
		return this.driveTorque;
	}

	public final float getSteerAngle() {
		return this.steerAngle;
	}

	public final float getCamber() {
		return this.camber;
	}

	public final float getLateralForce() {
		return this.lateralForce;
	}

	public final float getAlignTorque() {
		return this.alignTorque;
	}

	public final float getFeedback() {
		return this.feedback;
	}

	public final float getBrakeTorque() {
		return this.brakeTorque;
	}

	/**
	 * Piecewise-linear over nodes at −1, −0.5, 0, 0.5 and 1, with the end segments extended beyond
	 * ±1. For example, nodes {−1, −0.6, 0, 0.6, 1} and input 0.25 give 0.3.
	 */
	private static float applyCurveSpline(float input, float[] points)
	{
		float out;
		if (input >= 0.5D) {
			out = points[3] + (input - 0.5F) * 2.0F * (points[4] - points[3]);
		} else if (input >= 0.0F) {
			out = points[2] + input * 2.0F * (points[3] - points[2]);
		} else if (input >= -0.5D) {
			out = points[1] + (input + 0.5F) * 2.0F * (points[2] - points[1]);
		} else {
			out = points[0] + (input + 1.0F) * 2.0F * (points[1] - points[0]);
		}
		return out;
	}

	/**
	 * Reverse of applyCurveSpline for ascending nodes. Input below points[0] returns -1; input at
	 * or above points[4] returns 1. Equal adjacent nodes divide by zero.
	 */
	private static float inverseCurve(float input, float[] points)
	{
		float out = 1.0F;
		if ((input >= points[3]) && (input < points[4])) {
			out = 0.5F + 0.5F * (input - points[3]) / (points[4] - points[3]);
		} else if ((input >= points[2]) && (input < points[3])) {
			out = 0.5F * (input - points[2]) / (points[3] - points[2]);
		} else if ((input >= points[1]) && (input < points[2])) {
			out = -0.5F + 0.5F * (input - points[1]) / (points[2] - points[1]);
		} else if ((input >= points[0]) && (input < points[1])) {
			out = -1.0F + 0.5F * (input - points[0]) / (points[1] - points[0]);
		} else if (input < points[0]) {
			out = -1.0F;
		}
		return out;
	}

	public final int getModeA() {
		return this.modeA;
	}

	public final int getModeB() {
		return this.modeB;
	}

	/**
	 * This is the normal drive-torque mapping without steerBias.
	 */
	public final float evaluate(float input, int index)
	{
		float shaped = applyCurveSpline(input, this.curvesSteer[index]);
		return this.baseOffset + shaped * this.gain;
	}

	/**
	 * This is the torqueOut mapping for a given mode index.
	 */
	public final float normalize(float input, int index)
	{
		return 0.5F * (1.0F + applyCurveSpline(input, this.curvesCamber[index]));
	}

	/**
	 * Mode 0 passes the value through unclamped. Modes 2 and 4 apply an odd mix of a linear term
	 * and three sine terms, so 0 stays 0 and signs are kept. Other values return the input clamped
	 * to ±1.
	 */
	private static float shapeCurve(int mode, float stickValue)
	{
		if (mode == 0) {
			return stickValue;
		}
		if (stickValue > 1.0F) {
			stickValue = 1.0F;
		} else if (stickValue < -1.0F) {
			stickValue = -1.0F;
		}
		float result = stickValue;
		switch (mode)
		{
			case 2:
				float k1 = -14.720355F;
				float k2 = 16.367338F;
				float k3 = -4.282169F;
				float k4 = 0.64608425F;
				result = k1 * stickValue + k2 * FastMath.sin(stickValue * 1.5707964F) +
						k3 * FastMath.sin(stickValue * 3.1415927F) +
						k4 * FastMath.sin(stickValue * 3.0F * 1.5707964F);
				break;
			case 3:
				FastMath.sin(stickValue * 1.5707964F);
				FastMath.sin(stickValue * 3.1415927F);
				FastMath.sin(stickValue * 3.0F * 1.5707964F);
				// falls through: mode 3 ends up with the mode 4 curve
			case 4:
				float t1 = 8.731643F;
				float t2 = -8.381564F;
				float t3 = 2.479452F;
				float t4 = -0.55969125F;
				result = t1 * stickValue + t2 * FastMath.sin(stickValue * 1.5707964F) +
						t3 * FastMath.sin(stickValue * 3.1415927F) +
						t4 * FastMath.sin(stickValue * 3.0F * 1.5707964F);
		}
		return result;
	}

	public final void setBias(int bias) {
		this.bias = bias;
	}

	public final void setSpeedOffset(int speedOffset) {
		// One value sets the shaping mode for both the steer and roll axes; yaw uses setBias.
		this.speedOffset = speedOffset;
		this.steerSpeed = speedOffset;
	}
}
