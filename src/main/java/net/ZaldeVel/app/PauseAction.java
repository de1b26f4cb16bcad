/*
 * Lazily created singleton timed action that calls clearSystemState on its inherited target.
 */
package net.ZaldeVel.app;

public final class PauseAction extends TimedAction {

	private static PauseAction instance = null;
	
	private PauseAction() { }

	public static PauseAction getInstance() {
		if(instance == null) instance = new PauseAction();
		return instance;
	}

	@Override
	public final void execute() {
		target.clearSystemState();
	}
}
