package net.ZaldeVel.actions;

/**
 * Executes "Save Sun Direction" on the controller's current scene.
 */
public final class SaveSunDirectionAction extends BaseAction {
	@Override public final String getLabel() { return "saveSunDirection"; }

	/**
	 * The second flag is false here, unlike most other actions.
	 */
	public SaveSunDirectionAction() { super(true, false); }
	@Override public final void execute(int mode)   
	{
		// Acts on whatever scene is current when the action runs.
		controller.getAirport().saveLightDirection();
	}
}
