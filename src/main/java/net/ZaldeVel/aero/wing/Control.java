package net.ZaldeVel.aero.wing;

import net.ZaldeVel.math2.Falloff;
import net.ZaldeVel.physics.RigidBody;

import org.openmali.FastMath;
import org.openmali.vecmath2.Vector3f;

/**
 * Thrust source whose output follows the mapped input with one time constant
 * below 40 % of the maximum and another above it. The thrust acts along a
 * fixed axis.
 */
public class Control implements TyreModel {

	/** Body the unit is attached to. */
	private RigidBody owner;

	private float riseRate;

	private float gainE;

	/** Force at full output. */
	private float peakScale;

	/** Position in local vehicle space. */
	Vector3f offset;

	/** Direction of the force. */
	private Vector3f axisDir;

	/** Filtered output. */
	private float filtered;

	private float epsilon = 0.001f;

	/** Last mapped input. */
	private float lastInput;

	/** Force vector output. */
	private Vector3f forceVec;

	private float direction;

	/** Mapping applied to the input. */
	ControlChannel channel;

	/** Maximum output. */
	private float maxLoad;

	/** Time constant above 40 % of the maximum. */
	private float fallRate;

	/** Time constant below 40 % of the maximum. */
	private float lowRate;

	private boolean disabledFlag;

	/** Curve applied to the input before filtering. */
	private Falloff falloffPos;

	/** Curve applied to the reported input. */
	private Falloff falloffNeg;

	/** Minimum output while the input is not forced to zero. */
	private float minLoad;

	public Control(RigidBody owner, float riseRate, float maxLoad, float gainE, float peakScale,
			 Vector3f offset, Vector3f axisDir, float posCurve,
			 float negCurve, float fallRate, float lowRate, float minLoad, ControlChannel channel) {

		this.owner = owner;
		this.maxLoad = maxLoad;
		this.gainE = gainE;
		this.peakScale = peakScale;
		this.offset = new Vector3f(offset);
		this.axisDir = new Vector3f(axisDir);
		// Uses the field, which is still zero here, so direction is always -1.
		direction = direction > 0.0f ? 1.0f : -1.0f;
		// Normalizing a zero axis gives an undefined direction, so the axis must be nonzero.
		this.axisDir.normalize();

		this.riseRate = riseRate;
		this.fallRate = fallRate;
		this.lowRate = lowRate;
		this.minLoad = minLoad;
		this.falloffPos = new Falloff (posCurve);
		this.falloffNeg = new Falloff (negCurve);
		this.forceVec = new Vector3f();
		this.channel = channel;
	}

	@Override
	public float computeForce(float input, float inputScale, Vector3f localVel, boolean inputBrake) {
		return resolveLoad(input, inputBrake, true);
	}

	/**
	 * Updates the filtered output from the input.
	 *
	 * @param input      input value
	 * @param inputBrake forces the input to zero
	 * @param inputScale passes the input through the channel mapping first
	 * @return the filtered output; the force vector is stored in {@code forceVec}
	 */
	public final float resolveLoad(float input, boolean inputBrake, boolean inputScale) {
		if (disabledFlag) {
			forceVec.setZero();
			filtered = 0f;
			lastInput = 0f;
			return 0f;
		}

		if (inputScale) {
			lastInput = channel.scheduled(input);
			input = lastInput;
		} else {
			lastInput = input;
		}
		if (inputBrake) {
			lastInput = 0f;
			input = 0f;
		} else
			lastInput = falloffNeg.apply(lastInput);

		// Inputs of 0.02 or less count as zero so small noise gives no thrust.
		if (input <= 0.02) input = 0;
		// With 0.5 the result is about 0.354, so output rises slowly at low input.
		input = FastMath.pow( input, 1.5f );
		input = falloffPos.apply(input);
		input = maxLoad * input;

		// The rate switches at 40 % of maxLoad; a ratio above 1 makes the filter overshoot on each
		// step.
		if (filtered < (maxLoad * 0.4f))
			filtered += (riseRate / lowRate) * (input - filtered);
		else
			filtered += (riseRate / fallRate) * (input - filtered);
		if(filtered < 0)
			filtered = 0f;
		if(filtered > maxLoad)
			filtered = maxLoad;

		// Thrust goes with the square of the relative output; half the maximum gives a quarter of
		// peakScale.
		float power = ((filtered/maxLoad)*(filtered/maxLoad))*peakScale ;

		// The minimum output applies only without braking and is set after the thrust was
		// computed, so it never adds thrust.
		if (!inputBrake && (filtered < (minLoad))) {
			filtered = minLoad;
			lastInput = .05f;
		}

		// At or below the minimum the thrust is zero.
		if (filtered <= minLoad) {
			power = 0f;
		}

		forceVec.set(axisDir).scale(power);

		return filtered;
	}

	@Override
	public final void getSpringForce(Vector3f out) {
		out.set(Vector3f.ZERO);
	}

	/**
	 * Writes the force and a zero torque.
	 */
	@Override
	public void getForces(Vector3f outputA, Vector3f outputB) {
		outputA.set(forceVec);
		outputB.set( Vector3f.ZERO);
	}

	@Override
	public final void reset() {
		disabledFlag = false;
		filtered = 0.0f;
	}

	@Override
	public final float getContactRadius() {
		return 0.001f;
	}

	@Override
	public final void disable(boolean inputB) {
		disabledFlag = true;
	}

	@Override
	public final float getBaseGrip() {
		return maxLoad;
	}

	@Override
	public final float getNormalLoad() {
		return lastInput;
	}

	@Override
	public final void setNormalLoad(float x) {
		lastInput = x;
	}

	@Override
	public final boolean isSliding() {
		return false;
	}

	@Override
	public final float getSide() {
		return direction;
	}

	@Override
	public final boolean isAirborne() {
		return false;
	}

	@Override
	public final void getPosition( Vector3f out ) {
		out.set( offset );
	}

	@Override
	public final float getCompression( float inputB ) {
		return 0.0f;
	}

	@Override
	public final void setSpeed(float speed) {
		filtered = speed;
	}
}
