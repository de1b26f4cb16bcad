package net.ZaldeVel.rotor;

import com.jme3.math.FastMath;
import net.ZaldeVel.math2.Curve;

/**
 * Maps slip, load and speed inputs through ten curves to a scalar tyre force, keeping two
 * first-order lag states between calls.
 */
public final class  TyreModel
{
	/** Slip angle spline */
	private Curve slipAngleSpline;

	/** Slip ratio spline */
	private Curve slipRatioSpline;

	/** Camber spline */
	private Curve camberSpline;

	/** Body roll spline */
	private Curve rollSpline;

	/** Pressure spline */
	private Curve pressureSpline;

	/** Load spline */
	private Curve loadSpline;

	/** Steer spline */
	private Curve steerSpline;

	/** Torque spline */
	private Curve torqueSpline;

	/** Steer rate spline */
	private Curve steerRateSpline;

	/** Brake spline */
	private Curve brakeSpline;

	private float slipFactor;

	private float radius;

	private float lateralStiffness;

	private float contactArea;

	private float lateralState;

	private float alignState;

	public TyreModel(float radius, float tyreStiffness, float slipGain, float[] slipAngleValues, float[] slipRatioValues, float[] camberValues, float[] steerRateValues, float[] steerValues, float[] rollValues,
			float[] pressureValues, float[] loadValues, float[] brakeValues, float[] torqueValues)
	{
		this.radius = radius;

		// Area of a disc of the given radius, e.g. radius 0.5 gives about 0.785.
		contactArea = radius*radius * 3.141592653589793f;

		lateralStiffness = tyreStiffness;

		// The operative factor with slip is actually the square of the slip
		slipFactor = slipGain*slipGain;

		// Create slip angle, slip ratio and camber splines
		slipAngleSpline = Curve.create(slipAngleValues);
		slipRatioSpline = Curve.create(slipRatioValues);
		this.camberSpline = Curve.create(camberValues);

		rollSpline = Curve.create(rollValues);
		pressureSpline = Curve.create(pressureValues);

		loadSpline = Curve.create(loadValues);

		steerRateSpline = Curve.create(steerRateValues);
		brakeSpline = Curve.create(brakeValues);

		steerSpline = Curve.create(steerValues);
		torqueSpline = Curve.create(torqueValues);

		// Set scale factors to acknowledge user units
		final float degreesToRadians = 3.1415926535897932384626433832795f/180.0f;

		slipAngleSpline.scaleInput(degreesToRadians);
		slipRatioSpline.scaleInput(degreesToRadians);
		this.camberSpline.scaleInput(degreesToRadians);
		rollSpline.scaleInput(degreesToRadians);
		pressureSpline.scaleInput(degreesToRadians);
		loadSpline.scaleInput(degreesToRadians);

		// Curve outputs are scaled by 0.001, so a table value of 1000 yields 1.0.
		final float tyreScale = 0.001f;
		slipAngleSpline.scaleOutput(tyreScale);
		slipRatioSpline.scaleOutput(tyreScale);
		this.camberSpline.scaleOutput(tyreScale);
		rollSpline.scaleOutput(tyreScale);
		pressureSpline.scaleOutput(tyreScale);
		loadSpline.scaleOutput(tyreScale);

		// 0.10471976 is 2*pi/60, turning table x values in revolutions per minute into radians per
		// second.
		final float driveScale = 0.10471976f;
		steerRateSpline.scaleInput(driveScale);
		brakeSpline.scaleInput(driveScale);
		steerSpline.scaleInput(driveScale);
		torqueSpline.scaleInput(driveScale);
	}

	/**
	 * Selects one curve set when active and the other when not; high_friction drops the stiffness
	 * term. State advances every call, so call once per timestep.
	 */
	public final float computeForce(float dt, float speed, float force, float forcex, float forcez, float torque, float lift, float liftx, float liftz,boolean active, boolean high_friction)
	{
		// Do tyre force
		final float speed2 = speed*speed;

		// Use tyre patch surface area calibration
		final float contact = speed2*slipFactor;

		// Apply tyre force using the slip quantities
		float result;

		if(active)
		{
			result = radius * speed2 * (rollSpline.evaluate(Math.abs(force)) +
					pressureSpline.evaluate(FastMath.sqrt(forcex*forcex + forcez*forcez)));

			if(!high_friction)
			{
				result += lateralStiffness*contact*loadSpline.evaluate(Math.abs(torque));
			}
		}
		else
		{
			result = radius * speed2 * (
					slipAngleSpline.evaluate(Math.abs(force)) +
					slipRatioSpline.evaluate(FastMath.sqrt(forcex*forcex + forcez*forcez)));

			if(!high_friction)
			{
				result += lateralStiffness*contact*camberSpline.evaluate(Math.abs(torque));
			}
		}

		// Compute lateral forces
		float f1 = 0.0f;
		float f2 = 0.0f;
		// At zero or negative speed the lag inputs are zero, so the states only decay.
		if (speed > 0)
		{
			f1 = liftx*liftx + liftz*liftz;
			f2 = lift*lift;
		}

		// Lag lateral forces appropriately
		lateralState += dt*(f1 - 3.0f * lateralState);
		alignState += dt*(f2 - 3.0f * alignState);

		// If moving, add force components into tyre force, making use of calibration values
		if (speed > 0)
		{
			if(active)
			{
				result += torqueSpline.evaluate(speed)*0.01f*lateralState * contactArea;
				result += brakeSpline.evaluate(speed)*0.01f*alignState * contactArea;
			}
			else
			{
				result += steerSpline.evaluate(speed)*0.01f*lateralState * contactArea;
				result += steerRateSpline.evaluate(speed)*0.01f*alignState * contactArea;
			}
		}

		// Return result
		return result;
	}

	/**
	 * Clears only the lag states; curves and constants are left unchanged.
	 */
	public final void reset()
	{
		// Zero the lag states in the tyre model
		lateralState = 0.0f;
		alignState = 0.0f;
	}
}
