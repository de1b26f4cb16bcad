package net.ZaldeVel.actions;

/**
 * Executes configured "Landing Flap" actions, setting a specific landing flap
 * by its number.
 */
public final class LandingFlapAction extends BaseAction {
	/**
	 * Label includes the flap number, for example "landingFlap2".
	 */
	@Override public final String getLabel() { return "landingFlap" + flap; }
	private int flap;

	/**
	 * The flap number is fixed when the action is built.
	 */
	public LandingFlapAction(int flap) {
		super(true, true);
		this.flap = flap;
	}
	@Override public final void execute(int mode)
	{
		controller.setHelicopterMode(flap);
	}
}
