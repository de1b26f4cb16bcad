package net.ZaldeVel.actions;

/**
 * Executes "Landing Gear Up", moving the landing gear by 1.
 */
public final class LandingGearUpAction extends BaseAction {
	/**
	 * Label key under which this action is bound.
	 */
	@Override public final String getLabel() { return "landingGearUp"; }

	public LandingGearUpAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		// Moves the gear by +1, the opposite of LandingGearDownAction.
		controller.setHelicopterGain(1.0f);
	}
}
