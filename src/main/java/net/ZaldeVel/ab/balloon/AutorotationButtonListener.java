/*
 * Routes clicks from the autorotation popup's Ok and Cancel buttons to the static apply or cancel
 * handlers of AutorotationPopup.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class AutorotationButtonListener implements EventTopicSubscriber<ButtonClickedEvent> {

	private AutorotationPopup popup;

	AutorotationButtonListener(AutorotationPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onEvent(String id, ButtonClickedEvent event) {
		// Clicks that arrive while another popup is on top in PopupManager2 are ignored, so only
		// the visible top popup reacts.
		if(PopupManager2.getInstance().isTopPopup(popup.getId2())) {
			if(event.getButton().getId().equals("autorotationButtonCancel")) {
				AutorotationPopup.cancel(popup);
			}

			if (event.getButton().getId().equals("autorotationButtonOk")){
				AutorotationPopup.apply(popup);
			}
		}
	}

}
