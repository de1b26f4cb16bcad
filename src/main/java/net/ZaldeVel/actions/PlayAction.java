/*
 * Runs the "play" binding by toggling the play toggle singleton, except while the app is an online
 * client, online server or in training with objects.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.app.PlayToggle;
import net.ZaldeVel.mode.AppMode;
import net.ZaldeVel.mode.ModeManager;

/**
 * Executes "Play".
 * <p>
 * Does nothing in online client/server and training-with-objects modes.
 */
public final class PlayAction extends BaseAction {
	@Override public final String getLabel() { return "play"; }

	public PlayAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		// The empty branch swallows the press in these three modes; every other mode reaches the
		// toggle.
		if (ModeManager.getInstance().getMode() == AppMode.ONLINE_CLIENT || ModeManager.getInstance().getMode() == AppMode.ONLINE_SERVER || ModeManager.getInstance().getMode() == AppMode.TRAINING_WITH_OBJECTS)
		{
		}
		else
		{
			// The trigger mode is forwarded so the toggle sees how the action was fired.
			PlayToggle.getInstance().toggle(mode);
		}
	}
}
