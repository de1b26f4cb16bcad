/*
 * Turns the magnetic heading forward through the magnetic controller singleton each time the
 * action runs, ignoring the trigger mode.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.settings.MagneticController;

/**
 * Executes "Magnetic Direction Increase", changing the magnetic heading by 15.
 */
public final class MagneticDirectionIncreaseAction extends BaseAction {
	@Override public final String getLabel() { return "magneticDirectionIncrease"; }

	public MagneticDirectionIncreaseAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		// Mirrors the -15 step of the direction decrease action, so one press of each cancels out.
		MagneticController.getInstance().adjustMagneticHeading(15);
	}
}
