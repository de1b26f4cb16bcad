/*
 * Reports pitch, roll and a throttle value through three float getters.
 */
package net.ZaldeVel.rotor;

public interface Rotatable {
	public float getPitch();
	public float getRoll();
	public float getThrottleValue();
}
