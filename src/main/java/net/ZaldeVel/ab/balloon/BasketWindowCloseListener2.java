/*
 * Reacts to the basket window's closed event. When the basket popup is topmost, it calls refresh,
 * which closes the popup without notifying the training callback.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class BasketWindowCloseListener2 implements EventTopicSubscriber {
	private BasketPopup popup;

	BasketWindowCloseListener2(BasketPopup popup2) {
		popup = popup2;
	}

	public final void onEvent(String topic, Object data) {
		WindowClosedEvent event = (WindowClosedEvent) data;
		if (PopupManager2.getInstance().isTopPopup(popup.getId2())) {
			popup.refresh();
		}
	}
}
