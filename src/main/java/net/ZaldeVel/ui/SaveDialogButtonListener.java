/*
 * Handles button clicks for AskSavePopup. It acts only while that popup is the top one:
 * askSaveButtonCancel calls cancel, askSaveButtonOk calls save, and any other button id does
 * nothing.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class SaveDialogButtonListener implements EventTopicSubscriber<ButtonClickedEvent> {
	
	private AskSavePopup parent;
	
	SaveDialogButtonListener(final AskSavePopup parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onEvent(final String topic, final ButtonClickedEvent data) {
		// Clicks that arrive while another popup lies above this one are dropped.
		if(PopupManager2.getInstance().isTopPopup(parent.getId2())) {
			if(data.getButton().getId().equals("askSaveButtonCancel")) parent.cancel();
			if(data.getButton().getId().equals("askSaveButtonOk")) parent.save();
		}
	}
}
