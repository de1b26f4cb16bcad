/*
 * Requests a stop of all timers through the static requestStop on the playback controller.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.control.PlaybackController;

/**
 * Executes "Reset All Timers".
 */
public final class ResetTimerAllAction extends BaseAction {
	@Override public final String getLabel() { return "resetTimerAll"; }

	public ResetTimerAllAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		// The singleton is fetched before the static call, and its return value is not used.
		PlaybackController.getInstance();
		PlaybackController.requestStop();
	}
}
