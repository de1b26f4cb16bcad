/*
 * Measures how far the owner's second exponential lies above a line of the owner's slope through
 * (offsetRef, 0), for root finding.
 */
package net.ZaldeVel.aero.wing;

import net.ZaldeVel.math2.Function;

final class LowerBranchFunction implements Function
{
	float offsetRef;
	private StandardProfile owner;

	public LowerBranchFunction(StandardProfile owner)
	{
		this.owner = owner;
	}

	@Override
	public final float apply(float x)
	{
		return this.owner.expScaleB * (float) Math.exp(this.owner.expRateB * x) - owner.slope * (x - this.offsetRef);
	}
}
