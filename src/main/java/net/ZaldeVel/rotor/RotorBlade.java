package net.ZaldeVel.rotor;

import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.math2.Curve;

import org.openmali.FastMath;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * One blade of the aero model. Its lift and alternate force vectors are fixed at construction, and
 * the axis is normalized.
 */
public final class RotorBlade {
	private Vector3f bladePosition;

	private Vector3f bladeAxis;

	private Vector3f liftVector;

	private Vector3f dragVector;

	private Vector3f liftVectorAlt;

	private Vector3f dragVectorAlt;

	private Curve stallCurve;

	private boolean stallEnabled;

	private float cosLimit;

	private float cosFactor;

	/**
	 * construct a rotor blade (aero model)
	 * @param position 3D position of blade
	 * @param speedScale common scaling factor
	 * @param liftScale scaling factor of the main vectors
	 * @param dragScale scaling factor of the alternate vectors
	 * @param bladeAxis axis of the blade
	 */
	public RotorBlade(float[] position, float speedScale, float liftScale, float dragScale, float[] bladeAxis) {
		this.bladePosition = new Vector3f(position);
		this.bladeAxis = new Vector3f(bladeAxis);
		this.bladeAxis.normalize();
		this.dragVector = new Vector3f(bladeAxis);
		// Both direction vectors are built from the raw bladeAxis argument. Only the stored copy
		// is normalized.
		this.dragVector.mul(-speedScale * liftScale);
		this.liftVector = new Vector3f();
		// Lift direction is the cross product of the normalized axis and the blade position.
		VectorMath.cross((Tuple3f) this.liftVector, (Tuple3f) this.bladeAxis, (Tuple3f) this.bladePosition);
		this.liftVector.mul(speedScale * liftScale);
		this.dragVectorAlt = new Vector3f(bladeAxis);
		this.dragVectorAlt.mul(-speedScale * dragScale);
		this.liftVectorAlt = new Vector3f();
		VectorMath.cross((Tuple3f) this.liftVectorAlt, (Tuple3f) this.bladeAxis, (Tuple3f) this.bladePosition);
		this.liftVectorAlt.mul(speedScale * dragScale);
		this.stallEnabled = false;
	}

	/**
	 * construct a rotor blade (aero model) with stall
	 * @param position 3D position of blade
	 * @param speedScale common scaling factor
	 * @param liftScale scaling factor of the main vectors
	 * @param dragScale scaling factor of the alternate vectors
	 * @param bladeAxis axis of the blade
	 * @param stallConfig stall curve data
	 * @param cosLimit limit angle for stall
	 */
	public RotorBlade(float[] position, float speedScale, float liftScale, float dragScale, float[] bladeAxis, float[] stallConfig, float cosLimit) {
		this(position, speedScale, liftScale, dragScale, bladeAxis);
		this.cosLimit = FastMath.cos(cosLimit);
		// Stall is left off only when the cosine is not positive and also not below 0.99.
		// Otherwise the curve is built and the factor used: 1/(1 - cosLimit), e.g. cos 0.5 gives
		// 2.
		if (!(this.cosLimit > 0.0F) && !(this.cosLimit < 0.99F)) {
			this.stallEnabled = false;
		} else {
			this.stallCurve = Curve.create(stallConfig);
			this.stallCurve.scaleInput(1.0F / liftScale);
			Curve temp;
			(temp = this.stallCurve).scaleOutput(0.10471976F);
			this.cosFactor = 1.0F / (1.0F - this.cosLimit);
			this.stallEnabled = true;
		}
	}

	/**
	 * gets the alternate drag vector
	 */
	public final Vector3f getDragVectorAlt() {
		return this.dragVectorAlt;
	}

	/**
	 * gets the alternate lift vector
	 */
	public final Vector3f getLiftVectorAlt() {
		return this.liftVectorAlt;
	}

	/**
	 * gets the drag vector
	 */
	public final Vector3f getDragVector() {
		return this.dragVector;
	}

	/**
	 * gets the lift vector
	 */
	public final Vector3f getLiftVector() {
		return this.liftVector;
	}

	/**
	 * gets the blade position
	 */
	public final Vector3f getBladePosition() {
		return this.bladePosition;
	}

	/**
	 * computes lift using blade velocity, air velocity and stall
	 */
	public final float computeLift(Vector3f bladeVelocity, Vector3f airVelocity, float stallInput) {
		float cosFwd;
		// Without forward motion along the axis there is no lift, which also covers zero velocity.
		if ((cosFwd = this.bladeAxis.dot(bladeVelocity)) <= 0.0F) {
			return 0.0F;
		} else {
			float liftScale = 1.0F;
			if (this.stallEnabled) {
				float temp;
				// Stall only applies when both the blade-velocity measure and the air-velocity
				// cosine exceed cosLimit. Zero air speed skips it to avoid dividing by zero.
				if ((temp = 1.0F - Math.abs(bladeVelocity.getY()) / bladeVelocity.length()) > this.cosLimit) {
					float rotorSpeed = airVelocity.length();
					if (rotorSpeed > 0.0F) {
						float rotorCos = Math.abs(airVelocity.getY()) / rotorSpeed;
						if (rotorCos > this.cosLimit) {
							liftScale = 1.0F + this.stallCurve.evaluate(stallInput) * (temp - this.cosLimit) * this.cosFactor * (rotorCos - this.cosLimit) / (1.0F - this.cosLimit);
						}
					}
				}
			}

			// Lift grows with the forward component times the speed.
			return liftScale * 0.5F * cosFwd * bladeVelocity.length();
		}
	}
}
