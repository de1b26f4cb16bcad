/*
 * Computes helicopter control outputs that steer the attached vehicle toward a target point and
 * height, and reports how far it has drifted from that point. updateMotion is the per-step input:
 * it integrates the horizontal offset from (offsetX, offsetZ) and caches velocities. In some
 * TrainingManager modes it also shows a green, yellow or red alert and resets the vehicle outside
 * the allowed radius. getCollective, getPitch and getRoll combine that cached state with the
 * orientation matrix and gravity vector through gain arrays from updateCoefficients, which needs
 * attach to have supplied thrust and mass. Subclasses set the protected flags, offsets and
 * detailLevel, then call the update methods to refresh derived values.
 */
package net.ZaldeVel.training;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.terrain.Alerts;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public class BaseHelicopterModel {
	// squared radius of the allowed area around the target point
	private float arrivalRadiusSq;
	protected boolean landed;
	protected boolean climbing;
	protected boolean hovering;
	protected boolean descending;
	protected float altitudeOffset;
	private float maxRate;
	protected boolean active;
	private boolean ready;
	protected VehicleBase vehicle;
	private float thrustA;
	private float thrustB;
	private float mass;
	/**
	 * Step length set by setDeltaTime; it weights the integrals in updateMotion and, in
	 * AutorotationModel, advances elapsed.
	 */
	protected float timeStep;
	private float collective = 0.0F;
	private float heading;
	private float height;
	private float targetHeading;
	protected float scale;
	private float offsetX;
	private float offsetZ;
	protected float headingBias = 0.0F;
	private float gainX;
	private float gainZ;
	private float liftScale;
	private float accelBlend;
	protected int detailLevel = 3;
	protected int mode = 1;
	protected int subMode = 1;
	/**
	 * The x arrays scale with detailLevel and the z arrays with the rescue-algorithm setting. The
	 * plain arrays use thrustA and feed getRoll; the Rate arrays use thrustB and feed getPitch.
	 */
	private float[] xCoefs = new float[5];
	private float[] xRateCoefs = new float[5];
	private float[] zCoefs = new float[5];
	private float[] zRateCoefs = new float[5];
	private Tuple3f position;
	protected Vector3f velocity;
	private Vector3f lastVelocity;
	private Matrix3f orientation;
	private Vector3f gravity;
	private float accelX;
	private float accelZ;
	/**
	 * Running integrals of the horizontal offset, cleared by resetState and by updateMotion(true).
	 */
	private float integralX;
	private float integralZ;
	private float prevX;
	private float prevZ;
	private float refX;
	private float refZ;
	protected float damping;

	/**
	 * Keeps the passed position, velocity, lastVelocity, orientation and gravity references, so
	 * later reads see the caller's changes. The gains computed here divide zero thrust by zero
	 * mass and are NaN until attach recomputes them.
	 */
	protected BaseHelicopterModel(Point3f position, Vector3f velocity, Vector3f lastVelocity, Matrix3f orientation, Vector3f gravity) {
		landed = false;
		climbing = false;
		hovering = false;
		descending = false;
		active = false;
		ready = false;
		height = 3.0F;
		offsetX = 0.0F;
		offsetZ = -5.0F;
		targetHeading = 1.5707964F;
		accelBlend = 0.2F;
		liftScale = 1.0F;
		this.orientation = orientation;
		this.gravity = gravity;
		this.position = position;
		this.velocity = velocity;
		this.lastVelocity = lastVelocity;
		vehicle = null;
		updateCoefficients();
	}

	public final void setDeltaTime(float timeStep) {
		this.timeStep = timeStep;
	}

	/**
	 * Without flag this is a height hold on error and vertical speed. With height 3, y 1, vy 0.5
	 * and scale 1 it gives 2 * 0.4 - 0.5 * 0.1 = 0.75. With flag it works on the gap between vy
	 * and the altitude argument. In that branch, scale is replaced by -1 rather than negated when
	 * matrix element (1,1) is negative.
	 */
	public final float getCollective(float scale, boolean flag, float altitude) {
		if (flag) {
			if (orientation.get(1, 1) < 0.0F) {
				scale = -1.0F;
			}

			return scale * ((TrainingManager.getInstance().getGroundHeight() - position.getY()) * gainX * 0.0F - (velocity.getY() - altitude) * gainZ);
		} else {
			return scale * ((height - position.getY()) * gainX - velocity.getY() * gainZ);
		}
	}

	public final void setLimits(float x, float z) {
		offsetX = x;
		offsetZ = z;
		updateHeading();
	}

	/**
	 * Projects the stored horizontal state onto the horizontal part of matrix column 0 and weights
	 * it with the Rate gains. ref uses index 4 (built from 24.7), accel index 0 (41.3), prev 1
	 * (27.5), tilt 2 (90) and drift 3 (15); drift is not multiplied by scale. flag selects
	 * zRateCoefs. If the column has no horizontal part, length is 0 and the result is NaN.
	 */
	public final float getPitch(float scale, boolean flag) {
		float axisX = orientation.get(0, 0);
		float axisZ = orientation.get(2, 0);
		float length = FastMath.sqrt(axisX * axisX + axisZ * axisZ);
		float dirX = axisX / length;
		float dirZ = axisZ / length;
		// project the horizontal state onto the axis direction
		float accel = accelX * dirX + accelZ * dirZ;
		float prev = prevX * dirX + prevZ * dirZ;
		float ref = refX * dirX + refZ * dirZ;
		float tilt = -orientation.get(1, 0);
		float drift = -gravity.getZ();
		if (flag) {
			return -(scale * zRateCoefs[0] * accel * 0.0F + scale * zRateCoefs[4] * ref + scale * zRateCoefs[1] * prev * 0.0F + scale * zRateCoefs[2] * tilt + zRateCoefs[3] * drift);
		}

		return -(scale * xRateCoefs[0] * accel + scale * xRateCoefs[4] * ref + scale * xRateCoefs[1] * prev + scale * xRateCoefs[2] * tilt + xRateCoefs[3] * drift);
	}

	/**
	 * Same projection as getPitch but on matrix column 2, using the thrustA gains, with gravity X
	 * in the drift slot instead of negated gravity Z.
	 */
	public final float getRoll(float scale, boolean flag) {
		float axisX = orientation.get(0, 2);
		float axisZ = orientation.get(2, 2);
		float length = FastMath.sqrt(axisX * axisX + axisZ * axisZ);
		float dirX = axisX / length;
		float dirZ = axisZ / length;
		// project the horizontal state onto the axis direction
		float accel = accelX * dirX + accelZ * dirZ;
		float prev = prevX * dirX + prevZ * dirZ;
		float ref = refX * dirX + refZ * dirZ;
		float tilt = -orientation.get(1, 2);
		float drift = gravity.getX();
		if (flag) {
			return -(scale * zCoefs[0] * accel * 0.0F + scale * zCoefs[4] * ref + scale * zCoefs[1] * prev * 0.0F + scale * zCoefs[2] * tilt + zCoefs[3] * drift);
		}

		return -(scale * xCoefs[0] * accel + scale * xCoefs[4] * ref + scale * xCoefs[1] * prev + scale * xCoefs[2] * tilt + xCoefs[3] * drift);
	}

	/**
	 * liftScale is private and only ever set to 1 in the constructor, so the result is the scale
	 * product minus gravity's Y component.
	 */
	public final float getYaw(float scale, boolean flag) {
		return (this.scale * scale - gravity.getY()) * liftScale;
	}

	/**
	 * Restarts integral action and snaps targetHeading to the current heading. accel, prev and ref
	 * values remain until the next updateMotion.
	 */
	public final void resetState() {
		targetHeading = heading;
		integralX = 0.0F;
		integralZ = 0.0F;
		damping = 0.0F;
	}

	public final void updateCoefficients() {
		float[] coefs = new float[5];
		// With the default detailLevel 3, unit = 8 / 25 = 0.32 and coefs[0] = 0.32 * 24.7 = 7.904.
		float unit = (float) (1 << detailLevel) / 25.0F;
		coefs[0] = unit * 24.7F;
		coefs[1] = unit * 41.3F;
		coefs[2] = unit * 27.5F;
		coefs[3] = unit * 90.0F;
		coefs[4] = unit * 15.0F;
		gainX = 0.4F;
		gainZ = 0.1F;
		// Stored rotated: index 4 takes the first base value and indexes 0 to 3 the rest, matching
		// how getPitch and getRoll pair index 4 with ref and index 0 with accel.
		xCoefs[4] = 1.0F * thrustA / mass * coefs[0];
		xCoefs[0] = 1.0F * thrustA / mass * coefs[1];
		xCoefs[1] = 1.0F * thrustA / mass * coefs[2];
		xCoefs[2] = 1.0F * thrustA / mass * coefs[3];
		xCoefs[3] = 1.0F * thrustA / mass * coefs[4];
		xRateCoefs[4] = 1.0F * thrustB / mass * coefs[0];
		xRateCoefs[0] = 1.0F * thrustB / mass * coefs[1];
		xRateCoefs[1] = 1.0F * thrustB / mass * coefs[2];
		xRateCoefs[2] = 1.0F * thrustB / mass * coefs[3];
		xRateCoefs[3] = 1.0F * thrustB / mass * coefs[4];
		// The second set is built from the rescue-algorithm setting instead of detailLevel and
		// fills only the z arrays used when flag is true.
		unit = (float) (1 << TrainingSettings.getInstance().getRescueAlgorithm()) / 25.0F;
		coefs[0] = unit * 24.7F;
		coefs[1] = unit * 41.3F;
		coefs[2] = unit * 27.5F;
		coefs[3] = unit * 90.0F;
		coefs[4] = unit * 15.0F;
		zCoefs[4] = 1.0F * thrustA / mass * coefs[0];
		zCoefs[0] = 1.0F * thrustA / mass * coefs[1];
		zCoefs[1] = 1.0F * thrustA / mass * coefs[2];
		zCoefs[2] = 1.0F * thrustA / mass * coefs[3];
		zCoefs[3] = 1.0F * thrustA / mass * coefs[4];
		zRateCoefs[4] = 1.0F * thrustB / mass * coefs[0];
		zRateCoefs[0] = 1.0F * thrustB / mass * coefs[1];
		zRateCoefs[1] = 1.0F * thrustB / mass * coefs[2];
		zRateCoefs[2] = 1.0F * thrustB / mass * coefs[3];
		zRateCoefs[3] = 1.0F * thrustB / mass * coefs[4];
	}

	/**
	 * Parameters arrive as thrustB then thrustA; gains are rebuilt at once so they reflect the new
	 * mass and thrust.
	 */
	public final void attach(VehicleBase helicopter, float thrustB, float thrustA, float mass) {
		vehicle = helicopter;
		this.thrustB = thrustB;
		this.thrustA = thrustA;
		this.mass = mass;
		maxRate = helicopter.getAngularSpeedXZ();
		updateCoefficients();
	}

	protected final void updateMotion(boolean flag) {
		// Nothing happens until attach has set vehicle.
		if (vehicle != null) {
			float dx = position.getX() - offsetX;
			float dz = position.getZ() - offsetZ;
			if (flag || TrainingManager.getInstance().isModeActive(TrainingManager.MODE_NONE) || TrainingManager.getInstance().isModeActive(TrainingManager.MODE_CLIMB) || TrainingManager.getInstance().isModeActive(TrainingManager.MODE_WALK)) {
				if (flag) {
					integralX = 0.0F;
					integralZ = 0.0F;
					accelX = 0.0F;
					accelZ = 0.0F;
					refX = 0.0F;
					refZ = 0.0F;
				} else {
					// Example: dx 2 with timeStep 0.5 from a zero integral gives integralX 1, so
					// accelX = 0.2 * (2 + 0.33) = 0.466.
					integralX += dx * timeStep;
					integralZ += dz * timeStep;
					accelX = 0.2F * (dx + 0.33F * integralX);
					accelZ = 0.2F * (dz + 0.33F * integralZ);
					refX = lastVelocity.getX();
					refZ = lastVelocity.getZ();
				}

				// Velocity is cached in both branches, so even a flagged reset leaves prevX/prevZ
				// current.
				prevX = velocity.getX();
				prevZ = velocity.getZ();
			}

			// After setArrivalRadius(1), the squared radius is 49. Green is below 9.8 (distance
			// about 3.13), yellow below 27.5625 (distance 5.25), and red beyond. The reset happens
			// past distance 7. Before any setArrivalRadius call the squared radius is 0, so any
			// nonzero offset shows red and resets.
			if (TrainingManager.getInstance().isModeActive(TrainingManager.MODE_NONE) || TrainingManager.getInstance().isModeActive(TrainingManager.MODE_CLIMB)) {
				float distanceSq = dx * dx + dz * dz;
				if (distanceSq < 0.2F * arrivalRadiusSq) {
					Alerts.getInstance().showGreen();
					return;
				}

				if (distanceSq < 0.5625F * arrivalRadiusSq) {
					Alerts.getInstance().showYellow();
					return;
				}

				Alerts.getInstance().showRed();
				if (distanceSq > arrivalRadiusSq) {
					vehicle.reset();
				}
			}
		}

	}

	public final void setSensitivity(float collective) {
		this.collective = collective;
		updateAltitude();
	}

	protected final void updateHeading() {
		// atan2 takes the X offset first, so the default target (0, -5) yields PI. A bias of
		// 1.5707964 makes it 4.712389, which the first loop wraps to about -1.5708.
		heading = (float) Math.atan2(offsetX, offsetZ) + headingBias;
		// wrap into [-PI, PI]
		while (heading > 3.1415927F) {
			heading -= 6.2831855F;
		}

		while (heading < -3.1415927F) {
			heading += 6.2831855F;
		}

		targetHeading = heading;
	}

	protected final void updateAltitude() {
		// Example: setSensitivity(2) with altitudeOffset 30 gives a hold height of 32.
		height = collective + altitudeOffset;
	}

	/**
	 * Indexes 0, 2 and 3 choose radius 4, 8 and 10, and any other index keeps 7. Only the square
	 * is stored (49 for 7) to match the squared distances in updateMotion.
	 */
	protected final void setArrivalRadius(int index) {
		float radius = 7.0F;
		arrivalRadiusSq = radius * radius;
		if (index == 0) {
			radius = 4.0F;
			arrivalRadiusSq = radius * radius;
		} else if (index == 2) {
			radius = 8.0F;
			arrivalRadiusSq = radius * radius;
		} else if (index == 3) {
			radius = 10.0F;
			arrivalRadiusSq = radius * radius;
		}

	}

	/**
	 * These four getters return the protected flags landed, climbing, hovering and descending as
	 * subclasses set them.
	 */
	public final boolean controlsCollective() {
		return landed;
	}

	public final boolean controlsPitch() {
		return climbing;
	}

	public final boolean controlsRoll() {
		return hovering;
	}

	public final boolean controlsYaw() {
		return descending;
	}

	public final float getHeight() {
		return height;
	}

	public final boolean isInverted() {
		return active;
	}

	public final float getHeading() {
		return heading;
	}
}
