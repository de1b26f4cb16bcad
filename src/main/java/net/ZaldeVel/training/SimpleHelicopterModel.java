/*
 * Holds target-tracking state parallel to BaseHelicopterModel: the same constructor defaults,
 * heading and height updates and gain tables, exposing only height, heading and the inverted flag.
 * updateMotion accumulates offsets and runs its distance alert only while TrainingManager reports
 * SWIM or WALK mode. Subclasses set inverted, headingBias, altitudeOffset and detailLevel, then
 * call the protected update methods.
 */
package net.ZaldeVel.training;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.terrain.Alerts;

import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

public class SimpleHelicopterModel {
	private float arrivalRadius;
	protected boolean landed;
	protected boolean climbing;
	protected boolean hovering;
	protected boolean descending;
	protected float altitudeOffset;
	private float maxRate;
	protected boolean inverted;
	private boolean ready;
	protected VehicleBase vehicle;
	private float thrustB;
	private float thrustA;
	private float mass;
	protected float timeStep;
	private float collective = 0.0F;
	private float heading;
	private float altitude;
	private float targetHeading;
	private float offsetX;
	private float offsetZ;
	protected float headingBias = 0.0F;
	private float climbGain;
	private float sinkGain;
	private float outputScale;
	private float dampingFactor;
	/**
	 * Defaults to 7, not the 3 of BaseHelicopterModel, so updateCoefficients starts from unit 128
	 * / 25 = 5.12.
	 */
	protected int detailLevel = 7;
	private int mode = 1;
	private int subMode = 1;
	/**
	 * Unlike the base model, these plain arrays come from detailLevel and the Rate arrays from the
	 * rescue-algorithm setting; x arrays use thrustA and z arrays thrustB.
	 */
	private float[] xCoefs = new float[5];
	private float[] zCoefs = new float[5];
	private float[] xRateCoefs = new float[5];
	private float[] zRateCoefs = new float[5];
	private Point3f position;
	protected Vector3f velocity;
	private Vector3f lastVelocity;
	private Matrix3f orientation;
	private Vector3f gravity;
	private float accelX;
	private float accelZ;
	private float integralX;
	private float integralZ;
	/**
	 * velX/velZ take the current velocity and prevX/prevZ the lastVelocity, the reverse of the
	 * base model's prev/ref split.
	 */
	private float velX;
	private float velZ;
	private float prevX;
	private float prevZ;
	private float refX;
	private float refZ;

	/**
	 * Keeps the passed objects by reference. Gains computed here divide zero thrust by zero mass,
	 * so they stay NaN until attach.
	 */
	protected SimpleHelicopterModel(Point3f position, Vector3f velocity, Vector3f lastVelocity, Matrix3f orientation, Vector3f gravity) {
		landed = false;
		climbing = false;
		hovering = false;
		descending = false;
		inverted = false;
		ready = false;
		altitude = 3.0F;
		offsetX = 0.0F;
		offsetZ = -5.0F;
		targetHeading = 1.5707964F;
		dampingFactor = 0.2F;
		outputScale = 1.0F;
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
	 * Moving the target re-derives heading at once and overwrites targetHeading as well.
	 */
	public final void setLimits(float x, float z) {
		offsetX = x;
		offsetZ = z;
		updateHeading();
	}

	/**
	 * Unlike the base version this also clears refX/refZ, but leaves the accel and velocity caches
	 * alone.
	 */
	public final void resetState() {
		targetHeading = heading;
		integralX = 0.0F;
		integralZ = 0.0F;
		refX = 0.0F;
		refZ = 0.0F;
	}

	public final void updateCoefficients() {
		float[] coefs = new float[5];
		// With detailLevel 7, coefs[0] = 5.12 * 24.7 = 126.464 and the largest base, 90, becomes
		// 460.8.
		float unit = (float) (1 << detailLevel) / 25.0F;
		coefs[0] = unit * 24.7F;
		coefs[1] = unit * 41.3F;
		coefs[2] = unit * 27.5F;
		coefs[3] = unit * 90.0F;
		coefs[4] = unit * 15.0F;
		climbGain = 0.4F;
		sinkGain = 0.1F;
		xCoefs[4] = 1.0F * thrustA / mass * coefs[0];
		xCoefs[0] = 1.0F * thrustA / mass * coefs[1];
		xCoefs[1] = 1.0F * thrustA / mass * coefs[2];
		xCoefs[2] = 1.0F * thrustA / mass * coefs[3];
		xCoefs[3] = 1.0F * thrustA / mass * coefs[4];
		zCoefs[4] = 1.0F * thrustB / mass * coefs[0];
		zCoefs[0] = 1.0F * thrustB / mass * coefs[1];
		zCoefs[1] = 1.0F * thrustB / mass * coefs[2];
		zCoefs[2] = 1.0F * thrustB / mass * coefs[3];
		zCoefs[3] = 1.0F * thrustB / mass * coefs[4];
		unit = (float) (1 << TrainingSettings.getInstance().getRescueAlgorithm()) / 25.0F;
		coefs[0] = unit * 24.7F;
		coefs[1] = unit * 41.3F;
		coefs[2] = unit * 27.5F;
		coefs[3] = unit * 90.0F;
		coefs[4] = unit * 15.0F;
		xRateCoefs[4] = 1.0F * thrustA / mass * coefs[0];
		xRateCoefs[0] = 1.0F * thrustA / mass * coefs[1];
		xRateCoefs[1] = 1.0F * thrustA / mass * coefs[2];
		xRateCoefs[2] = 1.0F * thrustA / mass * coefs[3];
		xRateCoefs[3] = 1.0F * thrustA / mass * coefs[4];
		zRateCoefs[4] = 1.0F * thrustB / mass * coefs[0];
		zRateCoefs[0] = 1.0F * thrustB / mass * coefs[1];
		zRateCoefs[1] = 1.0F * thrustB / mass * coefs[2];
		zRateCoefs[2] = 1.0F * thrustB / mass * coefs[3];
		zRateCoefs[3] = 1.0F * thrustB / mass * coefs[4];
	}

	/**
	 * thrustB comes first in the parameter list but each value is stored under its own name; gains
	 * are rebuilt immediately.
	 */
	public final void attach(VehicleBase helicopter, float thrustB, float thrustA, float mass) {
		vehicle = helicopter;
		this.thrustA = thrustA;
		this.thrustB = thrustB;
		this.mass = mass;
		maxRate = helicopter.getAngularSpeedXZ();
		updateCoefficients();
	}

	protected final void updateMotion(boolean flag) {
		if (vehicle != null) {
			float dx = position.getX() - offsetX;
			float dz = position.getZ() - offsetZ;
			// Integration uses the same 0.2 and 0.33 weights as the base model but runs only in
			// SWIM or WALK mode.
			if (TrainingManager.getInstance().isModeActive(TrainingManager.MODE_SWIM) || TrainingManager.getInstance().isModeActive(TrainingManager.MODE_WALK)) {
				integralX += dx * timeStep;
				integralZ += dz * timeStep;
				accelX = 0.2F * (dx + 0.33F * integralX);
				accelZ = 0.2F * (dz + 0.33F * integralZ);
				prevX = lastVelocity.getX();
				prevZ = lastVelocity.getZ();
				velX = velocity.getX();
				velZ = velocity.getZ();
			}

			if (TrainingManager.getInstance().isModeActive(TrainingManager.MODE_WALK) || TrainingManager.getInstance().isModeActive(TrainingManager.MODE_SWIM)) {
				float distanceSq = dx * dx + dz * dz;
				if (distanceSq < 0.0F) {
					Alerts.getInstance().showGreen();
					return;
				}

				if (distanceSq < 0.0F) {
					Alerts.getInstance().showYellow();
					return;
				}

				Alerts.getInstance().showRed();
				if (distanceSq > arrivalRadius) {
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
		// atan2(offsetX, offsetZ) plus headingBias is shifted by 2*PI steps; for example, PI +
		// PI/2 ends near -PI/2.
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
		// Changing altitudeOffset alone does not move the hold height until setSensitivity or a
		// subclass calls this.
		altitude = collective + altitudeOffset;
	}

	public final float getHeight() {
		return altitude;
	}

	public final boolean isInverted() {
		return inverted;
	}

	public final float getHeading() {
		return heading;
	}
}
