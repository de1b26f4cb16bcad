/*
 * Declares the tick callback that objects added through GameLoop.addTickable implement.
 */
package net.ZaldeVel.terrain;

public abstract interface Tickable
{	
	abstract void tick(long time);
}
