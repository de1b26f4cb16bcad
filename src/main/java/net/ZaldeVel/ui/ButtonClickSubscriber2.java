/*
 * Passes button clicks from the event bus to the owning SettingsPopup. The button id
 * globalButtonCancel calls cancel(), globalButtonOk calls apply(), and clicks on any other button
 * are ignored.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class ButtonClickSubscriber2 implements EventTopicSubscriber {
	private SettingsPopup owner;

	ButtonClickSubscriber2(SettingsPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onEvent(String topic, Object data) {
		// The payload must be a ButtonClickedEvent, because any other type fails here with a
		// ClassCastException.
		final ButtonClickedEvent event = (ButtonClickedEvent) data;
		// only react while this popup is the topmost one
		if (PopupManager2.getInstance().isTopPopup(owner.getId2())) {
			if (event.getButton().getId().equals("globalButtonCancel"))
				owner.cancel();
			if (event.getButton().getId().equals("globalButtonOk"))
				owner.apply();
		}
	}
}
