package net.ZaldeVel.aero.wing;

import net.ZaldeVel.nifty.ConsoleLog;

import org.openmali.FastMath;

/**
 * Piecewise quadratic Bezier whose segments are ordered by their first and last control angle;
 * heights are blended with the same parameter t.
 */
public final class QuadraticBezier
{

	private float[][] controlPoints;
	private float[][] heights;
	private float[] startAngles;
	private float[] endAngles;
	private int segmentCount;
	private float firstStart;
	private float lastEnd;
	

	public QuadraticBezier(float[][] controlPoints, float[][] heights)
	{
	  	this.controlPoints = controlPoints;
		this.heights = heights;

		// Segment count comes from controlPoints; heights must have at least as many rows, and an
		// empty array fails at the firstStart read.
		this.segmentCount = controlPoints.length;
		startAngles = new float[segmentCount];
		endAngles = new float[segmentCount];

		for (int k = 0; k < segmentCount; k++)
		{
			startAngles[k] = controlPoints[k][0];
			endAngles[k] =  controlPoints[k][2];
		}
		

		// Range ends are taken from the first and last segment, so segments must be sorted by
		// angle.
		firstStart = startAngles[0];
		lastEnd = endAngles[segmentCount - 1];
	}


	/**
	 * Evaluates the curve at the given position. The position is shifted by pi
	 * until it lies within the range covered by the segments.
	 */
	public final float evaluate(float pos)
	{
		// Shifts by pi, not 2*pi, so the curve is treated as pi-periodic; a range narrower than pi
		// can skip past both ends and reach the log.
		while (pos > lastEnd)
			pos = pos - 3.1415927f;
		while (pos < firstStart)
			pos = pos + 3.1415927f;
		
		if (pos < firstStart || pos > lastEnd)
		{
			ConsoleLog.getInstance().addLine("QudraticBezier. pos outside. pos= "+pos);
			return 0f;
		}


		// find active segment
		for(int i = 0; i < startAngles.length; ++i)
		{
			if (pos <= endAngles[i] && pos >= startAngles[i])
			{
				float[] cps = controlPoints[i];
				float[] h = heights[i];
				
				float t;
				
				// solve the quadratic for the curve parameter t at this position
				final float a = cps[0] - 2.0f * cps[1] + cps[2];
				// The x coordinate is cps[0](1-t)^2 + 2cps[1]t(1-t) + cps[2]t^2; a, b, c are its
				// coefficients in t after subtracting pos.
				final float b = -2.0f * cps[0] + 2.0f * cps[1];
				final float c = cps[0] - pos;
				if (a != 0.0f)
				{
					final float root = FastMath.sqrt((b * b) - 4.0f * a * c);
					// Only the + root is used; with cps 0, 0.5, 1 a is 0 and the linear branch
					// gives t = pos.
					t = (-b + root ) / 2.0f / a;
				}
				else
				{
					// When a is 0 and b is also 0 (all three angles equal) this divides by zero.
					t = -c/b;
				}
				
				final float y1 = (1.0f - t) * h[0] + t * h[1];
				final float y2 = (1.0f - t) * h[1] + t * h[2];
				
				final float y = (1.0f - t) * y1 + t * y2;
				
				return y;
			}
		}
		// Reached only if pos falls in a gap between segments.
		return 0f;
	}
}
