/*
 * Getters and setters for three integer algorithm choices: hover, promenade and rescue.
 */
package net.ZaldeVel.rotor;

public interface RotorStatus {
	int getHoverAlgorithm();

	void setHoverAlgorithm(int count);

	int getPromenadeAlgorithm();

	void setPromenadeAlgorithm(int count);

	int getRescueAlgorithm();

	void setRescueAlgorithm(int count);
}
