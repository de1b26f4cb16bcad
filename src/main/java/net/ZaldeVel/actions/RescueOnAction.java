/*
 * Starts the training manager singleton on every execution; no app mode or trigger mode is checked
 * first.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.training.TrainingManager;

/**
 * Executes "Rescue On", starting the training manager.
 */
public final class RescueOnAction extends BaseAction {
	@Override public final String getLabel() { return "rescueOn"; }

	public RescueOnAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		TrainingManager.getInstance().start();

	}
}
