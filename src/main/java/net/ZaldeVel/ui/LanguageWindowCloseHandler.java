/*
 * When the language window is closed while its popup is on top, setLocale is called with index 0.
 * This is the same call a click on the first flag button makes.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class LanguageWindowCloseHandler implements EventTopicSubscriber {
	
	private LanguagePopup dialog;
	
	LanguageWindowCloseHandler(LanguagePopup dialog) {
		this.dialog = dialog;
	}
	
	public final void onEvent(String topic, Object data) {
		WindowClosedEvent buttonEvent = (WindowClosedEvent) data;
		// A close event while another popup is on top is ignored.
		if (!PopupManager2.getInstance().isTopPopup(dialog.getId2()))
			return;
		dialog.setLocale(0);
	}
	
}
