/*
 * Accepts a rope segment only when its end point lies above a rectangle the size of the model's
 * footprint and within a thin height band over it. The band is measured in multiples of the radius
 * of the segment's listener, between 2.2 and 2.5 radii above the platform's position.
 */
package net.ZaldeVel.physics.box;

import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.rope.Listener;
import net.ZaldeVel.rope.Primitive;
import net.ZaldeVel.rope.RopeSegment;
import net.ZaldeVel.rope.Selector;
import net.ZaldeVel.settings.XmlConfig2;

import org.openmali.vecmath2.Vector3f;

public final class Platform extends EmptyShape implements Selector
{
	private Vector3f tempPoint = new Vector3f();
	private float halfWidth;
	private float halfDepth;
	
	public Platform(String fName, int mdlNum, HeliModel mdlRef, boolean copy)
	{
		super(fName, 1, mdlRef, copy);
		// Size is read from the model's bounds only; the configuration passed in is not used.
		onConfigLoaded(new XmlConfig2(fName));
	}
	
	@Override
	public final void onConfigLoaded(XmlConfig2 config)
	{
		float[] bounds = model.getBounds();
		halfWidth = (bounds[1] - bounds[0]) / 2;
		halfDepth = (bounds[5] - bounds[4]) / 2;
	}
	
	@Override
	public final boolean accept(RopeSegment element)
	{
		element.getEndPosition(tempPoint);
		if (tempPoint.getX() > position.getX() + halfWidth) return false;
		if (tempPoint.getX() < position.getX() - halfWidth) return false;
		if (tempPoint.getZ() < position.getZ() - halfDepth) return false;
		if (tempPoint.getZ() > position.getZ() + halfDepth) return false;
		Listener owner;
		// A segment without a listener has no radius to measure the band with, so it is rejected.
		if ((owner = element.getListener()) == null) return false; 
		float span = ((Primitive) owner).getRadius();
		// With a radius of 0.1 and a platform at height 1, the end must lie between 1.22 and 1.25.
		if (tempPoint.getY() > position.getY() + 2.5 * span) return false;
		if (tempPoint.getY() < position.getY() + 2.2 * span) return false;
		return true;
	}

}
