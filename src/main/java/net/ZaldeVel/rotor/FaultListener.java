/*
 * Callback pair a FaultTimer uses to start and end the failure with its event index.
 */
package net.ZaldeVel.rotor;

public interface FaultListener {
	void injectFault(int event);

	void clearFault(int event);
}
