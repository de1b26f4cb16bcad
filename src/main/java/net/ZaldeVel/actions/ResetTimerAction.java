package net.ZaldeVel.actions;

import net.ZaldeVel.control.PlaybackController;

/**
 * Executes "Reset Timer", resetting the currently active timer.
 */
public final class ResetTimerAction extends BaseAction {
	/**
	 * Resets only the active timer. ResetTimerAllAction handles all of them.
	 */
	@Override public final String getLabel() { return "resetTimer"; }

	public ResetTimerAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		PlaybackController.getInstance().onStop();
	}
}
