/*
 * Spins registered parts about their axes each frame at a rate scaled by the source's getRoll
 * value; nothing moves while no source is set.
 */
package net.ZaldeVel.control;

import com.jme3.math.Quaternion;
import java.util.Vector;
import net.ZaldeVel.rotor.Rotatable;

public final class SpinnerControl extends UpdateTask
{
	private Rotatable source = null;
	private Vector parts = new Vector();
	private Quaternion rotation = new Quaternion();
	
	public final void setSource(Rotatable source)
	{
		this.source = source;
	}

	public final void addPart(SpinnerPart part)
	{
		if(!parts.contains(part))
			parts.add(part);
	}

	@Override
	public final void update(long currentTime, long frameTime)
	{
		SpinnerPart part;
		
		if(this.source == null)
			return;
			
		for(int i = 0; i < parts.size(); i++)
		{
			part = (SpinnerPart) parts.get(i);
			// Radians added equal seconds times speed times roll times 3: 16,666,667 ns with speed
			// 2 and roll 1 gives 0.1.
			part.angle += (frameTime/1e9f * part.speed * this.source.getRoll()*3);
			part = (SpinnerPart) parts.get(i);
			
			part.node.getLocalTransform().setRotation(rotation.fromAngleNormalAxis(part.angle, part.axis));
		}
	}
}
