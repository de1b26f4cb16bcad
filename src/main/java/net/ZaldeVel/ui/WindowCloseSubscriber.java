/*
 * Closes the dialog without saving when "windowNotification" is closed, but only while this popup
 * is on top in PopupManager2; otherwise the event is ignored.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Listen for "window close" around dialog
 * 
 */
final class WindowCloseSubscriber implements EventTopicSubscriber {
	private NotificationPopup popup;

	/**
	 * Construct.
	 * 
	 * @param thePopup
	 *            Popup dialog
	 */
	WindowCloseSubscriber(final NotificationPopup thePopup) {
		this.popup = thePopup;
	}

	public final void onEvent(final String topic, final Object data) {
		// The cast holds because this subscriber is only registered for WindowClosedEvent; the
		// event itself is not read further.
		WindowClosedEvent event = (WindowClosedEvent) data;
		if (PopupManager2.getInstance().isTopPopup(this.popup.getId2())) {
			this.popup.refresh();
		}
	}
}
