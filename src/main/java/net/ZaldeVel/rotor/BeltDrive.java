/*
 * Fault hooks for a belt: break and repair it, wear it out and restore it.
 */
package net.ZaldeVel.rotor;

public interface BeltDrive {
	void breakBelt();

	void repairBelt();

	void wearOut();

	void restoreWear();
}
