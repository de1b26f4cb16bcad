/*
 * Closes the key-assignment popup through refresh when its window is closed, but only while that
 * popup is the topmost one.
 */
package net.ZaldeVel.dialog;

import org.bushe.swing.event.EventTopicSubscriber;

final class KeyboardWindowListener implements EventTopicSubscriber {
	private KeyboardPopup owner;

	KeyboardWindowListener(KeyboardPopup owner) {
		this.owner = owner;
	}

	public final void onEvent(String topic, Object data) {
		if (net.ZaldeVel.nifty.PopupManager2.getInstance().isTopPopup(this.owner.getId2())) {
			this.owner.refresh();
		}

	}
}
