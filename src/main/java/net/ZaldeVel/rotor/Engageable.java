/*
 * Reports whether a component is currently engaged.
 */
package net.ZaldeVel.rotor;

/**
 * Implementations return a live engagement flag.
 */
public interface Engageable
{
	boolean isEngaged();
}
