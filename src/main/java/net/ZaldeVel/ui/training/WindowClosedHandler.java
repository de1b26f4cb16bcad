/*
 * Forwards a window-closed event to the owning NoPitchPopup's onWindowClosed, but only while that
 * popup is the top popup in PopupManager2; otherwise the event is dropped.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowClosedHandler implements EventTopicSubscriber {
	private NoPitchPopup owner;
	

	WindowClosedHandler(NoPitchPopup popup) {
		this.owner = popup;
	}

	@Override
	public final void onEvent(String topic, Object data) {
		// data must be a WindowClosedEvent, or this cast throws ClassCastException.
		final WindowClosedEvent closeEvent = (WindowClosedEvent)data;
		final WindowClosedHandler handler = this;		
		if (PopupManager2.getInstance().isTopPopup(handler.owner.getId2())) {
			owner.onWindowClosed(handler.owner);
		}
	}

}
