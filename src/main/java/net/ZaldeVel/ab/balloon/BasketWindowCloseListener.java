/*
 * Reacts to a window-closed event for an AutorotationPopup. When that popup is topmost in the
 * popup manager, it passes the popup to AutorotationPopup.close; otherwise it ignores the event.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class BasketWindowCloseListener implements EventTopicSubscriber {
	private AutorotationPopup popup;

	BasketWindowCloseListener(AutorotationPopup popup2) {
		popup = popup2;
	}

	public final void onEvent(String topic, Object data) {
		WindowClosedEvent event = (WindowClosedEvent) data;
		if (PopupManager2.getInstance().isTopPopup(popup.getId2())) {
			AutorotationPopup.close(popup);
		}
	}
}
