/*
 * Raises the magnetic strength through the magnetic controller singleton by a fixed step each time
 * the action runs.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.settings.MagneticController;

/**
 * Executes "Magnetic Increase", increasing the magnetic strength by 5.
 */
public final class MagneticIncreaseAction extends BaseAction {
	@Override public final String getLabel() { return "magneticIncrease"; }

	public MagneticIncreaseAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		// Positive counterpart of the -5 step in the magnetic decrease action.
		MagneticController.getInstance().adjustMagneticStrength(5);
	}
}
