/*
 * Gives the root finder, for a trial slave angle delta, the rod's squared rest length minus its
 * current squared length. It reads the current rod's data from fields of the owning JointChain
 * that spring sets.
 */
package net.ZaldeVel.terrain;

import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.math2.Function;

final class SpringResidual implements Function
{	
	private JointChain owner;

	private SpringResidual(JointChain owner)
	{	this.owner = owner;
	}

	@Override
	public final float apply(float delta)
	{	VectorMath.setAxisAngleArray(owner.rotA,  owner.axisRef, delta);
		VectorMath.multiplyAddArray (owner.vecA , owner.rotA, owner.axis2, owner.upVec);
		float    residual =                owner.restLength - VectorMath.distanceSquaredArray(owner.vecA, owner.vecB);
		return residual;
	}

	SpringResidual(JointChain owner, byte unused)
	{	this(owner);
	}
}
