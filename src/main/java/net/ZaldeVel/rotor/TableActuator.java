package net.ZaldeVel.rotor;

import org.openmali.FastMath;

/** Control actuator. */
public final class  TableActuator implements RotorState
{
	/** Number of control torque positions in table. */
	private int tableSize;

	/** Inertial constant for control linkage. */
	private float inertia;

	/** Nominal stall torque. */
	private float threshold;

	private float output;

	/** Table of torques and clutch positions. */
	private float[] torqueAngles;
	private float[] torqueValues;

	private boolean engaged;

	private boolean disabled;

	private boolean reduced;

	private float stepScale;

	private float stiffness;

	private float dampingCoeff;

	private float overshoot;

	// Values allowing random behaviour
	private float restPosition;

	private float restTarget;

	private boolean released;

	private final float overconstant = 0.5f;

	/**
	 * torques holds angle, torque pairs and is sorted by angle in place, so the caller's array is
	 * reordered.
	 */
	public TableActuator(float[] torques, float minval, float s, float inertia, float stiff, float damp, float restPos, float radius)
	{
		this.inertia = inertia;

		restPosition = restPos;
		restTarget = restPos;

		stepScale = radius;

		threshold = 0.01f*minval;

		stiffness = stiff;
		dampingCoeff = damp;

		int tsize = torques.length;

		float temp;

		// An odd count cannot form pairs and ends the process.
		if(tsize%2 == 1)
		{
			System.err.println("Odd number of torque numbers");
			System.exit(1);
		}

		// Bubble sort moving each pair as a unit.
		boolean change = true;

		while(change)
		{
			change = false;

			for(int i = 0;i < tsize-2;i += 2)
			{
				if(torques[i] > torques[i+2])
				{
					change = true;

					temp = torques[i];

					torques[i] = torques[i+2];
					torques[i+2] = temp;

					temp = torques[i+1];

					torques[i+1] = torques[i+3];
					torques[i+3] = temp;
				}
			}
		}

		// Size of table. Angle and torque included.
		tableSize = tsize/2+2;

		torqueAngles = new float[tableSize];
		torqueValues = new float[tableSize];

		torqueAngles[0] = -10.0f;
		torqueValues[0] = torques[1];

		for(int i = 1;i < tableSize-1;i++)
		{
			// Store angle first then torque entry.
			torqueAngles[i] = torques[2*(i-1)]/30.0f*(float) Math.PI/s;
			torqueValues[i] = torques[2*(i-1)+1];
		}

		torqueAngles[tableSize-1] = 10000000.0f;
		torqueValues[tableSize-1] = 0.0f;

		reset();
	}

	@Override
	public final void reset()
	{
		output = 0.0f;
		engaged = true;
		disabled = false;
		reduced = false;
		overshoot = 0.0f;
		released = true;
	}

	/**
	 * Linear interpolation; speeds past the last real entry use the segment up to the sentinel row.
	 */
	private float interpolateTorque(float speed)
	{
		int p0 = 0;
		int p1 = 1;

		// Find the table segment containing the speed
		for(int i = 1;i < tableSize;i++)
		{
			if(speed < torqueAngles[i])
			{
				p0 = i-1;
				p1 = i;
				break;
			}
		}

		return torqueValues[p0] + (speed-torqueAngles[p0])/(torqueAngles[p1]-torqueAngles[p0])*
				(torqueValues[p1] - torqueValues[p0]);
	}

	@Override
	public final void disable()
	{
		disabled = true;
	}

	@Override
	public final void enable()
	{
		disabled = false;
	}

	@Override
	public final void enableFriction()
	{
		reduced = true;
	}

	@Override
	public final void disableFriction()
	{
		reduced = false;
	}

	@Override
	public final float update(float speed, float load, float pump_load, float pump_moment, boolean constraint, boolean recover, boolean fast)
	{
		if(disabled)
		{
			load = 0.0f;
		}

		if(reduced)
		{
			load *= 0.75f;
		}

		if(constraint)
		{
			speed = 0.0f;
			overshoot = 0.0f;

			load = 0.0f;
		}

		// Integrate state rate
		float derivative = pump_load;
		if (speed > 0.0f)
		{
			derivative += pump_moment/speed;
		}

		float ok = speed + stepScale/inertia*(-speed * dampingCoeff - derivative + overshoot);

		// Smooth servo to load value using first order model. Range-limit by previous torque.
		float tc = output + stepScale/(0.001f*inertia)*(0 - output*0.001f*inertia/0.5f);

		if(Float.isInfinite(tc))
		{
			tc = 0.0f;
		}

		if (tc < load)
		{
			tc = output + stepScale/(0.001f*inertia)*(interpolateTorque(speed) - output*0.001f*inertia/0.5f);

			if (tc > load)
			{
				tc = load;
			}
		}

		if(tc < 0)
		{
			tc = 0.0f;
		}

		// If clutch slip, do not update states
		if (ok < tc)
		{
			engaged = true;

			// Derive shaft stiffness from inertia and slope of torque-angle curve
			tc = speed + stepScale/inertia*(interpolateTorque(speed) - speed*stiffness - derivative);

			// Limit final value of speed command to live value
			if ((tc <= threshold) && (load > 0.0f))
			{
				tc -= stepScale*4.0f;
			}

			if (tc >= load)
			{
				tc = load;
			}

			if (tc < 0)
			{
				tc = 0.0f;
			}

			// Updated torque if clutch not stalled
			output = tc;
		}
		else
		{
			engaged = false;

			// Speed above restTarget is clipped, the excess stored as overshoot for the next call.
			if (ok > restTarget)
			{
				overshoot = inertia*(ok-restTarget);
				ok = restTarget;
				released = false;
			}
			else if (!released)
			{
				released = true;

				// New target below restPosition by up to about 10.47 radians per second.
				restTarget = restPosition - 100.0f * FastMath.randomFloat() / 60.0f * 2.0f * (float) Math.PI;
			}

			// If integrated actuator speed > torque, stall constraint in place
			output = tc;
			tc = ok;
		}

		// Engaged returns the clamped torque; slipping returns the integrated speed.
		return tc;
	}

	@Override
	public final float getValue()
	{
		return output;
	}

	@Override
	public final boolean isEngaged()
	{
		return engaged;
	}

	@Override
	public final void setOutput(float setpoint)
	{
		output = setpoint;
	}
}
