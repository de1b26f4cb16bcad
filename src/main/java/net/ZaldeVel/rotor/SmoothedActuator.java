package net.ZaldeVel.rotor;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.helicopter.Helicopter;
import net.ZaldeVel.math2.Curve;

import org.openmali.FastMath;

/** Control actuator. */
public final class  SmoothedActuator implements RotorState
{
	private float pressureGain;

	private VehicleBase chassis;

	private boolean fastRise;

	private float ratioGain;

	private float scale;

	/** Integration timestep. */
	private float timeStep;

	/** Inertial constant for control linkage. */
	private float inertia;

	private float inertiaRatio;

	/** Nominal stall torque. */
	private float maxForce;

	private float damping;

	private float output;

	private float position;

	private float velocity;

	private float targetPosition;

	/** Intermediate command variable to servo into system. */
	private float command;
	private boolean rising;

	private boolean engaged;

	private boolean hold;

	private boolean reduced;

	private float overshoot;

	// Values allowing random behaviour
	private float restPosition;

	private float restTarget;

	private boolean released;

	private final float overconstant = 0.8F;

	/** Divisor applied to the squared frequency of the 2nd-order model. */
	private final float frequencyScale = 0.35999995F;

	/** Function to describe position rate variation with load. */
	private Curve positionSpline;

	/** Function to describe 2nd-order servo period variation with load. */
	private Curve omegaSpline;

	private Curve targetSpline;

	private Curve holdSpline;

	private Curve reducedSpline;

	private Curve limitSpline;

	private float fallPerSecond;

	private float risePerSecond;

	/**
	 * Every curve x axis is converted from revolutions per minute by 2*pi/60; output curves are
	 * scaled by hconstant/100. lspline is scaled in place, so a shared curve is altered for every
	 * holder.
	 */
	public SmoothedActuator(Helicopter helicopter, float restPos, float c0, float c1, float minval, float radius, float hconstant, float dconstant, float mconstant, float tconstant,
			float iconstant, float[] pspline, float[] ospline, float[] tspline, float[] stspline, float slow, float fast, Curve lspline, float[] tsplineb)
	{
		chassis = helicopter;

		pressureGain = hconstant;

		// radius must be non-zero, or ratioGain and scale become infinite.
		ratioGain = c0*c1/radius;

		scale = c1/radius;
		maxForce = minval;

		restPosition = restPos;
		restTarget = restPos;

		inertiaRatio = dconstant;
		damping = mconstant;
		timeStep = tconstant;
		inertia = iconstant;

		positionSpline = Curve.create(pspline);
		positionSpline.scaleInput(0.10471976f);

		// Build 2nd order response frequency vs drive torque approximation
		omegaSpline = Curve.create(ospline);
		omegaSpline.scaleInput(0.10471976f);

		risePerSecond = fast;
		fallPerSecond = slow;

		targetSpline = Curve.create(tspline);
		targetSpline.scaleInput(0.10471976f);
		targetSpline.scaleOutput(0.01f*hconstant);

		this.limitSpline = lspline;
		limitSpline.scaleOutput(0.01f*hconstant);

		holdSpline = Curve.create(stspline);
		holdSpline.scaleInput(0.10471976f);
		holdSpline.scaleOutput(0.01f*hconstant);

		reducedSpline = Curve.create(tsplineb);
		reducedSpline.scaleInput(0.10471976f);
		reducedSpline.scaleOutput(0.01f*hconstant);

		reset();
	}

	/**
	 * Starts engaged and rising with all motion states at zero; restTarget is kept.
	 */
	@Override
	public final void reset()
	{
		output = 0.0f;
		engaged = true;
		hold = false;
		reduced = false;
		overshoot = 0.0f;
		released = true;

		rising = true;
		velocity = 0.0f;
		targetPosition = 0.0f;
		position = 0.0f;
		fastRise = true;
	}

	@Override
	public final void disable()
	{
		hold = true;
	}

	@Override
	public final void enable()
	{
		hold = false;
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

	/**
	 * Returns the integrated speed, never negative. Order matters: hold, then reduction, then
	 * constraint, since constraint zeroes load last.
	 */
	@Override
	public final float update(float speed, float load, float pump_load, float pump_moment, boolean constraint, boolean recover, boolean fast)
	{
		if(hold)
		{
			load = 0.0f;
		}

		if(reduced)
		{
			load *= 0.75f;
		}

		// Dump current state on contact
		if (constraint)
		{
			speed = 0.0f;
			load = 0.0f;
			overshoot = 0.0f;
		}

		// Apply control rate governor
		if (rising)
		{
			// Rising stops once output exceeds 0.8 of load, or any positive output when load is
			// non-positive.
			if (load <= 0 && output > 0 || load > 0 && output > overconstant*load)
			{
				rising = false;
			}
		}
		else if (speed < 0.5*load)
		{
			rising = true;
			if (fast)
			{
				fastRise = true;
			}
			else
			{
				fastRise = false;
			}
		}

		float ks;
		if (recover)
		{
			ks = holdSpline.evaluate(speed) + limitSpline.evaluateAt(Math.abs(chassis.getForward().getY()), speed);
		}
		else
		{
			if (!engaged)
			{
				ks = reducedSpline.evaluate(speed);
			}
			else
			{
				ks = targetSpline.evaluate(speed);
			}
		}

		// Integrate state rate
		float derivative = pump_load;
		if (speed > 0.0f)
		{
			// Skipped at zero speed to avoid dividing by zero.
			derivative += pump_moment/speed;
		}

		float rate = -speed*(damping + ks) - derivative + overshoot;

		// Add on smoothing load
		if (rate < 0)
		{
			rate += speed*ks;
		}

		// Integrate speed
		float hm = speed + timeStep/pressureGain*rate;
		if (hm < 0)
		{
			hm = 0.0f;
		}

		float tc = output + timeStep*(
				1.0f/inertia*(-output + ratioGain*position)
				-100.0f/pressureGain*output*(inertiaRatio - damping));

		// Guards against inertia or pressureGain of zero producing an infinite torque.
		if(Float.isInfinite(tc))
		{
			tc = 0.0f;
		}

		if (tc < 0)
		{
			tc = 0.0f;
		}

		// If updated position more than control torque, stall
		engaged = hm < tc;

		// Do actuator model. If under clutching torque, update states
		// according to equations of motion
		if (engaged)
		{
			final float ph = speed;

			// Apply stall check using static model update
			tc = pressureGain/inertia*scale*(ratioGain*position-speed);
			// Solves the stall equation for the position that makes tc equal maxForce.
			if (tc > maxForce)
			{
				position = (maxForce*inertia/pressureGain/scale+speed)/ratioGain;
			}

			final float speedDerivative = timeStep*(1.0f/pressureGain*(-speed*inertiaRatio - derivative)
					+1.0f/inertia*(-speed + ratioGain*position));

			// Integrate actuator speed, limit to zero if retracting less than 0
			tc = speed+speedDerivative;
			if (tc < 0)
			{
				tc = 0.0f;
			}

			// Limit final value of speed command to live value
			if ((speedDerivative > 0) && (tc >= load) && (ph <= load))
			{
				tc = load;
			}

			// Give back to model
			output = tc;
			hm = tc;

			overshoot = 0.0f;
		}
		else
		{
			// Speed above restTarget is clipped and the excess kept as overshoot force for the
			// next step.
			if (hm > restTarget)
			{
				overshoot = pressureGain*(hm-restTarget);
				hm = restTarget;
				released = false;
			}
			else if (!released)
			{
				released = true;
				// New target below restPosition by up to 100 revolutions per minute converted to
				// radians per second, about 10.47.
				restTarget = (restPosition - 100.0f * FastMath.randomFloat() / 60.0f * 2.0f * (float) Math.PI);
			}

			output = tc;
		}

		// Update intermediate variable
		command = (inertia/pressureGain*(
				load*inertiaRatio
				+ derivative)
				+ load)
				/ratioGain;

		// Update driving 2nd-order spring model
		float omega = 2.0f*(float)Math.PI/omegaSpline.evaluate(load);
		// A period of 1 gives omega 2*pi and omega2 about 39.5/0.36, about 109.7.
		final float omega2 = omega*omega/frequencyScale;

		final float positionState = targetPosition;

		targetPosition += timeStep*velocity;
		// Damped second-order spring driving targetPosition toward command, damping ratio 0.8.
		velocity += timeStep*(-1.6f*FastMath.sqrt(omega2)*velocity-omega2*positionState
				+omega2*command);

		// Update actual position towards drive position for current load
		if (rising)
		{
			if (load > 0.0f)
			{
				if (fastRise)
				{
					position += timeStep*0.3f*risePerSecond;
				}
				else
				{
					position += timeStep*0.3f*fallPerSecond;
				}
			}
		}
		else
		{
			if (position > targetPosition)
			{
				position -= timeStep/positionSpline.evaluate(load);
				if (position < targetPosition)
				{
					position = targetPosition;
				}
			}
			else
			{
				position += timeStep/positionSpline.evaluate(load);
				if (position > targetPosition)
				{
					position = targetPosition;
				}
			}
		}

		// Saturate to normal position range
		if (position < 0.0f)
		{
			position = 0.0f;
		}

		if (position > 1.0f)
		{
			position = 1.0f;
		}

		// Return zero output if less than zero
		if (hm < 0)
		{
			hm = 0.0f;
		}

		return hm;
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

	public final float getPosition()
	{
		return position;
	}

	public final float getTarget()
	{
		return targetPosition;
	}

	public final float getCommand()
	{
		return command;
	}

	/**
	 * Sets position to the value that would give this output at stall; a positive setpoint ends
	 * the rising phase.
	 */
	@Override
	public final void setOutput(float setpoint)
	{
		output = setpoint;

		position = (maxForce*inertia/pressureGain/scale+output)/ratioGain;

		if(output > 0.0f)
		{
			rising = false;
		}
	}
}
