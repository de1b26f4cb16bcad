/*
 * Sends each click from the quick-button popup's four buttons to the right action. Start and Skip
 * advance the capture sequence through onButtonPressed, Cancel closes the popup through refresh,
 * and Ok applies the solution's slot assignment, if one exists, before closing the same way.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class QuickButtonClickHandler implements EventTopicSubscriber {
	
	private QuickButtonPopup popup;
	
	QuickButtonClickHandler(QuickButtonPopup popup) {
		this.popup = popup;
	}
	
	public final void onEvent(String topic, Object data) {
		ButtonClickedEvent buttonEvent = (ButtonClickedEvent) data;
		if (!PopupManager2.getInstance().isTopPopup(popup.getId2()))
			return;
		// handlingClick is set before the click is dispatched and cleared afterwards, so a click
		// that arrives while one is still being handled is dropped.
		if (popup.handlingClick)
			return;
		popup.handlingClick = true;
		if (buttonEvent.getButton().getId().equals("quickButtonButtonStart"))
			popup.onButtonPressed(false);
		if (buttonEvent.getButton().getId().equals("quickButtonButtonSkip"))
			popup.onButtonPressed(true);
		if (buttonEvent.getButton().getId().equals("quickButtonButtonCancel"))
			popup.refresh();
		if (buttonEvent.getButton().getId().equals("quickButtonButtonOk")) {
			// solution stays null until a full pass of steps has run, so Ok before that only
			// closes the popup.
			if (popup.solution != null)
				popup.solution.assignSlots();
			popup.refresh();
		}
		popup.handlingClick = false;
	}
}
