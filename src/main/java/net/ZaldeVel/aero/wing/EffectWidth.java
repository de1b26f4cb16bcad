/*
 * Interface exposing a width and a depth as float values.
 */
package net.ZaldeVel.aero.wing;

public interface EffectWidth {

	public float getWidth();

	public float getDepth();
}
