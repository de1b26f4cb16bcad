/*
 * Checkbox callback that stores the inverse of the box in the launcher's
 * ask-disconnect-confirmation setting, so checking it turns confirmation off.
 */
package net.ZaldeVel.chat;

import net.ZaldeVel.nifty.CheckboxListener;

final class OptionToggleListener implements CheckboxListener {

	private MultiplayerManager session = null;

	OptionToggleListener(MultiplayerManager session) {
		this.session = session;
	}

	@Override
	public final void onToggle(boolean checked) {
		this.session.session.getLauncher().setAskDisconnectConfirmation(!checked);
	}
}
