/*
 * Routes button clicks to the owning NoPitchPopup. A click counts only while that popup is the top
 * popup in PopupManager2, and the button id then picks onCancel or onOk.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class ButtonClickHandler implements EventTopicSubscriber {
	private NoPitchPopup owner;
	

	ButtonClickHandler(NoPitchPopup popup) {
		this.owner = popup;
	}

	@Override
	public final void onEvent(String topic, Object data) {
		// data must be a ButtonClickedEvent, or this cast throws ClassCastException.
		final ButtonClickedEvent buttonEvent = (ButtonClickedEvent)data;
		final ButtonClickHandler handler = this;		
		// Clicks that arrive while another popup is on top are ignored.
		if (PopupManager2.getInstance().isTopPopup(handler.owner.getId2())) {
			if (buttonEvent.getButton().getId().equals("nopitchButtonCancel")) {
				owner.onCancel(handler.owner);
			}
			if (buttonEvent.getButton().getId().equals("nopitchButtonOk")) {
				owner.onOk(handler.owner);
			}
			
		}
	}

}
