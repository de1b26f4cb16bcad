/*
 * Servo contract: reset, advance a step, update from five inputs, write into a vector, and read
 * status, output and sampled values.
 */
package net.ZaldeVel.rotor;

import org.openmali.vecmath2.Vector3f;

public interface Servo {
	void reset();

	void advance();

	void update(float time, float length, float curve, float speed, boolean track);

	void applyTo(Vector3f dest);

	int getStatus();

	float getOutput();

	float getValueAt(float index);
}
