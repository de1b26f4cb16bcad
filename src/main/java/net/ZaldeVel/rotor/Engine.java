/*
 * Engine contract: throttle and torque readings, start and stop, and its WheelDynamics.
 */
package net.ZaldeVel.rotor;

public interface Engine {
	WheelDynamics getController();

	float getThrottle();

	float getTorque();

	void ignite();

	void stop();
}
