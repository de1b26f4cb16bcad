/*
 * Something that advances its own state by one tick.
 */
package net.ZaldeVel.rotor;

public interface Tickable
{
	public void tick();
}
