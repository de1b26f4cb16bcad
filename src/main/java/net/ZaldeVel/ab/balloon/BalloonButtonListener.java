/*
 * Handles the Ok and Cancel buttons of the balloon configuration popup, and only while that popup
 * is the top one. Cancel closes the popup and then calls the callback's onClose. Ok copies the
 * selected index of each of the five dropdowns into TrainingSettings, closes the popup and then
 * calls onStart.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

import org.bushe.swing.event.EventTopicSubscriber;

final class BalloonButtonListener implements EventTopicSubscriber<ButtonClickedEvent> {

	private BalloonPopup popup;

	BalloonButtonListener(BalloonPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onEvent(String id, ButtonClickedEvent event) {		
		if(PopupManager2.getInstance().isTopPopup(popup.getId2())) {
			if(event.getButton().getId().equals("balloonButtonCancel")) {
				// refresh closes the popup through PopupManager2 before the callback is told, on
				// both paths.
				popup.refresh();
				if(popup.callback != null) {
					popup.callback.onClose();
				}
			}
			if (event.getButton().getId().equals("balloonButtonOk")){
				
				// Settings store the dropdown index, not its label, so the item order added in
				// BalloonPopup defines each stored value; for example, size index 0 is the random
				// entry.
				DropDown dd0 = popup.popup.findNiftyControl("dropDownNumber", DropDown.class);
				//Setzt Anzahl
				TrainingSettings.getInstance().setBalloonNumber(dd0.getSelectedIndex());

				
				DropDown dd1 = popup.popup.findNiftyControl("dropDownArea", DropDown.class);
				//Setzt Area
				TrainingSettings.getInstance().setBalloonArea(dd1.getSelectedIndex());
				
				DropDown dd2 = popup.popup.findNiftyControl("dropDownSize", DropDown.class);
				//Setzt Size
				TrainingSettings.getInstance().setBalloonSize(dd2.getSelectedIndex());
				
				DropDown dd3 = popup.popup.findNiftyControl("dropDownLength", DropDown.class);
				//Setzt Length
				TrainingSettings.getInstance().setBalloonLength(dd3.getSelectedIndex());
				
				DropDown dd4 = popup.popup.findNiftyControl("dropDownDetails", DropDown.class);
				//Setzt Generierung
				TrainingSettings.getInstance().setBalloonDetails(dd4.getSelectedIndex());
				
				// Closing comes after all five values are stored, and onStart runs last, so it
				// sees the complete new settings.
				popup.refresh();

				if(popup.callback != null) {
					popup.callback.onStart();
				}
			}
		}
	}

}
