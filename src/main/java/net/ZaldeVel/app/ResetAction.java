/*
 * Lazily created singleton timed action that calls applySystemState(false, true) on its inherited
 * target.
 */
package net.ZaldeVel.app;

public final class ResetAction extends TimedAction {

	private static ResetAction instance = null;
	
	private ResetAction() { }

	public static ResetAction getInstance() {
		if(instance == null) instance = new ResetAction();
		return instance;
	}

	@Override
	public final void execute() {
		target.applySystemState(false, true);
	}
}
