/*
 * Lowers the magnetic strength through the magnetic controller singleton by a fixed step each time
 * the action runs.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.settings.MagneticController;

/**
 * Executes "Magnetic Decrease", decreasing the magnetic strength by 5.
 */
public final class MagneticDecreaseAction extends BaseAction {
	@Override public final String getLabel() { return "magneticDecrease"; }

	public MagneticDecreaseAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		// Negative counterpart of the +5 step in the magnetic increase action.
		MagneticController.getInstance().adjustMagneticStrength(-5);
	}
}
