/*
 * Receives focus-lost events for a ButtonConfigPopup. It casts the payload to FocusLostEvent,
 * which throws for any other type, and does nothing more.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.FocusLostEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class FocusLostListener implements EventTopicSubscriber {
	
	private ButtonConfigPopup popup;

	FocusLostListener(ButtonConfigPopup popup) {
		this.popup = popup;
	}

	public final void onEvent(String topic, Object object) {
		FocusLostEvent event = (FocusLostEvent) object;
	}
}
