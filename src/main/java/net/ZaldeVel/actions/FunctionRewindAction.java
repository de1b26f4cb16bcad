/*
 * Exposes the "functionRewind" binding, which asks the training manager singleton to update its
 * drive start.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.training.TrainingManager;

/**
 * Executes "Function Rewind" when the slide mode is active.
 */
public final class FunctionRewindAction extends BaseAction {
	@Override public final String getLabel() { return "functionRewind"; }

	public FunctionRewindAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		// Outside slide mode the press is ignored and nothing changes.
		if (TrainingManager.getInstance().isModeActive(TrainingManager.MODE_SLIDE))
		{
			TrainingManager.getInstance().updateDriveStart();
		}
	}
}
