/*
 * Routes button clicks from the wind dialog to its screen by button id: cancel restores brightness
 * and closes, OK applies the settings, and OK-save applies them and also stores them with the
 * airport.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindButtonListener implements EventTopicSubscriber<ButtonClickedEvent> {
	private WindSelectionScreen	owner;

	 WindButtonListener(WindSelectionScreen owner) {
		this.owner = owner;
	}
	
	public final void onEvent(String id, ButtonClickedEvent event) {
		if (event.getButton().getId().equals("windButtonCancel")) {
			owner.cancel();
		};
		if (event.getButton().getId().equals("windButtonOkSave")) {
			owner.applySettings(true);
		};		
		if (event.getButton().getId().equals("windButtonOk"))
		{
			owner.applySettings(false);
		}
	}

}
