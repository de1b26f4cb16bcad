package net.ZaldeVel.rotor;

/**
 * Counters for belt, gear and servo status.
 */
public interface RotorStatus {
	int getBeltCount();

	void setBeltCount(int count);

	int getGearCount();

	void setGearCount(int count);

	int getServoCount();

	void setServoCount(int count);
}
