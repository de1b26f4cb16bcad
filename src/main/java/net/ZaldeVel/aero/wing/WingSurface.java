/*
 * Models a surface as two SurfaceHalf objects, placed on either side of a given position along
 * tilted up axes, and exposes them as one RotorModel. Each force method runs both halves into
 * per-half scratch vectors and sets the caller's force and torque to their sums. The add variants
 * instead run through tmpForce and tmpTorque and add onto the caller's vectors. The steered path
 * low-pass filters two control values in smoothedValues, which persist between calls, and the
 * getters read single values back from one half or from the constructor's settings.
 */
package net.ZaldeVel.aero.wing;

import net.ZaldeVel.aero.VehicleBase;

import org.openmali.FastMath;
import org.openmali.vecmath2.Vector3f;

/**
 * Simulates upper and lower half together
 * 
 * @see SurfaceHalf
 * 
 */
public final class WingSurface implements RotorModel
{
	private SurfaceHalf lowerHalf;
	private SurfaceHalf upperHalf;
	
	/**
	 * Reused on every call; each force method overwrites them before summing.
	 */
	private Vector3f lowerForce = new Vector3f();
	private Vector3f upperForce = new Vector3f();

	private Vector3f lowerTorque = new Vector3f();
	private Vector3f upperTorque = new Vector3f();
	
	private Vector3f tmpForce = new Vector3f();
	private Vector3f tmpTorque = new Vector3f();

	/**
	 * Copy of the constructor's array, handed out by getParams.
	 */
	private float[] flapParams;

	private FlapType type;
	
	private float deflection;
	
	private float flapAngle;

	private float smoothing;
	private float damping;
	private float[] smoothedValues;
	/**
	 * oscillation phase; in radians
	 */
	private float phase;
	
	
	/**
	 * @param phaseRad phase as a fraction of a full turn
	 */
	@SuppressWarnings("unused")
	public WingSurface(VehicleBase inf, ForceModel owner, Vector3f position,
			float radius, float tipRadius, float chordlength, 
			float azimuth, float dihedral, 
			float ctrlA, float ctrlB, float ctrlC,
			float ctrlD, float ctrlE, float ctrlF,
			float ctrlG, float ctrlH, float ctrlI,
			float elevator, float ctrlJ,
			float[] flapParams, float elevon,
			float flapAngle, float maxDamping, float smoothing, float ctrlK, float phaseRad, float ctrlL
			)
	{
		this.smoothing = smoothing;
		this.damping = maxDamping;
		// Example: phaseRad 0.25 gives 1.5708.
		this.phase = phaseRad * 6.2831855f;
		
		// First matching rule wins: elevon 0, elevator 1, one flap parameter and flapAngle 0.02
		// give BUTTERFLY, while two flap parameters would give FLAPERON.
		if (elevon > 0f)
		{
			type = FlapType.ELEVON;
		}
		else if (elevator > 0f && flapParams.length > 1)
		{
			type = FlapType.FLAPERON;
		}
		else if (elevator > 0f && (flapAngle > 0.01f || flapAngle < -0.01))
		{
			type = FlapType.BUTTERFLY;
		}
		else if (flapParams.length > 1)
		{
			type = FlapType.LANDING_FLAP;
		}
		else if (flapAngle > 0f)
		{
			type = FlapType.AIRBRAKE;
		}
		else if (elevator > 0f)
		{
			type = FlapType.FLAP;
		}
		else
			type = FlapType.NONE;
		
		this.deflection = elevon;
		this.flapAngle = flapAngle;
		
		// Each half is given half of this value.
		float surfaceRadius = (tipRadius - radius) * chordlength;
		
		float sweepDepth = (chordlength / tipRadius);

		this.flapParams = new float[flapParams.length];
		for (int i=0; i<flapParams.length; i++)
			this.flapParams[i] = flapParams[i];

		// =======================================================================
		// upper half ==========================================================
		// =======================================================================
		
		Vector3f axisUp = new Vector3f(0f, FastMath.sin(dihedral), FastMath.cos(dihedral));

		Vector3f axisTrans = new Vector3f(FastMath.cos(azimuth), FastMath.sin(azimuth), 0.0f);

		// position of upper surface
		Vector3f pos = new Vector3f(position);
		
		// h is half the mean of radius and tipRadius, so 1 and 3 give h = 1.
		float h = 0.5f * (radius + 0.5f*(tipRadius - radius));
		pos.add(h * axisUp.getX(), h * axisUp.getY(), h * axisUp.getZ());
		
		this.upperHalf = new SurfaceHalf(inf, pos, owner, axisTrans, axisUp, 0.5f * surfaceRadius, 
				chordlength, sweepDepth, 
				ctrlA, ctrlB, ctrlC,
				ctrlD, ctrlE, ctrlF,
				0.001f, ctrlH, ctrlI,
				elevator, ctrlJ, flapParams, type, elevon,
				flapAngle, ctrlK, ctrlL);

		// =======================================================================
		// lower half ==========================================================
		// =======================================================================
		
		axisUp = new Vector3f(0f, -FastMath.sin(dihedral), FastMath.cos(dihedral));

		axisTrans = new Vector3f(FastMath.cos(azimuth), FastMath.sin(azimuth), 0.0f);

		// position of lower surface
		pos = new Vector3f(position);
		// Adding (0, -h * y, -h * z) of the lower axis, whose x is 0, places the lower half at
		// position minus h times its own up axis.
		pos.add(h * axisUp.getX(), -h * axisUp.getY(), -h * axisUp.getZ());
		
		this.lowerHalf = new SurfaceHalf(inf, pos, owner, axisTrans, axisUp, 0.5f * surfaceRadius, 
				chordlength, sweepDepth, 
				ctrlA, ctrlB, ctrlC,
				ctrlD, ctrlE, ctrlF,
				0.001f, ctrlH, ctrlI,
				elevator, ctrlJ, flapParams, type, elevon,
				flapAngle, ctrlK, ctrlL);

		smoothedValues = new float[2];
	}

	@Override
	public final void calcForceTorque(Vector3f force, Vector3f torque, Vector3f wind, float lowerSpeedSq, float upperSpeedSq, int switchSign, float lowerHalfAngle, float deflection, float control)
	{
		// The lower half takes lowerHalfAngle and the upper half takes the parameter deflection,
		// which shadows the field of that name; force and torque are set to the sums, not added
		// to.
		lowerHalf.calcForce(lowerForce, lowerTorque, wind, lowerSpeedSq, switchSign, lowerHalfAngle, control);
		upperHalf.calcForce(upperForce, upperTorque, wind, upperSpeedSq, switchSign, deflection, control);

		force.add(lowerForce, upperForce);
		torque.add(lowerTorque, upperTorque);
	}
		
	@Override
	public final void callNotAllowed(Vector3f force, Vector3f torque, Vector3f wind, float lowerSpeedSq, float upperSpeedSq, int switchSign, float lowerHalfAngle, float upperHalfAngle, float control, float[] data)
	{
		// With smoothing > 0 each value moves 0.001 / smoothing of the way to its input per call,
		// so smoothing 0.01 takes 0 toward 1 as 0.1, 0.19, 0.271. Otherwise the inputs pass
		// straight through.
		if (this.smoothing > 0f)
		{
			for (int i=0; i<2; i++)
			{
				// lowpass-filter controls
				this.smoothedValues[i] += (0.001f / this.smoothing) * (data[i] - this.smoothedValues[i]);
			}
		}
		else
		{
			for (int i=0; i<2; i++)
				this.smoothedValues[i] = data[i];
		}

		// smoothedValues[0] steers the lower half and smoothedValues[1] the upper, so data must
		// hold at least two values.
		lowerHalf.computeForceSteered(lowerForce, lowerTorque, wind, lowerSpeedSq, switchSign, lowerHalfAngle, control,
				this.smoothedValues[0]);
		
		upperHalf.computeForceSteered(upperForce, upperTorque, wind, upperSpeedSq, switchSign, upperHalfAngle, control,
				this.smoothedValues[1]);
		
		force.add(lowerForce, upperForce);
		torque.add(lowerTorque, upperTorque);
	}

	@Override
	public final void addForceTorque(Vector3f force, Vector3f torque, Vector3f wind, float lowerSpeedSq, float upperSpeedSq, int switchSign, float lowerHalfAngle, float upperHalfAngle, float control, float[] data)
	{
		//flaps
		this.callNotAllowed(tmpForce, tmpTorque, wind, lowerSpeedSq, upperSpeedSq, switchSign, lowerHalfAngle, upperHalfAngle, control, data);
		// tmpForce and tmpTorque hold only this call's result, so adding them leaves earlier
		// contributions in force and torque intact.
		force.add(tmpForce);
		torque.add(tmpTorque);
	}

	@Override
	public final void computeForce(Vector3f force, Vector3f torque, Vector3f wind, float airSpeedSq, int switchSign, float deflection, float control)
	{
		// Computes into the scratch vectors and adds the result onto the force and torque arguments.
		this.calcForce(tmpForce, tmpTorque, wind, airSpeedSq, switchSign, deflection, control);

		force.add(tmpForce);
		torque.add(tmpTorque);
	}

	@Override
	public final void calcForce(Vector3f force, Vector3f torque, Vector3f wind, float airSpeedSq, int switchSign, float deflection, float control)
	{
		// Both halves get the same speed squared and the same deflection.
		this.calcForceTorque(force, torque, wind, airSpeedSq, airSpeedSq, switchSign, deflection, deflection, control);
	}
	
	@Override
	public final void addForceTorquePropllerInfluence(Vector3f force, Vector3f torque, Vector3f orient, Vector3f wind, float airSpeedSqLower, float airSpeedSqUpper, int switchSign, float lowerDeflection, float upperDeflection, float inflowScale, float angle)
	{
		// The arguments go on in the order calcForceTorquePropllerInfluence takes them, as the
		// caller passes both: the upper-half speed squared, the upper deflection and the
		// halves' inflow scale.
		this.calcForceTorquePropllerInfluence(this.tmpForce, this.tmpTorque, orient, wind, airSpeedSqLower, airSpeedSqUpper, switchSign, lowerDeflection, upperDeflection, inflowScale, angle);

		force.add(tmpForce);
		torque.add(tmpTorque);
	}

	@Override
	public final void calcForceTorquePropllerInfluence(Vector3f force, Vector3f torque, Vector3f orient, Vector3f wind, float airSpeedSqLower, float airSpeedSqUpper, int switchSign, float lowerDeflection, float upperDeflection, float inflowScale, float angle)
	{
		lowerHalf.computeForceWithInfluence(lowerForce, lowerTorque, orient, wind, airSpeedSqLower, switchSign, lowerDeflection, inflowScale, angle);
		upperHalf.computeForceWithInfluence(upperForce, upperTorque, orient, wind, airSpeedSqUpper, switchSign, upperDeflection, inflowScale, angle);

		force.add(lowerForce, upperForce);
		torque.add(lowerTorque, upperTorque);
	}
	
	@Override
	public final void computeForceWithInfluence(Vector3f force, Vector3f torque, Vector3f orient, Vector3f wind, float airSpeedSq, int switchSign, float deflection, float inflowScale, float angle)
	{
		// As in calcForce, one speed and one deflection go to both halves, and the caller's
		// vectors are overwritten.
		this.calcForceTorquePropllerInfluence(force, torque, orient, wind, airSpeedSq, airSpeedSq, switchSign, deflection, deflection, inflowScale, angle);
	}

	@Override
	public final float getLastForce()
	{
		// Reads only the lower half.
		return this.lowerHalf.lastForce;
	}

	@Override
	public final float getSlip()
	{
		// Returns the upper half's lastForce.
		return this.upperHalf.lastForce;
	}

	@Override
	public final float getFlapEffect()
	{
		return this.lowerHalf.flapEffect;
	}

	@Override
	public final float[] getParams()
	{
		// Returns the internal copy itself, so a caller that writes to it changes this surface's
		// stored parameters.
		return this.flapParams;
	}

	@Override
	public final float getCenterX()
	{
		// Taken from the lower half only.
		return this.lowerHalf.origin.getX();
	}

	@Override
	public final float getElevonScale()
	{
		// Holds the elevon argument, which also selected the ELEVON flap type when positive.
		return this.deflection;
	}

	@Override
	public final float getCoefficient()
	{
		// Mean of the two halves' first coefficients, so 0.4 and 0.6 give 0.5.
		return 0.5f * (lowerHalf.coefficients[0] + upperHalf.coefficients[0]);
	}

	@Override
	public final void fillInvalid(float[] values)
	{
		// values needs room for two entries: the lower half first, then the upper.
		values[0] = lowerHalf.coefficients[0];
		values[1] = upperHalf.coefficients[0];
	}

	@Override
	public final float getDeflectionBias()
	{
		// Returns the maxDamping argument.
		return this.damping;
	}

	@Override
	public final float getZeroI()
	{
		// In radians: the phase fraction times 2 pi.
		return this.phase;
	}
}
