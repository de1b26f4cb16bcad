/*
 * Produces three outputs per angle from a six-segment quadratic Bezier over -pi/2 to pi/2, a
 * sine-squared power blend and a sine-squared damping term. The constructor builds the three
 * positive segments from the peak and lift angles, mirrors them through the origin and derives the
 * blend exponent. computeForce first runs the angle through StallCorrection into the shared
 * stallOut buffer, then evaluates the curve at the corrected angle plus corrAngle, scaled by the
 * returned factor.
 */
package net.ZaldeVel.aero.wing;

import net.ZaldeVel.nifty.ConsoleLog;

import org.openmali.FastMath;

public final class SymmetricPendulumProfile extends ForceModel
{

	private QuadraticBezier quadCurve;
	private float ratio;
	private float exponent;
	private float[] controlpointOne = new float[3];
	private float minValue;
	private float maxValue;
	private float limit;
	private StallCorrection stall;
	private float[] stallOut = new float[2];
	private float sharpness;

	public SymmetricPendulumProfile(
			float dragPeak, float angleMaxDrag, float dragPeakWidthDeg,
			float angleMaxLift, float liftMax, 
			float minValue, float maxValue, 
			float LoadEnd, float dampMax)
	{
		this.ratio = angleMaxDrag / dragPeak;

		float[][] cpAngles = new float[6][3];
		float[][] cpHeights = new float[6][3];

		// width of the rounded part around angleMaxDrag
		float width = 0.1f * angleMaxDrag + 0.8f * angleMaxDrag * (100f - dragPeakWidthDeg) * 0.01f;
		// Example: angleMaxDrag 0.3 and dragPeakWidthDeg 50 give width 0.03 + 0.12 = 0.15; if 0.45
		// exceeded a liftMax of 0.4, width would become 0.9 * 0.1 = 0.09.
		if (angleMaxDrag + width > liftMax)
		{
			ConsoleLog.getInstance().addLine("SymmetricPendulumProfile. SecondAngle and Sharpness do not fit.SecondPointAngleCl is "
					+ (liftMax * 57.295776f) + " but should be at least " + (57.295776f * (angleMaxDrag + width)) + ".");
			width = 0.9f * (liftMax - angleMaxDrag);
		}
		this.sharpness = dampMax;

		//part 1
		cpAngles[3][0] = 0.0f;
		// Segment 3 climbs from (0, 0) to the peak with its control point at peak height, so it
		// arrives flat.
		cpAngles[3][1] = angleMaxDrag - width;
		cpAngles[3][2] = angleMaxDrag;

		cpHeights[3][0] = 0f;
		cpHeights[3][1] = dragPeak;
		cpHeights[3][2] = dragPeak;

		//part 2			
		cpAngles[4][0] = angleMaxDrag;
		cpAngles[4][1] = angleMaxDrag + width;
		cpAngles[4][2] = liftMax;

		// Equal heights would make the slope below divide by zero, so the end height is halved.
		if (angleMaxLift >= dragPeak)
		{
			ConsoleLog.getInstance().addLine("Problem: secondPointCl >= clMax. Set new value.");
			angleMaxLift *= 0.5f;
		}
		cpHeights[4][0] = dragPeak;
		cpHeights[4][1] = dragPeak;
		cpHeights[4][2] = angleMaxLift;

		//part 3
		final	float slope = ((cpAngles[4][2] - cpAngles[4][1]) / (cpHeights[4][2] - cpHeights[4][1]));
		cpAngles[5][0] = liftMax;
		// Placing this control point on the line continuing segment 4's last leg down to height 0
		// keeps the join at liftMax smooth.
		cpAngles[5][1] = liftMax - slope * angleMaxLift;
		cpAngles[5][2] = 1.5707964f;

		cpHeights[5][0] = angleMaxLift;
		cpHeights[5][1] = 0f;
		cpHeights[5][2] = 0f;

		//copy into negative area
		cpAngles[2][0] = - cpAngles[3][2];
		// Segments 0 to 2 reflect segments 5 to 3 through the origin, so the curve gives -f(x) at
		// -x.
		cpAngles[2][1] = - cpAngles[3][1];
		cpAngles[2][2] = - cpAngles[3][0];

		cpAngles[1][0] = - cpAngles[4][2];
		cpAngles[1][1] = - cpAngles[4][1];
		cpAngles[1][2] = - cpAngles[4][0];

		cpAngles[0][0] = - cpAngles[5][2];
		cpAngles[0][1] = - cpAngles[5][1];
		cpAngles[0][2] = - cpAngles[5][0];

		cpHeights[2][0] = - cpHeights[3][2];
		cpHeights[2][1] = - cpHeights[3][1];
		cpHeights[2][2] = - cpHeights[3][0];

		cpHeights[1][0] = - cpHeights[4][2];
		cpHeights[1][1] = - cpHeights[4][1];
		cpHeights[1][2] = - cpHeights[4][0];

		cpHeights[0][0] = - cpHeights[5][2];
		cpHeights[0][1] = - cpHeights[5][1];
		cpHeights[0][2] = - cpHeights[5][0];

		this.quadCurve = new QuadraticBezier(cpAngles, cpHeights);

		this.minValue = minValue;
		this.maxValue = maxValue;
		this.limit = LoadEnd;
		
		// Chosen so data[1] equals limit at angleMaxDrag, where (sin^2)^exponent is (limit -
		// minValue) / (maxValue - minValue); at a quarter turn it gives maxValue.
		this.exponent = FastMath.log((this.limit - minValue) / (maxValue - minValue)) / FastMath.log(FastMath.sin(angleMaxDrag)*FastMath.sin(angleMaxDrag));

		this.stall = new StallCorrection(angleMaxDrag, angleMaxDrag);
	}
	
	@Override
	public final float computeForce(float[] data, float angle, float corrAngle, float speed, float angleStallFactor, float stallSharpnessFactor)
	{
		//angle correction
		this.stall.computeCorrection(angle, angleStallFactor, stallSharpnessFactor, this.stallOut);
		data[0] = this.quadCurve.evaluate(this.stallOut[0] + corrAngle) * this.stallOut[1];
		
		while (angle > 3.1415927f)
		{
			angle -= 6.2831855f;
		}
		while (angle < -3.1415927f)
		{
			angle += 6.2831855f;
		}
		float sinus = FastMath.sin(angle);
		data[1] = this.minValue + (this.maxValue - this.minValue) * FastMath.pow(sinus * sinus, this.exponent);
		
		sinus = FastMath.sin(angle);
		data[2] = -0.25f * this.sharpness * sinus * sinus;
		
		return 0.0f;
	}
}
