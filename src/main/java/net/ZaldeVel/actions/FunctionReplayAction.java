package net.ZaldeVel.actions;

import net.ZaldeVel.training.TrainingManager;

/**
 * Executes "Function Replay", starting the slide when the look mode is active.
 */
public final class FunctionReplayAction extends BaseAction {
	/**
	 * Label key under which this action is bound.
	 */
	@Override public final String getLabel() { return "functionReplay"; }

	public FunctionReplayAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		// Only acts while the look mode is active. Otherwise it does nothing.
		if (TrainingManager.getInstance().isModeActive(TrainingManager.MODE_LOOK))
		{
			TrainingManager.getInstance().startSlide();
		}
	}
}
