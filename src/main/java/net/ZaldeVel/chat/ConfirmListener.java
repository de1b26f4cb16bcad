/*
 * Confirmation callback that stops the multiplayer session with the stored command only on a true
 * answer; false does nothing, and null throws.
 */
package net.ZaldeVel.chat;

import net.ZaldeVel.nifty.BooleanListener2;

final class ConfirmListener implements BooleanListener2 {

	private MultiplayerManager session;
	private String command;

	public ConfirmListener(MultiplayerManager session, String command) {
		this.command = command;
		this.session = session;
	}

	@Override
	public final void onChanged(Boolean changed) {
		if (changed.booleanValue()) {
			this.session.stop(this.command);
		}
	}
}
