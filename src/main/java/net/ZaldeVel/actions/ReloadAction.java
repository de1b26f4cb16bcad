package net.ZaldeVel.actions;

/**
 * Executes "Reload". Ignores repeated activation until a {@link ReloadTimer}
 * re-enables it.
 */
public final class ReloadAction extends BaseAction {
	@Override public final String getLabel() { return "reload"; }

	/**
	 * Set while a ReloadTimer is running. ReloadTimer clears it through package access.
	 */
	boolean pending = false;

	public ReloadAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
		// The flag is set before the timer is created and the reload starts, so repeat presses in
		// between are ignored.
		if (pending == false)
		{
			// set temporarily off
			this.pending = true;

			// create timer for shut off this key
			new ReloadTimer(this);

			controller.reloadScene();
		}
	}
}
