/*
 * Resumes through the mode toggle singleton; unlike the pause action, no trigger mode is passed
 * along.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.app.ModeToggle;

/**
 * Executes "Resume Function".
 */
public final class ResumeFunctionAction extends BaseAction {
	@Override public final String getLabel() { return "resumeFunction"; }

	public ResumeFunctionAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		ModeToggle.getInstance().resume();
   }
}
