package net.ZaldeVel.app;

/**
 * Shared singleton action that starts or stops forward playback of the recorded flight.
 */
public final class PlayToggle extends TimedAction {

	private static PlayToggle instance = null;

	private PlayToggle() { }

	public static PlayToggle getInstance() {
		if(instance == null) instance = new PlayToggle();
		return instance;
	}

	@Override
	public final void execute() {
		// Runs once per press; TimedAction.toggle filters out the repeats of a held switch.
		FlightSimulation.applySystemState(true, true);
	}
}
