package net.ZaldeVel.aero.wing;

import org.openmali.FastMath;

/**
 * Corrects angle and lift factor in the vicinity of the stall angle.
 */
public final class StallCorrection
{
	private float maxStallAngle;
	private float stallSharpness;
	private float lowerLimit;
	private float upperLimit;

	public StallCorrection(float upperLimitDeg, float lowerLimitDeg)
	{
		// About 4 degrees in radians, the width of the band around the stall angle.
		maxStallAngle = 0.06981317f;
		stallSharpness = 0.3f;
		// Degrees to radians.
		upperLimit = upperLimitDeg * 0.017453292f;
		lowerLimit = lowerLimitDeg * 0.017453292f;
	}

	/**
	 * Writes the corrected angle to data[0] and the lift factor to data[1].
	 */
	public final void computeCorrection(float offset, float angleStallFactor, float stallSharpnessFactor, float[] data)
	{
		float angle = offset;
		
		float posLocal = angle;
		
		float upperLimitAngle;
		upperLimitAngle = upperLimit;
		
		float sign = 1f;
		
		// fold the angle into the first quadrant
		if (angle > 1.5707964f && angle < 3.1415927f)
		{
			posLocal = 3.1415927f - angle;
			sign = -1f;
		}
		else if (angle >= 3.1415927f && angle < 4.712389f)
		{
			posLocal = angle - 3.1415927f;
		}
		else if (angle <= 6.2831855f && angle > 4.712389f)
		{
			posLocal = 6.2831855f - angle;
			sign = -1f;
		}

		float correctionAngle = 0f;
		float factor = 1f;
		
		//ignore values which are far off the stall spot
		if (posLocal < upperLimitAngle - maxStallAngle || posLocal > upperLimitAngle + 2f * maxStallAngle)
		{
			correctionAngle = angle;
			factor = 1f;
		}
		//values approaching stall (from lower to higher angle)
		else if (posLocal - upperLimitAngle < 0f)
		{
			float temp = -(posLocal - upperLimitAngle);

			// The cosine argument runs from pi/2 at the band edge to 0 at the limit, so the factor
			// rises smoothly to 1 + stallSharpnessFactor*0.3.
			final float arg = temp / maxStallAngle * 1.5707964f;

			final float arg_cos = FastMath.cos(arg);
			
			factor = 1f +  arg_cos * arg_cos * stallSharpnessFactor * stallSharpness; 
			
			correctionAngle = angle;
		}
		//values just past the stall angle
		else if (posLocal - upperLimitAngle < maxStallAngle * angleStallFactor)
		{
			// Holds the folded angle at the limit while it is within
			// maxStallAngle*angleStallFactor past it.
			correctionAngle = angle - sign * (posLocal - upperLimitAngle); 
			factor = 1f + stallSharpnessFactor * stallSharpness; 
		}
		else
		{
			correctionAngle = angle;
			factor = 1f; 
		}
		
		data[0] = correctionAngle;
		data[1] = factor;
	}

}
