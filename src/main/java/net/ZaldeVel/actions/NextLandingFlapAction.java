package net.ZaldeVel.actions;

import net.ZaldeVel.aero.helicopter.Helicopter;

/**
 * Executes "Next Landing Flap", cycling to the next flap setting.
 */
public final class NextLandingFlapAction extends BaseAction {
	/**
	 * Label key under which this action is bound.
	 */
	@Override public final String getLabel() { return "nextLandingFlap"; }

	public NextLandingFlapAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		// Which setting comes next is decided by the plane body; other bodies have no flaps.
		if (controller.getHelicopter() != null && controller.getHelicopter().getBody() instanceof Helicopter)
			((Helicopter) controller.getHelicopter().getBody()).cycleFlaps();
	}
}
