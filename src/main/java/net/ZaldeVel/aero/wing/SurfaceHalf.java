package net.ZaldeVel.aero.wing;

import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.physics.RigidBody;

import org.openmali.FastMath;
import org.openmali.vecmath2.Vector3f;

/**
 * Half of an aerodynamic surface. Lift and drag coefficients come from a
 * {@link ForceModel}; control inputs (flaps, air brake, elevon) add to the
 * deflection passed to it.
 */
public final class SurfaceHalf implements RotorModel {
	/** Body the surface is attached to, used to get the velocity at the surface. */
	private RigidBody vehicle;
	/** Type of control surface (flap, elevon, air brake, etc.). */
	private FlapType flapType;
	private float gainScale;
	private float density;
	private float liftCoef;
	private float spanRatio;
	private float cdScale;
	private float airDensity;
	/** Scale for the result when the x component of the airflow is negative. */
	private float reverseScale;
	/** Scale for the result when the x component of the airflow is not negative. */
	private float forwardScale;
	/** Distance in x over which the result fades out; zero disables the fade. */
	private float flapLimit;
	float flapEffect;
	private float dampingFactor;
	/** Local-space position of the surface. */
	Vector3f origin;
	/** Chord direction. */
	private Vector3f chordAxis;
	/** Cross product of spanAxis and chordAxis. */
	private Vector3f crossAxis;
	/** Span direction. */
	private Vector3f spanAxis;
	/** Span axis rotated about x, used for the induced airflow. */
	private Vector3f rotatedAxis;
	/** Scratch vector for the induced airflow. */
	private Vector3f offsetVec = new Vector3f();
	/** Deflection per control input index. */
	private float[] params;
	/** Scale of the air brake input. */
	private float brakeScale;
	/** Scale of the elevon input. */
	private float elevonScale;
	/** Model used to compute the aerodynamic coefficients. */
	private ForceModel model;
	/** Scratch vector for the airflow at the surface. */
	private Vector3f localPos = new Vector3f();
	/** Scratch vector for the normalized airflow direction. */
	private Vector3f localDir = new Vector3f();
	/** Scratch vector for the cross product of span axis and airflow direction. */
	private Vector3f crossed = new Vector3f();
	/** Scratch vector for the point at which the force acts. */
	private Vector3f forceOffset = new Vector3f();
	/** Scratch force output. */
	private Vector3f forceOut = new Vector3f();
	/** Scratch torque output. */
	private Vector3f torqueOut = new Vector3f();
	private float widthFront;
	private float widthRear;
	/** Output buffer for the coefficients returned by the force model. */
	float[] coefficients = new float[3];
	/** Angle of attack in radians. */
	private float alpha;
	/** Total control surface deflection. */
	private float deflection;
	/** Result of the last force model call, returned by {@link #getLastForce()}. */
	float lastForce;
	private float lagFactor;
	private float inflowFactor;
	private float spanFactor;

	public SurfaceHalf(RigidBody vehicleIn, Vector3f originIn, ForceModel modelIn,
			 Vector3f chordAxisIn, Vector3f spanAxisIn,
			 float densityIn, float liftCoefIn, float spanRatioIn,
			 float cdScaleIn, float airDensityIn, float reverseScaleIn,
			 float forwardScaleIn, float flapLimitIn, float inflowIn,
			 float gainIn, float widthFrontIn, float widthRearIn,
			 float flapEffectIn, float dampingIn, float[] paramsIn,
			 FlapType flapTypeIn, float elevonScaleIn, float brakeScaleIn,
			 float lagIn, float spanFactorIn) {
		vehicle = vehicleIn;
		origin = originIn;
		elevonScale = elevonScaleIn;
		brakeScale = brakeScaleIn;
		// The copy has the same length as the input, so every control input index valid for the
		// caller's array is valid here.
		params = new float[paramsIn.length];
		for (int i = 0; i < paramsIn.length; ++i)
			params[i] = paramsIn[i];
		model = modelIn;
		chordAxis = chordAxisIn;
		spanAxis = spanAxisIn;
		// Fixed at construction; later changes to the span or chord vectors do not update it.
		crossAxis = VectorMath.crossNew(spanAxis, chordAxis);
		density = densityIn;
		liftCoef = liftCoefIn;
		spanRatio = spanRatioIn;
		cdScale = cdScaleIn;
		airDensity = airDensityIn;
		reverseScale = reverseScaleIn;
		forwardScale = forwardScaleIn;
		flapLimit = flapLimitIn;
		inflowFactor = inflowIn;
		gainScale = gainIn;
		flapEffect = flapEffectIn;
		dampingFactor = dampingIn;
		flapType = flapTypeIn;
		widthFront = widthFrontIn;
		widthRear = widthRearIn;
		lagFactor = lagIn;
		// Span axis rotated 90 degrees about x with its x part dropped; for a span axis of (0, 1,
		// 0) this gives (0, 0, -1).
		rotatedAxis = new Vector3f(0.0f, spanAxis.getZ(), -spanAxis.getY());
		spanFactor = spanFactorIn;
	}

	/**
	 * Computes force and torque with all control inputs at zero and adds
	 * them to the given accumulators.
	 *
	 * @param force  output accumulator for force
	 * @param torque output accumulator for torque
	 * @param airVel air velocity subtracted from the surface velocity
	 */
	@Override
	public final void computeForce(Vector3f force, Vector3f torque, Vector3f airVel, float kmh, int controlledInputIndex, float controlValue, float secondaryControlValue) {
		// Control inputs and flap input are all passed as zero, so the kmh and control arguments
		// of this method never affect the result.
		calcForce(forceOut, torqueOut, airVel, 0, 0,
				0, 0);
		// Added to the accumulators rather than assigned, so several elements can sum into the
		// same vectors.
		force.add(forceOut);
		torque.add(torqueOut);
	}

	private float computeSurfaceForce(Vector3f outForce, Vector3f outTorque, float kmh, int controlledInputIndex, float controlValue, float controlValueB) {
		// remove the component of the airflow along the span
		float span = localPos.dot(spanAxis);
		localPos.subX(span * spanAxis.getX());
		localPos.subY(span * spanAxis.getY());
		localPos.subZ(span * spanAxis.getZ());

		float len;
		// Airflow purely along the span (or none) leaves a zero vector that cannot be normalized,
		// so zero outputs are written and the model is not called.
		if ((len = localPos.length()) <= 0.0f) {
			outForce.set(0, 0, 0);
			outTorque.set(0, 0, 0);
			return 0;
		}
		localDir.normalize(localPos);

		// crossed and localDir are orthonormal
		VectorMath.cross(crossed, spanAxis, localDir);

		// angle between the airflow and the chord line
		float dot = localDir.dot(chordAxis);
		// atan2 keeps the sign of the angle, giving a range of -pi to pi, so reverse airflow
		// yields angles beyond plus or minus pi/2 instead of folding back.
		alpha = FastMath.atan2(crossed.dot(chordAxis), dot);

		// Deflection is rebuilt from zero on every call; the contributions below add, so a
		// FLAPERON takes both the indexed deflection and the flap input.
		deflection = 0;
		if (flapType == FlapType.AIRBRAKE) {
			deflection += brakeScale * controlValueB;
		}
		if (flapType == FlapType.BUTTERFLY) {
			deflection += brakeScale
					* controlValueB;
		}
		if (flapType == FlapType.ELEVON) {
			deflection += controlValue * elevonScale;
		}

		if (flapType == FlapType.LANDING_FLAP
				|| flapType == FlapType.FLAPERON) {
			// controlledInputIndex must lie within the deflection array for these two types, or an
			// index exception is thrown.
			deflection += params[controlledInputIndex];
		}

		if (flapType == FlapType.FLAP
				|| flapType == FlapType.FLAPERON
				|| flapType == FlapType.ELEVON
				|| flapType == FlapType.BUTTERFLY) {
			deflection += kmh * flapEffect;
		}

		// Scaled by the chord-aligned part of the flow, so this value changes sign when the
		// airflow reverses along the chord.
		float coef = liftCoef * dot * 83522.0f;
		float force = model.computeForce(coefficients, alpha,
				deflection, coef,
				((len) / 30.0f * widthFront), ((len) / 30.0f * widthRear));
		// Below 0.4 in airflow speed the returned value is forced to zero, but the lift and drag
		// below are still computed from the coefficients.
		if (len < 0.4f) force = 0.0f;
		float cl = coefficients[0];
		// Drag grows with the square of the lift coefficient; 0.31830987 is 1/pi, so a coefficient
		// of 1 with cdScale and spanRatio of 1 adds about 0.318.
		float cd = cdScale * coefficients[0] * coefficients[0] * spanRatio
				* 0.31830987f;
		// Force acts at origin moved along the chord by the model's third coefficient times
		// liftCoef, so torque depends on that shift.
		forceOffset.scaleAdd(coefficients[2] * liftCoef, chordAxis, origin);
		// Both terms use 0.5 * airDensity * speed squared; doubling the speed quadruples lift and
		// drag.
		float il = 0.5f * airDensity * len * len * cl * density;
		float id = 0.5f * airDensity * len * len * (coefficients[1] + cd) * density;

		// calculate the resulting force (lift and drag)
		outForce.set(localDir);
		// Drag opposes the normalized airflow direction while lift is along crossed, which is
		// perpendicular to both span and airflow.
		outForce.scale(-id);
		// crossed is scaled in place, so it no longer holds a unit vector after this line.
		crossed.scale(il);

		outForce.add(crossed);

		// calculate the resulting torque
		outTorque.cross(forceOffset, outForce);

		return force;
	}

	/**
	 * Computes force and torque with the surface velocity rotated about z
	 * by the given steer angle.
	 */
	public final void computeForceSteered(Vector3f force, Vector3f torque, Vector3f airVel, float kmh, int controlledInputIndex, float controlValue, float secondaryControlValue, float steerAngle) {
		// Velocity is rotated about z only in x and y; the z part is left unchanged.
		vehicle.computePointVelocity(localPos, origin);
		float sa = FastMath.cos(steerAngle);
		float sb = FastMath.sin(steerAngle);
		// Saved to a temporary because the new y needs the old x value.
		float rotatedX = localPos.getX() * sa - localPos.getY() * sb;
		localPos.setY(localPos.getY() * sa + localPos.getX() * sb);
		localPos.setX(rotatedX);
		localPos.sub(airVel);
		lastForce = computeSurfaceForce(force, torque, kmh, controlledInputIndex, controlValue, secondaryControlValue);
	}

	/**
	 * Computes force and torque from the current velocity and the control values.
	 */
	@Override
	public final void calcForce(Vector3f outForce, Vector3f outTorque, Vector3f airVel, float kmh, int controlledInputIndex, float controlValue, float secondaryControlValue) {
		vehicle.computePointVelocity(localPos, origin);
		localPos.sub(airVel);
		lastForce = computeSurfaceForce(outForce, outTorque, kmh, controlledInputIndex, controlValue, secondaryControlValue);
	}

	@Override
	public final float getLastForce() {
		return lastForce;
	}

	@Override
	public final float getSlip() {
		return 0.0f;
	}

	@Override
	public final float getFlapEffect() {
		return flapEffect;
	}

	@Override
	public final float[] getParams() {
		return params;
	}

	@Override
	public final float getCenterX() {
		return origin.getX();
	}

	@Override
	public final float getElevonScale() {
		return elevonScale;
	}

	@Override
	public final float getCoefficient() {
		return coefficients[0];
	}

	@Override
	public final float getDeflectionBias() {
		return 0.0f;
	}

	@Override
	public final void calcForceTorque(Vector3f force, Vector3f torque, Vector3f position, float kmh, float bypassRatio, int controlledInputIndex, float throttleCommand, float throttle, float rpm) {
		// Not supported for this element; the call only logs and leaves the outputs untouched.
		ConsoleLog.getInstance().log("Called calcForceTorque in HalfRectangularWing");
	}

	@Override
	public final void addForceTorque(Vector3f force, Vector3f torque, Vector3f position, float kmh, float bypassRatio, int controlledInputIndex, float throttleCommand, float throttle, float rpm, float[] powerScale) {
		ConsoleLog.getInstance().log("Called addForceTorque in HalfRectangularWing");
	}

	@Override
	public final void calcForceTorquePropllerInfluence(Vector3f outForce, Vector3f torque, Vector3f airVel, Vector3f windVec, float bypassRatio, float kmh, int controlledInputIndex, float throttleCommand, float throttle, float density, float rpm) {
		ConsoleLog.getInstance().log("Called calcForceTorquePropllerInfluence in HalfRectangularWing");
	}

	@Override
	public final void addForceTorquePropllerInfluence(Vector3f force, Vector3f torque, Vector3f airVel, Vector3f windVec, float bypassRatio, float kmh, int controlledInputIndex, float throttleCommand, float throttle, float density, float rpm) {
		ConsoleLog.getInstance().log("Called addForceTorquePropllerInfluence in HalfRectangularWing");
	}

	@Override
	public final void fillInvalid(float[] values) {
		// Only the first two entries are cleared; the array must hold at least two values.
		values[0] = 0.0f;
		values[1] = 0.0f;
		ConsoleLog.getInstance().log("invalid call" );
	}

	@Override
	public final void callNotAllowed(Vector3f force, Vector3f torgue, Vector3f position, float kmh, float bypassRatio, int controlledInputIndex, float throttleCommand, float throttle, float rpm, float[] powerScale) {
		ConsoleLog.getInstance().log("call not allowed");
	}

	@Override
	public final float getZeroI() {
		return 0.0f;
	}

	/**
	 * Computes force and torque from the given airflow plus the surface velocity
	 * and an induced airflow along the rotated span axis, then scales the result
	 * by the end fade and the forward or reverse factor.
	 *
	 * @param force                 output for force
	 * @param torque                output for torque
	 * @param airVel                airflow added to the surface velocity
	 * @param angularVel            not used
	 * @param kmh                   flap input
	 * @param controlledInputIndex  index into the deflection array
	 * @param controlValue          primary control input value
	 * @param inflowScale           scale of the induced airflow
	 * @param secondaryControlValue secondary control input value
	 */
	@Override
	public final void computeForceWithInfluence(Vector3f force, Vector3f torque, Vector3f airVel, Vector3f angularVel, float kmh, int controlledInputIndex, float controlValue, float inflowScale, float secondaryControlValue) {
		// Without external airflow the output is zero even if the body is moving.
		float velLen = airVel.length();
		// don't compute without airflow
		if (velLen <= 0.0f) {
			force.setZero();
			torque.setZero();
			return;
		}
		vehicle.computePointVelocity(this.localPos, origin);
		float endFade = 1.0f;
		if (flapLimit > 0.0f) {
			// Smooth fade over |x| from 0 to flapLimit: at half the limit (0.5 - 1)^2 * (1 + 1) =
			// 0.5; beyond the limit it is zero.
			float mini = Math.abs(this.localPos.getX()) / flapLimit;
			if (mini > 1.0f) endFade = 0.0f;
			else endFade = (mini - 1) * (mini - 1) * (1 + 2 * mini);
		}

		// The surface velocity is only used scaled and with its x part removed; the x component
		// comes from the given airflow alone.
		this.localPos.scale(inflowFactor);
		this.localPos.setX(0.0f);
		this.localPos.add(airVel);
		offsetVec.set(rotatedAxis);
		// Induced airflow grows with the given airflow speed and is applied along the rotated span
		// axis.
		offsetVec.scale(airVel.length() * inflowScale * lagFactor);
		this.localPos.add(offsetVec);
		// Read before computeSurfaceForce, which removes the span component from localPos in
		// place.
		float baseTq = Math.abs(this.localPos.getZ()) * spanFactor * 0.01f;

		lastForce = computeSurfaceForce(force, torque, kmh, controlledInputIndex, controlValue, secondaryControlValue);
		// Larger induced airflow reduces the output; the factor is clamped so it never goes
		// negative.
		float scaler = 1.0f - offsetVec.length() * 0.1f * dampingFactor;
		if (scaler < 0.0f) scaler = 0.0f;
		float scale = scaler * (baseTq + 1);
		// localPos has been changed by computeSurfaceForce, so this tests the in-plane airflow,
		// not the raw sum.
		if (this.localPos.getX() < 0.0f) {
			force.scale(reverseScale * scale * endFade);
			torque.scale(reverseScale * scale * endFade);
		} else {
			force.scale(forwardScale * scale * endFade);
			torque.scale(forwardScale * scale * endFade);
		}
	}

}
