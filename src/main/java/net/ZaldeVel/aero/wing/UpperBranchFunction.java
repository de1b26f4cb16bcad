package net.ZaldeVel.aero.wing;

import net.ZaldeVel.math2.Function;

final class UpperBranchFunction implements Function
{
	float offsetRef;
	private StandardProfile owner;

	public UpperBranchFunction(StandardProfile owner)
	{
		this.owner = owner;
	}

	@Override
	public final float apply(float x)
	{
		// Exponential branch A minus the line of slope slope through offsetRef; its zero is where
		// the branch meets that line.
		return this.owner.expScaleA * (float) Math.exp(this.owner.expRateA * x) - owner.slope * (x - this.offsetRef);
	}
}
