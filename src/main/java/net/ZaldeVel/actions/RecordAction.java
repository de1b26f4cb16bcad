/*
 * Runs the "record" binding by toggling the PauseAction singleton with the trigger mode, except in
 * online client, online server and training-with-objects modes.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.app.PauseAction;
import net.ZaldeVel.mode.AppMode;
import net.ZaldeVel.mode.ModeManager;

/**
 * Executes "Record".
 * <p>
 * Does nothing in online client/server and training-with-objects modes.
 */
public final class RecordAction extends BaseAction {
	@Override public final String getLabel() { return "record"; }

	public RecordAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		// The mode manager is read up to three times; any of the three listed modes leaves the
		// action without effect.
		if (ModeManager.getInstance().getMode() == AppMode.ONLINE_CLIENT || ModeManager.getInstance().getMode() == AppMode.ONLINE_SERVER || ModeManager.getInstance().getMode() == AppMode.TRAINING_WITH_OBJECTS)
		{
		}
		else
		{
			PauseAction.getInstance().toggle(mode);
		}
	}
}
