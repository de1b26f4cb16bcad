/*
 * Provides a target-tracking controller shared by camera modes. The constructor keeps the caller's
 * position, velocity, lastVelocity, rotation and force objects and reads them on every call, so
 * their current contents drive the outputs. updateMotion, called once per step, captures
 * horizontal errors and velocities relative to the target only while MODE_SWIM or MODE_WALK is
 * active, and shows a green, yellow or red alert by distance. getCollective, getYaw, getRoll and
 * getPitch then turn the stored state into commands. attach must run first: without it
 * updateMotion returns early and gainScale stays 0, so getYaw and getRoll return 0.
 */
package net.ZaldeVel.training;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.terrain.Alerts;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

public class TrackingCameraBase
{

	/**
	 * Squared arrival radius, compared with squared distances so no square root is needed. It
	 * stays 0 until setArrivalRadius runs, and at 0 any off-target position is red and triggers a
	 * reset.
	 */
	private float arrivalRadiusSq;
	protected boolean enabledA;
	protected boolean enabledB;
	protected boolean enabledC;
	protected boolean enabledD;
	protected float offset;
	private float vehicleValue;
	private boolean stopped;
	protected VehicleBase controlledBase;
	private float startX;
	private float startY;
	private float startZ;
	protected float gain;
	private float collectiveInput = 0;
	private float heading;
	private float targetHeight;
	private float headingRef;
	protected float rate;
	private float targetX;
	private float targetZ;
	protected float headingOffset = 0;
	private float gainVertical;
	private float dampingVertical;
	private float scaleOut;
	private float defaultScale;
	protected int mode = 0x3;
	protected int level = 0x1;
	protected int arrivalIndex = 0x1;
	private float bufferA[] = new float[5];
	private float bufferB[] = new float[5];
	private float bufferC[] = new float[5];
	private float bufferD[] = new float[5];
	private Point3f position;
	private Vector3f velocity;
	private Vector3f lastVelocity;
	private Matrix3f rotation;
	private Vector3f force;
	private float errorX;
	private float errorZ;
	private float integralX;
	private float integralZ;
	private float velocityX;
	private float velocityZ;
	private float prevX;
	private float prevZ;
	private float gainScale;
	private float integral;
	protected float maxSpeed;

	protected TrackingCameraBase(Point3f position, Vector3f velocity, Vector3f lastVelocity, Matrix3f rotation, Vector3f force)
	{
		this.rotation = rotation;
		this.force = force;
		this.position = position;
		this.velocity = velocity;
		this.lastVelocity = lastVelocity;
		this.controlledBase = null;
		enabledA = false;
		enabledB = false;
		enabledC = false;
		enabledD = false;
		stopped = false;
		// Defaults put the target 3 high at x 0, z -5, until setLimits, setSensitivity or
		// updateOffset change it.
		targetHeight = 3.0f;
		targetX = 0f;
		targetZ = -5.0f;
		headingRef = 1.5707963267948966f;
		defaultScale = 0.2f;
		scaleOut = 1.0f;
		resetGains();
	}

	public final void setDeltaTime(float gain)
	{
		this.gain = gain;
	}

	public final float getCollective(boolean stopped)
	{
		float targetY;
		float currentY;
		float currentVelocityY;

		targetY = targetHeight;
		currentY = position.getY();
		currentVelocityY = velocity.getY();

		// Height error times gainVertical minus vertical speed times dampingVertical. With the
		// gains from resetGains, target 3, y 2 and vertical speed 0.5 give 1 * 1 - 0.5 * 0.1 =
		// 0.95.
		return ((targetY - currentY) * gainVertical) - (currentVelocityY * dampingVertical);
	}

	public final void setLimits(float x, float z)
	{
		targetX = x;
		targetZ = z;
		wrapHeading();
	}

	public final float getYaw()
	{
		// These are the x and z parts of the rotation's second column; if both are 0 the direction
		// is undefined and the method returns 0.
		float rx = rotation.get(0, 1);
		float rz = rotation.get(2, 1);
		float norm = FastMath.sqrt(rx * rx + rz * rz);
		float errF;
		float velF;
		float prevF;
		float deadband = 0.1f;
		float angleErr;
		float angleVel;
		float desiredVel;
		float pitchCmd;
		float liftCmd;

		if(norm <= 0f)
		{
			return 0f;
		}

		// project the position error and velocities onto the horizontal direction of the rotation's second column
		rx /= norm;
		rz /= norm;
		errF = errorX * rx + errorZ * rz;
		velF = velocityX * rx + velocityZ * rz;
		prevF = prevX * rx + prevZ * rz;

		if(Math.abs(errF) < deadband)
		{
			errF = 0f;
		}
		else
		{
			// Errors outside the deadband are shrunk toward 0 by the deadband, so the output has
			// no jump at its edge: 0.35 becomes 0.25, and 0.05 becomes 0.
			errF -= deadband * Math.signum(errF);
		}

		angleErr = -2f * errF;

		if(angleErr > 1f)
		{
			angleErr = 1f;
		}
		if(angleErr < -1f)
		{
			angleErr = -1f;
		}

		angleVel = 0.5f * (angleErr - velF);

		pitchCmd = angleVel - prevF;

		if(pitchCmd > 5f)
		{
			pitchCmd = 5f;
		}
		if(pitchCmd < -5f)
		{
			pitchCmd = -5f;
		}

		desiredVel = rotation.get(1, 1);
		liftCmd = -5f * desiredVel - 0.4f * pitchCmd;
		// Worked example with mass 4 (gainScale 2), errF 0.35, zero velocities and rotation(1,1)
		// 0: errF becomes 0.25, angleErr -0.5, angleVel -0.25, pitchCmd -0.25, liftCmd 0.1, and
		// the result is 0.2 * 2 * 0.1 = 0.04.
		return 0.2f * gainScale * liftCmd;
	}

	public final float getRoll()
	{
		float rx = rotation.get(0, 2);
		float rz = rotation.get(2, 2);
		float norm = FastMath.sqrt(rx * rx + rz * rz);
		float errS;
		float velS;
		float prevS;
		float deadband = 0.1f;
		float angleErr;
		float angleVel;
		float desiredVel;
		float pitchCmd;
		float liftCmd;

		if(norm <= 0f)
		{
			return 0f;
		}

		// same as getYaw, along the rotation's third column
		rx /= norm;
		rz /= norm;
		errS = errorX * rx + errorZ * rz;
		velS = velocityX * rx + velocityZ * rz;
		prevS = prevX * rx + prevZ * rz;

		if(Math.abs(errS) < deadband)
		{
			errS = 0f;
		}
		else
		{
			errS -= deadband * Math.signum(errS);
		}

		angleErr = -2f * errS;

		if(angleErr > 1f)
		{
			angleErr = 1f;
		}
		if(angleErr < -1f)
		{
			angleErr = -1f;
		}

		angleVel = 0.5f * (angleErr - velS);

		pitchCmd = angleVel - prevS;

		if(pitchCmd > 5f)
		{
			pitchCmd = 5f;
		}
		if(pitchCmd < -5f)
		{
			pitchCmd = -5f;
		}

		desiredVel = rotation.get(1, 2);
		// Compared with getYaw, the pitchCmd term weighs 0.1 instead of 0.4 and the final factor
		// is 1 instead of 0.2.
		liftCmd = -5f * desiredVel - 0.1f * pitchCmd;
		return 1f * gainScale * liftCmd;
	}

	public final float getPitch(float g, boolean stopped)
	{
		float target;
		float currentX;
		float err;
		float out;
		float d;

		target = rate * g;
		currentX = force.getX();
		err = target - currentX;
		d = 1e-3f * err;
		// integral grows by 0.001 of the error on every call, without a bound, until resetState
		// zeroes it. With rate 2, g 0.5 and force x 0.2 the error is 0.8, so one call adds 0.0008.
		integral = integral + d;
		out = (1.0f * (err + integral)) * scaleOut;
		return out;
	}

	public final void resetState()
	{
		// Aligns the heading reference with the current heading and clears every accumulated term.
		headingRef = heading;
		integralX = 0.0f;
		integralZ = 0.0f;
		maxSpeed = 0f;
		integral = 0f;
	}

	public final void resetGains()
	{
		gainVertical = 1f;
		dampingVertical = 0.1f;
	}

	public final void attach(VehicleBase vehicle, float x, float y, float z)
	{
		controlledBase = vehicle;
		startY = y;
		startX = x;
		startZ = z;
		vehicleValue = vehicle.getHeightOffset();
		// gainScale is the square root of the vehicle's mass, so a vehicle of mass 4 doubles the
		// yaw and roll outputs.
		gainScale = FastMath.sqrt(vehicle.getMass());
		resetGains();
	}

	protected final void updateMotion(boolean stopped)
	{
		float dx;
		float dz;
		float distSq;

		if(controlledBase == null)
		{
			return;
		}

		dx = position.getX() - targetX;
		dz = position.getZ() - targetZ;

		// Outside these two modes the error and velocity fields keep their last captured values,
		// and no alert or reset happens.
		if(TrainingManager.getInstance().isModeActive(TrainingManager.MODE_SWIM) || TrainingManager.getInstance().isModeActive(TrainingManager.MODE_WALK))
		{
			integralX += dx * gain;
			integralZ += dz * gain;
			errorX = dx;
			errorZ = dz;
			prevX = lastVelocity.getX();
			prevZ = lastVelocity.getZ();
			velocityX = velocity.getX();
			velocityZ = velocity.getZ();
		}

		if(!TrainingManager.getInstance().isModeActive(TrainingManager.MODE_WALK) && !TrainingManager.getInstance().isModeActive(TrainingManager.MODE_SWIM))
		{
			return;
		}

		distSq = dx * dx + dz * dz;

		// In radius terms the zones are: green within about 0.447 R, yellow within 0.75 R, red
		// beyond that, and a reset beyond R. With R 7 the limits are about 3.13, 5.25 and 7.
		if(distSq < 0.2f * arrivalRadiusSq)
		{
			Alerts.getInstance().showGreen();
		}
		else if(distSq < 0.5625f * arrivalRadiusSq)
		{
			Alerts.getInstance().showYellow();
		}
		else
		{
			Alerts.getInstance().showRed();

			if(distSq > arrivalRadiusSq)
			{
				controlledBase.reset();
			}
		}
	}

	public final void setSensitivity(float value)
	{
		collectiveInput = value;
		updateOffset();
	}

	protected final void wrapHeading()
	{
		// atan2 takes x first here, so the angle is measured from the z axis. The loops bring
		// heading into -3.1415927 to 3.1415927, and headingRef follows it.
		heading = (float)Math.atan2(targetX, targetZ) + headingOffset;

		while(heading > 3.1415927f)
		{
			heading -= 6.2831855f;
		}

		while(heading < -3.1415927f)
		{
			heading += 6.2831855f;
		}

		headingRef = heading;
	}

	protected final void updateOffset()
	{
		// targetHeight is the setSensitivity input plus the height offset, so either one can
		// change it on its own.
		targetHeight = collectiveInput + offset;
	}

	protected final void setArrivalRadius(int mode)
	{
		// Area index 0 gives 4, 2 gives 8, 3 gives 10, and every other value, including the
		// default 1, gives 7.
		arrivalRadiusSq = 7f * 7f;

		if(mode == 0)
		{
			arrivalRadiusSq = 4f * 4f;
		}
		else if(mode == 2)
		{
			arrivalRadiusSq = 8f * 8f;
		}
		else if(mode == 3)
		{
			arrivalRadiusSq = 10f * 10f;
		}
	}

	public final boolean controlsCollective()
	{
		return enabledA;
	}

	public final boolean controlsRoll()
	{
		return enabledC;
	}

	public final boolean controlsPitch()
	{
		return enabledB;
	}

	public final boolean controlsYaw()
	{
		return enabledD;
	}

	public final float getHeight()
	{
		return targetHeight;
	}

	public final float getHeading()
	{
		return heading;
	}

}
