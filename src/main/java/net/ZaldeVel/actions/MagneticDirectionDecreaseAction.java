/*
 * Turns the magnetic heading back through the magnetic controller singleton each time the action
 * runs, ignoring the trigger mode.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.settings.MagneticController;

/**
 * Executes "Magnetic Direction Decrease", changing the magnetic heading by -15.
 */
public final class MagneticDirectionDecreaseAction extends BaseAction {
	@Override public final String getLabel() { return "magneticDirectionDecrease"; }

	public MagneticDirectionDecreaseAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
      // Mirrors the +15 step of the direction increase action, so one press of each cancels out.
      MagneticController.getInstance().adjustMagneticHeading(-15);
   }
}
