package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Treats closing the window as a cancel.
 */
final class WindowCloseSubscriber3 implements EventTopicSubscriber {
	private SettingsPopup owner;

	WindowCloseSubscriber3(SettingsPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onEvent(String topic, Object data) {
		// The cast assumes the subscriber is registered only for window-closed topics.
		final WindowClosedEvent event = (WindowClosedEvent) data;
		// closing the window counts as cancel while this popup is on top
		if (PopupManager2.getInstance().isTopPopup(owner.getId2()))
			owner.cancel();
	}
}
