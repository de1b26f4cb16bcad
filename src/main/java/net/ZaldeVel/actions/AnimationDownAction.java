package net.ZaldeVel.actions;

/**
 * Executes "Animation Down", adjusting the animation by -1.
 */
public final class AnimationDownAction extends BaseAction {
	/**
	 * Label key under which this action is bound.
	 */
	@Override public final String getLabel() { return "animationDown"; }

	/**
	 * Both flags are passed as true, as in most actions here.
	 */
	public AnimationDownAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		controller.setHelicopterLoad(-1.0f);
	}
}
