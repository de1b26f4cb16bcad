/*
 * Contract for a training mode: settings popup, per-step forces, reset, and enter and exit hooks.
 */
package net.ZaldeVel.training;

import net.ZaldeVel.app.FlightSimulation;

public interface FlightMode {

	void showPopup(FlightSimulation simulation);
	
	void applyForces();
	
	void resetState();
	
	void onExit();
	
	boolean onEnter();
	
	
}
