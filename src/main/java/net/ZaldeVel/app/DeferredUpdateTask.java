package net.ZaldeVel.app;

import net.ZaldeVel.control.CountdownTask;
import net.ZaldeVel.control.NoOpStabilizer;

/**
 * Countdown task that starts the stabilizer when one step remains.
 */
final class DeferredUpdateTask extends CountdownTask {

	private FlightSimulation owner;

	/**
	 * Creates the task with a fixed count of 5.
	 * @param _owner the flight simulation instance
	 * @param _delay not used
	 */
	DeferredUpdateTask(FlightSimulation _owner, int _delay) {
		// The count is fixed at 5, and the delay argument is ignored.
		super(5);
		owner  = _owner;
	}

	@Override
	public final boolean runOnce() {
		// The stabilizer starts only when remaining is exactly 1 at the time of the call.
		// Returning true always ends the task after one run.
		if(remaining == 1) 
			NoOpStabilizer.getInstance().start();
		return true;
	}
}
