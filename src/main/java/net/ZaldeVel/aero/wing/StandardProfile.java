/*
 * Maps an angle and a speed to a force value with a stall model whose breakpoints are tabulated at
 * construction. The constructor fits two exponential branches. For 720 offsets phi it root-finds
 * where a line of the shared slope through (phi, 0) meets each branch, and stores the crossings,
 * their midpoints and phi in four interpolators spanning -1 to 1. computeForce looks these up by
 * speed over maxSpeed, wraps and folds the angle, picks a linear, transition or post-stall region
 * and writes data[0], then a filtered damping pair into data[1] and data[2]. The saturated and
 * prevAngle fields carry over from one call to the next.
 */
package net.ZaldeVel.aero.wing;

import net.ZaldeVel.math2.RangeInterpolator;
import net.ZaldeVel.math2.RootFinder;
import net.ZaldeVel.math2.SmoothingFilter;
import net.ZaldeVel.nifty.ConsoleLog;

import org.openmali.FastMath;

public class StandardProfile extends ForceModel
{
	private RangeInterpolator upperCurve;
	private RangeInterpolator lowerCurve;
	private RangeInterpolator angleTable;
	private RangeInterpolator radiusTable;
	/**
	 * Read by UpperBranchFunction and LowerBranchFunction together with the four exp fields below,
	 * so all five must be set before either root finder runs.
	 */
	float slope;
	private float inverseSlope;
	float expScaleA;
	float expRateA;
	float expScaleB;
	float expRateB;

	/**
	 * True unless the previous computeForce call ended in a post-stall region; together with
	 * prevAngle it gates the load boost.
	 */
	private boolean saturated = true;
	private float prevAngle;

	private float arcLength;
	private float secondLength;
	private float offset;
	private float clearance;
	private float dragDepth;

	private float maxSpeed;
	private float refLoad;
	private float maxBoost;

	private float asymmetry;
	private float baseOffset;
	private float rangeSpan;
	private float gainA;
	private float gainB;
	private float dampingCoef;
		
	private SmoothingFilter filter;

	private float output;
	private float resonance;
	
	public StandardProfile(float sweep, float maxLift, float maxLiftAngle,
			float minLift, float minLiftAngle, 
			float dragPeakWidthDeg, float angleOffset, float maxAngle,
			float dragDepth, float maxBoost, float refVelo,
			float asymmetry, float angleOfLiftForZero, float oscillation, float gainA, float gainB, float damping, float stallIndent, float sharpness)
	{
		super();

		if (maxAngle < 0.017453292f)
		{
			// Any maxAngle below one degree in radians is raised to one degree; larger values
			// pass through.
			maxAngle = 0.017453292f;
		}
		
		this.inverseSlope = maxLiftAngle / maxLift;

		// Clamps stallIndent to 0.1..1, so 0.05 becomes 0.1; it sets both the slope and the second
		// branch's height at -maxLiftAngle.
		if (stallIndent < 0.1f)
			stallIndent = 0.1f;
		if (stallIndent > 1f)
			stallIndent = 1f;
		
		// Example: maxLift 1, maxLiftAngle 0.2 and stallIndent 0.5 give slope 1 * 0.5 * 1.5 / 0.2
		// = 3.75.
		this.slope =  maxLift *0.5f * (1f + stallIndent) / maxLiftAngle;

		// expRateA divides by minLiftAngle - maxLiftAngle, so equal or reversed angles are
		// replaced.
		if (minLiftAngle - maxLiftAngle >= 0.0f)
		{
			ConsoleLog.getInstance().addLine("Problems with angles in StandardProfile");
			minLiftAngle = maxLiftAngle - 0.17453292f; // 10deg
		}
		
		this.offset = angleOffset;

		// Fits expScaleA * exp(expRateA * x) through (minLiftAngle, minLift) and (maxLiftAngle,
		// maxLift). For example, minLift 0.5 at 0.1 and maxLift 1 at 0.2 give expRateA = ln 0.5 /
		// -0.1 = 6.93 and expScaleA = exp(-1.386) = 0.25.
		this.expRateA = FastMath.log(minLift / maxLift) / (minLiftAngle - maxLiftAngle);
		this.expScaleA = maxLift * (float) Math.exp(-this.expRateA * maxLiftAngle);
		// The two tangentLength values are where lines of the slope through the min point and the
		// max point cross zero.
		float tangentLengthA = -minLift / this.slope + minLiftAngle;
		float tangentLengthB = maxLiftAngle - maxLift / this.slope;
		float intersectA = tangentLengthB - tangentLengthA;
		float logExpA = -stallIndent * maxLift;
		float logOffsetA = logExpA - (minLift - maxLift);
		float originIntersectB = intersectA + logOffsetA / this.slope;
		// The second branch is fitted through (-maxLiftAngle, logExpA) and (originIntersectB,
		// logOffsetA); expScaleB below makes it equal logExpA at -maxLiftAngle.
		float logSlopeA = FastMath.log(logOffsetA / logExpA) / (originIntersectB - (-maxLiftAngle));
		//expB coeffs
		this.expRateB = logSlopeA;
		this.expScaleB = logExpA * (float) Math.exp(-this.expRateB * (-maxLiftAngle));
		
		final int samples = 720;
		
		float[] angleArray = new float[samples];
		float[] InitialAngleArray = new float[samples];
		float[] InitialAverageAngleArray = new float[samples];
		float[] radiusArray = new float[samples];
		
		// phi steps from intersectA down to tangentLengthA in 719 equal steps, so the last sample
		// lands on tangentLengthA.
		final float dphi = (intersectA - tangentLengthA) / (samples - 1f);
		float phi = intersectA;
		
		UpperBranchFunction upperBranchFunction = new UpperBranchFunction(this);
		RootFinder upperBranchRootfinder = new RootFinder(upperBranchFunction, 2000, 0.000001f);
		
		LowerBranchFunction lowerBranchFunction = new LowerBranchFunction(this);
		RootFinder lowerBranchRootfinder = new RootFinder(lowerBranchFunction, 2000, 0.000001f);

		for (int i=0; i<samples; i++)
		{
			upperBranchFunction.offsetRef = phi;
			lowerBranchFunction.offsetRef = phi;
			
			// Each search starts at phi: the first branch toward phi - 2 * tangentLengthA, the
			// second from phi - 2 * intersectA up to phi.
			angleArray[i] = upperBranchRootfinder.findRoot(phi, phi - 2f * tangentLengthA);
			radiusArray[i] = lowerBranchRootfinder.findRoot(phi - 2f * intersectA, phi);
			
			InitialAverageAngleArray[i] = 0.5f * (angleArray[i] + radiusArray[i]);
			float v = this.expScaleA * (float) Math.exp(this.expRateA * angleArray[i]);
			
			// At the root the exponential equals slope * (root - phi), so this entry comes out as
			// phi within the root finder's tolerance.
			InitialAngleArray[i] = angleArray[i] - v / this.slope;

			
			phi -= dphi;		
		}
		
		this.angleTable = new RangeInterpolator(-1f, 1f, InitialAverageAngleArray);
		this.upperCurve = new RangeInterpolator(-1f, 1f, angleArray);
		this.lowerCurve = new RangeInterpolator(-1f, 1f, radiusArray);
		this.radiusTable = new RangeInterpolator(-1f, 1f, InitialAngleArray);
		
		// maxAngle was raised to at least one degree above, so this division has a positive
		// divisor.
		this.arcLength = (maxLift + this.offset) / maxAngle;
		this.secondLength = this.offset / dragPeakWidthDeg;
		
		this.dragDepth = dragDepth;
		this.maxSpeed = sweep;
		// clearance and secondLength share dragPeakWidthDeg, so clearance * secondLength equals
		// offset, which keeps returnAngle continuous where the transition region meets the
		// post-stall region.
		this.clearance = dragPeakWidthDeg;
		this.maxBoost = maxBoost;
		this.refLoad = refVelo;
		this.asymmetry = asymmetry;
		this.baseOffset = angleOfLiftForZero;
		this.rangeSpan = oscillation - angleOfLiftForZero;
		this.gainA = gainA;
		this.gainB = gainB;
		this.dampingCoef = damping;
		
		this.filter = new SmoothingFilter(sharpness);

	}

	@Override
	public final float computeForce(float[] data, float angle, float speed, float load, float angleStallFactor, float stallSharpnessFactor)
	{
		this.output = 0f;
		
		float logicalAngle = angle;
		
		float level, extent;
		
		// Normalised speed clamped to -1..1, so a speed of twice maxSpeed gives 1; it indexes
		// every table.
		float lev = speed  / this.maxSpeed;
		
		if (lev > 1.0f)
		{
			lev = 1.0f;
		}
		if (lev < -1.0f)
		{
			lev = -1.0f;
		}
		
		level = this.radiusTable.interpolate(lev);
		extent = this.angleTable.interpolate(lev);
		
		// Brings the angle to within pi of extent.
		while (logicalAngle > extent + 3.1415927f)
		{
			logicalAngle -= 6.2831855f;
		}
		while (logicalAngle < extent + -3.1415927f)
		{
			logicalAngle += 6.2831855f;
		}
		
		float overshootFactor = 1.0f;
		
		// Angles more than a quarter turn from extent are turned by pi and scaled by |asymmetry|;
		// with extent 0, 2.0 becomes -1.14. A negative asymmetry also mirrors lev, which affects
		// only the lowerCurve and upperCurve lookups made after this.
		if (logicalAngle > extent + 1.5707964f)
		{
			logicalAngle -= 3.1415927f;
			
			overshootFactor = Math.abs(this.asymmetry);
			if (this.asymmetry < 0f)
			{
				lev = -lev;
			}
		}
		if (logicalAngle < extent + -1.5707964f)
		{
			logicalAngle += 3.1415927f;
			overshootFactor = Math.abs(this.asymmetry);
			if (this.asymmetry < 0f)
			{
				lev = -lev;
			}
		}
		
		float difference = 0f;

		// The boost applies only if the last call stayed out of the post-stall regions and the
		// angle's magnitude is growing; load over refLoad is capped at 1 before it scales
		// maxBoost.
		if (this.saturated && Math.abs(logicalAngle) > Math.abs(this.prevAngle))
		{
			float localLoad =  load / this.refLoad;
			if (localLoad > 1.0f)
				localLoad = 1.0f;

			difference = this.maxBoost * localLoad;
		}
		// Reset on every call; only the two post-stall branches clear it, so the next call sees
		// whether this one stalled.
		this.saturated = true;
		this.prevAngle = logicalAngle;
		
		final float lowerAngle =  this.lowerCurve.interpolate(lev) - difference;
		final float upperAngle = this.upperCurve.interpolate(lev) + difference;
		
		float returnAngle;

		if (logicalAngle >= lowerAngle)
		{
			if (logicalAngle <= upperAngle)
			{
				final float distToLower = logicalAngle - (lowerAngle - this.clearance);
				final float distToUpper = upperAngle + this.clearance - logicalAngle;
				
				final float min= (distToUpper < distToLower)? distToUpper : distToLower;	
				// output is 0 midway between the widened crossings and rises toward 1 at the
				// clearance edges. With crossings -0.2 and 0.2 and clearance 0.05, angle 0 gives 0
				// and angle 0.2 gives 1 - 0.1 / 0.5 = 0.8.
				this.output = 1f - min * 2.0f / ((upperAngle - lowerAngle) + 2.0f * this.clearance);
				
				returnAngle = overshootFactor * (this.slope * (logicalAngle - level));
			}
			else if (logicalAngle <= upperAngle + this.clearance)
			{
				this.output = 1f - (upperAngle + this.clearance  - logicalAngle) * 2.0f / ((upperAngle - lowerAngle) + 2.0f * this.clearance);

				// Past the upper crossing the curve continues with the secondLength slope for one
				// clearance width.
				returnAngle = overshootFactor * (this.slope * (upperAngle - level) + (logicalAngle - upperAngle) * this.secondLength);
			}
			else
			{
				this.output = 1f;
				
				this.saturated = false;
				
				// Post-stall: starts at constantDrag and falls by arcLength per radian to
				// constantDragB after angleRampA, then falls linearly to zero at extent + pi/2.
				final float constantDrag = this.slope * (upperAngle - level) + this.offset;
				
				final float constantDragB = constantDrag * this.dragDepth;
				
				final float angleRampA = (constantDrag - constantDragB) / this.arcLength;

				// At upper + clearance + angleRampA the first formula gives constantDrag -
				// (constantDrag - constantDragB) = constantDragB, so the two pieces join.
				if (logicalAngle <= upperAngle + this.clearance + angleRampA)
				{
					returnAngle = overshootFactor * (constantDrag - this.arcLength * (logicalAngle - (upperAngle + this.clearance)));
				}
				else
				{
					returnAngle = overshootFactor * (1.0f - (logicalAngle - (upperAngle + this.clearance + angleRampA)) / (extent + 1.5707964f - (upperAngle + this.clearance + angleRampA))) * constantDragB;
				}
			}
		}
		else
		{
			if (logicalAngle >= lowerAngle - this.clearance)
			{
				this.output = 1f - (logicalAngle - (lowerAngle - this.clearance)) * 2.0f / ((upperAngle - lowerAngle) + 2.0f * this.clearance);
				returnAngle = overshootFactor * (this.slope * (lowerAngle - level) + (logicalAngle - lowerAngle) * this.secondLength);
			}
			else
			{
				this.output = 1f;
				this.saturated = false;

				// Mirror of the upper side: the offset is subtracted and the final ramp runs
				// toward extent - pi/2.
				final float constantDrag = this.slope * (lowerAngle - level) - this.offset;

				final float constantDragB = constantDrag * this.dragDepth;
				
				final float angleRampA = (constantDragB - constantDrag) / this.arcLength;
				if (logicalAngle >= lowerAngle - this.clearance - angleRampA)
				{
					returnAngle = overshootFactor * (constantDrag - this.arcLength * (logicalAngle - (lowerAngle - this.clearance)));
				}
				else
				{
					returnAngle = overshootFactor * (1.0f - (logicalAngle - (lowerAngle - this.clearance - angleRampA)) / (extent + -1.5707964f - (lowerAngle - this.clearance - angleRampA))) * constantDragB;
				}
			}
		}

		data[0] = returnAngle;

		// ------------------------------------------------
		//damping
		
		float angleInput = angle;
		float globalLevel;
		
		float l = speed  / this.maxSpeed;
		
		if (l > 1.0f)
		{
			l = 1.0f;
		}
		if (l < -1.0f)
		{
			l = -1.0f;
		}

		// The damping part uses the raw angle and the unmirrored speed l, not the folded values
		// above.
		globalLevel = this.angleTable.interpolate(l);
		
		this.resonance = this.filter.evaluate(angleInput - globalLevel);

		float levelScales = load  / this.refLoad;
		
		if (levelScales > 1f)
			levelScales = 1f;
		
		// levelScales = 1 + gainA * min(load / refLoad, 1) + gainB * |l|; gainA 0.5 at full load
		// with gainB 0.2 and l -0.5 gives 1.6.
		levelScales = 1.0f + this.gainA * levelScales;
		levelScales += this.gainB * java.lang.Math.abs(l);
		data[1] = this.baseOffset + levelScales * (this.rangeSpan * this.resonance);
		data[2] =  -0.25f * this.dampingCoef * this.resonance;

		// Returns the region weight set above, which is 1 in both post-stall regions.
		return this.output;
	}


}
