/*
 * Declares one getter that reports a radius as a float.
 */
package net.ZaldeVel.rotor;

public interface Lengthy {
	public float getRadius();
}
