package net.ZaldeVel.actions;

import net.ZaldeVel.hud2.SelectionManager;
import net.ZaldeVel.mode.AppMode;
import net.ZaldeVel.mode.ModeManager;

/**
 * Executes selection actions (airport, helicopter, scene and utility selection)
 * to open the corresponding selection dialogs.
 * <p>
 * Mode-dependent behavior: airport selection is disabled in online client mode;
 * scene and utility selection are disabled in online client and training-with-objects
 * modes; helicopter selection is always available.
 */
public final class SelectionAction extends BaseAction {
	/**
	 * The default branch is unreachable while the enum has only these four values.
	 */
	@Override public final String getLabel()
	{
		switch (kind)
		{
			case airport: return "airportSelection";
			case helicopter: return "helicopterSelection";
			case scene: return "sceneSelection";
			case utility: return "utilitySelection";
			default: return "airportSelection";
		}
	}
   private SelectionKind kind;

	public SelectionAction(SelectionKind kind) {
		// The second constructor flag is false, as in SaveSunDirectionAction.
		super(true, false);
		this.kind = kind;
	}
	@Override public final void execute(int mode)
	{
		switch (kind)
		{
			case airport:
				// Airport selection is blocked only in online client mode, not in
				// training-with-objects.
				if (ModeManager.getInstance().getMode() != AppMode.ONLINE_CLIENT) // disable for ONLINE_CLIENT
				{
					SelectionManager.getInstance().openAirportSelection();
				}
				break;
			case helicopter:
				// Helicopter selection is not gated by any mode.
				SelectionManager.getInstance().openModelSelection();
				break;
			case scene:
				// Scene selection is blocked in both online client and training-with-objects
				// modes.
				if (ModeManager.getInstance().getMode() != AppMode.ONLINE_CLIENT &&  // disable for ONLINE_CLIENT
						ModeManager.getInstance().getMode() != AppMode.TRAINING_WITH_OBJECTS) // disable for TRAINING_WITH_OBJECTS
				{
					SelectionManager.getInstance().openSceneSelection();
				}
				break;
			case utility:
				// Utility selection uses the same two-mode guard as scene selection.
				if (ModeManager.getInstance().getMode() != AppMode.ONLINE_CLIENT &&  // disable for ONLINE_CLIENT
						ModeManager.getInstance().getMode() != AppMode.TRAINING_WITH_OBJECTS) // disable for TRAINING_WITH_OBJECTS
				{
					SelectionManager.getInstance().openUtilitySelection();
				}
            break;
		}
	}
}
