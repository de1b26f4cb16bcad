package net.ZaldeVel.actions;

/**
 * Executes "Landing Gear Down", moving the landing gear by -1.
 */
public final class LandingGearDownAction extends BaseAction {
	/**
	 * Label key under which this action is bound.
	 */
	@Override public final String getLabel() { return "landingGearDown"; }

	public LandingGearDownAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		// Moves the gear by -1, the opposite of LandingGearUpAction.
		controller.setHelicopterGain(-1.0f);
	}
}
