/*
 * Delegates to the inherited controller's resetHelicopter on every execution, checking neither the
 * app mode nor the trigger mode.
 */
package net.ZaldeVel.actions;

/**
 * Executes "Reset Helicopter".
 */
public final class ResetHelicopterAction extends BaseAction {
	@Override public final String getLabel() { return "resetHelicopter"; }

	public ResetHelicopterAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		controller.resetHelicopter();
	}
}
