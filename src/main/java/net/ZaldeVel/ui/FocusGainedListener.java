/*
 * Receives focus-gained events for a ButtonConfigPopup. It casts the payload to FocusGainedEvent,
 * which throws for any other type, and does nothing more.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.FocusGainedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class FocusGainedListener implements EventTopicSubscriber {
	
	private ButtonConfigPopup popup;

	FocusGainedListener(ButtonConfigPopup popup) {
		this.popup = popup;
	}

	public final void onEvent(String topic, Object object) {
		FocusGainedEvent event = (FocusGainedEvent) object;
		
	}
}
