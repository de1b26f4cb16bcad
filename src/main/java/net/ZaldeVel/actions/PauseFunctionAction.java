/*
 * Passes the trigger mode unchanged to the mode toggle singleton's pause method, which decides how
 * each mode pauses.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.app.ModeToggle;

/**
 * Executes "Pause Function".
 */
public final class PauseFunctionAction extends BaseAction {
	@Override public final String getLabel() { return "pauseFunction"; }

	public PauseFunctionAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
      ModeToggle.getInstance().pause(mode);
   }
}
