/*
 * Box body whose shape is built once at construction and whose per-frame update does nothing, so
 * it stays put.
 */
package net.ZaldeVel.physics.box;

import net.ZaldeVel.model.HeliModel;

public final class StaticBody extends BoxBody
{
	
	public StaticBody(String fName, int mdlNum, HeliModel mdlRef)
	{
		super(fName, 1, mdlRef);
		initShape();
	}

	// static bodies are not simulated
	@Override
	public final void onUpdate(boolean res, int x, int y)
	{}
}
