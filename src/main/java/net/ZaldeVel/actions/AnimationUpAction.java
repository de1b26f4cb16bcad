package net.ZaldeVel.actions;

/**
 * Executes "Animation Up", adjusting the animation by 1.
 */
public final class AnimationUpAction extends BaseAction {
	@Override public final String getLabel() { return "animationUp"; }

	public AnimationUpAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		// Step of +1, the opposite of AnimationDownAction.
		controller.setHelicopterLoad(1.0f);
	}
}
