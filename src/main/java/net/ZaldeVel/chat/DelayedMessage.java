/*
 * Interval trigger that looks up its stored key in the session's localizer and shows the result as
 * an error popup.
 */
package net.ZaldeVel.chat;

import net.ZaldeVel.control.IntervalTrigger;
import net.ZaldeVel.dialog.PopupManager;

final class DelayedMessage extends IntervalTrigger {

	private final String text;
	private MultiplayerManager session;

	DelayedMessage(MultiplayerManager session, long interval, String text) {
		super(1000);
		this.session = session;
		this.text = text;
	}

	@Override
	public final boolean onInterval(long interval) {
		PopupManager.getInstance().showError(this.session.localizer.getString(this.text));
		return true;
	}

}
