/*
 * Simulates a rotor on a rigid body, advancing its speed, induced inflow, thrust and reaction
 * torque by one explicit step of 0.001 per computeForce call. Each step reads the body's velocity
 * at axisStart, updates stateG, stateI and stateH, and stores the vectors that getForces and
 * getSpringForce copy out. Because stateH and stateI feed the next step, calls must come in time
 * order, and reset clears them.
 */
package net.ZaldeVel.aero.wing;

import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.math2.Falloff;
import net.ZaldeVel.physics.RigidBody;

import org.openmali.FastMath;
import org.openmali.vecmath2.Vector3f;

/**
 * Rotor with a filtered speed, an induced inflow along its axis and a
 * resulting thrust and torque.
 */
public final class StallWingA implements TyreModel {

	/**
	 * Inflow filter time constant: each 0.001 step moves stateI 1 % of the way to its target.
	 */
	private float filterTau = 0.1f;

	private float eps = 0.001f;

	private float thresholdZ = 2.0f;

	private float stallAngle = 0.12217305f;
	private float timeConst;

	private float inverseTime;
	private float dirSign;
	private float outputScale;

	private float stateVal;

	private float kScale;

	private float gainJ;
	private float gainB;
	private float phaseOffset;
	private float baseOffset;
	private float inertia;
	/** Rotor speed. */
	private float stateG;

	private float damping;

	private float dragTerm;
	/** Torque. */
	private float stateH;
	/** Induced inflow. */
	private float stateI;
	/** Mapped input. */
	private float stateJ;
	private float liftSlope;
	private float radiusTerm;
	/** Minimum speed while not braking. */
	private float limitL;
	private boolean disabled;
	private boolean noSlip;
	private Vector3f tmpPos;
	private RigidBody vehicle;
	private Vector3f forceVec;
	private Vector3f dragVec;
	private Vector3f liftVec;
	private Vector3f sideForce;
	private Vector3f axisStart;
	private Vector3f axisDir;

	private ControlChannel actuator;

	private Falloff curve;

	public StallWingA(RigidBody vehicle, float liftSlope, float damping, float designThrust,
						float kScale, float gainJ,
						float limitL,  Vector3f pos, Vector3f axis, float side, float tau,
						float outputScale, float inertia, float baseOffset, float fp,
						float m, ControlChannel actuator, boolean noSlip) {
		this.vehicle = vehicle;
		this.liftSlope = liftSlope;
		this.inertia = inertia;
		this.gainJ = gainJ;
		this.kScale = kScale;
		this.limitL = limitL;
		this.timeConst = tau;
		this.radiusTerm = FastMath.sqrt( liftSlope * 0.31830987f);
		this.damping = damping;
		this.baseOffset = baseOffset;
		this.dragTerm = fp;
		this.outputScale = outputScale;
		this.noSlip = noSlip;

		this.axisStart = new Vector3f( pos );
		this.axisDir = new Vector3f( axis );
		this.dirSign = side > 0 ? 1.0f : -1.0f;
		this.axisDir.normalize();
		inverseTime = 1.0f / tau;
		curve = new Falloff(m);

		// Links inflow to thrust: with no axial flow, a thrust T gives a steady inflow of sqrt(T /
		// stateVal).
		stateVal = 2.0f * damping * liftSlope;
		float hoverInflow = FastMath.sqrt( designThrust / stateVal );
		gainB = designThrust / (stateVal * kScale * kScale * stallAngle);
		// At stateG = kScale, stateI = hoverInflow and no axial flow, b in computeForce equals
		// stallAngle, so fa = gainB * stateVal * stallAngle * kScale² = designThrust.
		phaseOffset = stallAngle +
									FastMath.atan2(4.0f * hoverInflow, 3.0f * kScale * radiusTerm);

		tmpPos = new Vector3f();
		forceVec = new Vector3f();
		dragVec = new Vector3f();
		liftVec = new Vector3f();
		sideForce = new Vector3f();
		this.actuator = actuator;
	}

	/**
	 * Advances the rotor by one step and returns its speed.
	 */
	@Override
	public final float computeForce(float value, float speed, Vector3f localPos, boolean brakes) {

		if (disabled) {
			sideForce.setZero();
			forceVec.setZero();
			dragVec.setZero();
			liftVec.setZero();
			return 0.0f;
		}

		if (value <= 0.02) value = 0;
		float interm = curve.apply(value );
		stateJ = actuator.scheduled( interm );

		if (brakes) {
			stateJ = 0.0f;
		}

		vehicle.computePointVelocity(tmpPos, axisStart);
		tmpPos.sub(localPos);

		float o = tmpPos.dot(axisDir);
		// Speed relaxes toward gainJ * stateJ at rate inverseTime, 50 times slower while braking,
		// less the previous step's torque over inertia.
		stateG = stateG + 0.001f * (this.inverseTime * (brakes ?
				0.02f : 1.0f) * (this.gainJ * stateJ - this.stateG) - stateH / inertia);

		// Pitch minus inflow angle: more inflow or axial flow lowers it, and a negative b gives
		// negative thrust.
		float b = phaseOffset -
							FastMath.atan2(4.0f * (stateI + o), 3.0f * stateG * radiusTerm);

		// airflow through the rotor drives it towards a speed set by the flow
		if(b < 0.0f &&
			 stateJ <= 0.0f && !noSlip
		   &&
		   (o > thresholdZ)) {
			// Relaxes stateG toward thresholdZ / radiusTerm * (o - thresholdZ) with time constant
			// timeConst, on top of the normal step.
			stateG = stateG + 0.001f / timeConst *
					 (
					 thresholdZ / radiusTerm * (o - thresholdZ) -
					 stateG);
		}
		float fa = gainB * stateVal * b * stateG * stateG;

		float xs = 0.0f;
		// Target inflow is the positive root of x² + o·x - fa/stateVal = 0; for example o = 0 and
		// fa/stateVal = 4 give 2, and a negative discriminant falls back to -o/2.
		float rad = 0.25f*o*o+fa/stateVal;
		if (rad < 0.0f ){
			xs = -0.5f * o;
		} else {
			xs = -0.5f * o + FastMath.sqrt( rad );
		}

		stateI = stateI + 0.001f /filterTau * (xs - stateI);

		float fs = fa * (o + stateI );

		float sin = FastMath.sin(b);
		// Power over speed, the +1 keeping the divisor at 1 when stateG is zero, plus a drag part
		// growing with stateG² and sin² b.
		stateH = fs / (this.stateG + 1.0f) +
									this.stateVal * (this.baseOffset +
																		this.dragTerm *
																		sin *
																		sin) *
									this.stateG * this.stateG;
		// Only positive torque becomes reaction torque; stateH keeps its sign for the next speed
		// step.
		float ok = 0;
		if( stateH > 0 ) ok = stateH;


		dragVec.set(this.axisDir);
		dragVec.scale(-ok * dirSign  * outputScale );

		liftVec.set( this.axisDir );
		liftVec.scale( fa );
		// tmpPos, already used for o, now holds the cross product of axisStart and liftVec, which
		// is added to the torque as the thrust's moment.
		VectorMath.cross( tmpPos, this.axisStart, liftVec );
		dragVec.add(tmpPos);

		sideForce.set(axisDir);
		sideForce.scale(-stateI);

		// Applied after the forces, so this step's forces use the unclamped speed; while braking
		// the speed may fall below limitL.
		if (!brakes) {
			if (stateG < limitL)
				stateG = limitL;
		}

		return stateG;
	}

	/**
	 * Runs the model to a steady state for the given input and returns the thrust.
	 */
	@Override
	public final float getCompression(float speed) {

		if (speed <= 0.02) speed = 0;
		stateJ = curve.apply(speed );

		// Inflow restarts at zero while stateG and stateH carry over from earlier calls, so the
		// starting point depends on past use.
		stateI = 0.0f;

		float fa = 0.0f;

		// 10000 steps of 0.001 cover ten time units with no axial flow, no braking and no channel
		// mapping.
		for(int i = 0; i < 10000; ++i) {

			stateG = stateG + 0.001f * (this.inverseTime *
																	(this.gainJ *
        stateJ - this.stateG) -
		(stateH / inertia));


			float b = phaseOffset -
							FastMath.atan2(4.0f * stateI, 3.0f * stateG * radiusTerm);

			fa = gainB * stateVal * b * stateG * stateG;

			float aa = fa / stateVal;
			// With o at zero, the quadratic root reduces to sqrt(fa / stateVal).
			float xs = FastMath.sqrt( aa );


			stateI = stateI + 0.001f /filterTau * (xs - stateI);

			float fs = fa * stateI;


			float sin = FastMath.sin(b);
			stateH = fs / (this.stateG + 1.0f) +
						this.stateVal * (this.baseOffset +
															this.dragTerm *
															sin *
															sin) *
															this.stateG * this.stateG;

		}

		// State fields stay at their final loop values, so a later computeForce starts from this
		// steady state.
		return fa;
	}

	/**
	 * Writes the induced inflow.
	 */
	@Override
	public final void getSpringForce(Vector3f out) {
		out.set(sideForce);
	}

	/**
	 * Writes the thrust force and the torque.
	 */
	@Override
	public final void getForces(Vector3f out, Vector3f oute ) {
		out.set(liftVec);
		oute.set( dragVec );
	}

	@Override
	public final float getSide() {
		return dirSign;
	}

	@Override
	public final void reset() {
		disabled = false;
		stateH = 0;
		stateI = 0;
		stateG = 0;
		stateJ = 0;
	}

	@Override
	public final float getContactRadius() {
		return radiusTerm;
	}

	@Override
	public final void disable(boolean inputY) {
		disabled = true;
	}

	@Override
	public final float getBaseGrip() {
		return gainJ;
	}

	@Override
	public final float getNormalLoad() {
		return stateJ;
	}

	@Override
	public final void setNormalLoad(float x) {
		stateJ = x;
	}

	@Override
	public final boolean isSliding() {
		return noSlip;
	}

	@Override
	public final boolean isAirborne() {
		return false;
	}

	@Override
	public final void getPosition( Vector3f out ) {
		out.set( this.axisStart );
	}

	@Override
	public final void setSpeed(float speed) {
		stateG = speed;
	}

}
