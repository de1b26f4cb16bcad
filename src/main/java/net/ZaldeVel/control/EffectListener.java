/*
 * Told the gauge class, with true when it is shown and false when it is removed.
 */
package net.ZaldeVel.control;

public interface EffectListener
{
	public void effectToggled(Class whichEffect, boolean onOff);
}
