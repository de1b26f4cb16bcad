package net.ZaldeVel.actions;

import net.ZaldeVel.training.TrainingManager;

/**
 * Executes "Function Replay Save", stopping the slide when the look mode is active.
 */
public final class FunctionReplaySaveAction extends BaseAction {
	/**
	 * Label key under which this action is bound.
	 */
	@Override public final String getLabel() { return "functionReplaySave"; }

	public FunctionReplaySaveAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		// Same look-mode guard as FunctionReplayAction, but it stops the slide.
		if (TrainingManager.getInstance().isModeActive(TrainingManager.MODE_LOOK))
		{
			TrainingManager.getInstance().stopSlide();
		}
	}
}
