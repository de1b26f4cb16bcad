/*
 * Resets the view held by the selection manager singleton; the trigger mode is ignored and no app
 * mode restricts it.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.hud2.SelectionManager;

/**
 * Executes "Reset", resetting the view.
 */
public final class ResetAction extends BaseAction {
	@Override public final String getLabel() { return "reset"; }

	public ResetAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		SelectionManager.getInstance().resetView();
	}
}
