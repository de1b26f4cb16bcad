/*
 * Closes the slow-motion popup through refresh when its window is closed, but only while that
 * popup is on top in PopupManager2. No value is applied, so closing the window acts like Cancel.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;

final class WindowClosedSubscriber2 implements EventTopicSubscriber {
	private SlowMotionPopup popup;

	WindowClosedSubscriber2(SlowMotionPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onEvent(String s, Object o) {
		WindowClosedEvent event = (WindowClosedEvent) o;
		if (PopupManager2.getInstance().isTopPopup(this.popup.getId2())) {
			this.popup.refresh();
		}
	}
}
