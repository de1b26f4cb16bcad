/*
 * Handles clicks on the language flag buttons. When the language popup is the top popup, it
 * matches the clicked button's id against "languageButton0" up to the last language index and
 * passes the matching index to setLocale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class LanguageButtonHandler implements EventTopicSubscriber {
	
	private LanguagePopup dialog;
	
	LanguageButtonHandler(LanguagePopup dialog) {
		this.dialog = dialog;
	}
	
	public final void onEvent(String topic, Object data) {
		ButtonClickedEvent buttonEvent = (ButtonClickedEvent) data;
		// A click that arrives while another popup is above this one is ignored.
		if (!PopupManager2.getInstance().isTopPopup(dialog.getId2()))
			return;
		// An id that matches no index below the language count changes nothing.
		for (int i = 0; i < LocalizationManager.getInstance().getLanguageCount(); i++)
			if (buttonEvent.getButton().getId().equals("languageButton" + i)) {
				dialog.setLocale(i);
				return;
			}
	}
	
}
