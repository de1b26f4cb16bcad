/*
 * Turns a drive off and on and toggles its friction mode for fault injection.
 */
package net.ZaldeVel.rotor;

public interface FaultControl {
	void disable();

	void enable();

	void enableFriction();

	void disableFriction();
}
