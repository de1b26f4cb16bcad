/*
 * Handles clicks on the AboutPopup's buttons, and only while that popup is topmost in
 * PopupManager2. "aboutButtonYeah" opens a registration page in the browser, the German or the
 * other page depending on popup.german, and "aboutButtonOk" calls popup.refresh().
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

import utils.BrowserLaunch;

final class AboutButtonListener implements EventTopicSubscriber {

	private AboutPopup popup;

	@SuppressWarnings("unused")
	public final void onEvent(String topic, Object data) {
		ButtonClickedEvent event = (ButtonClickedEvent) data;

		if (PopupManager2.getInstance().isTopPopup(popup.getId2())) {
			if (event.getButton().getId().equals("aboutButtonYeah")) {
				// The closing flag is never reset here, so the page opens only once per popup
				// however often the button is clicked.
				if (!popup.closing) {
					popup.closing = true;
					
					if (popup.german)
						BrowserLaunch.openURL("https://www.simulator.example/cms/de/registrieren/");
					else
						BrowserLaunch.openURL("https://www.simulator.example/cms/register/");
				}
			}
			
			if (event.getButton().getId().equals("aboutButtonOk")) {
				popup.refresh();
			}
		}
	}
	
	AboutButtonListener(AboutPopup popup) {
		this.popup = popup;
	}
}
