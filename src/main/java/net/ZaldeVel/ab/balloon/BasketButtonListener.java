/*
 * Handles clicks on the basket popup's Cancel and Ok buttons, and acts only while that popup is
 * topmost in the popup manager. Cancel closes the popup and then tells the training callback to
 * close. Ok copies the selected index of each of nine drop-downs into the shared training
 * settings, closes the popup, and then tells the callback to start.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;

import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

import org.bushe.swing.event.EventTopicSubscriber;

final class BasketButtonListener implements EventTopicSubscriber {
	private BasketPopup popup;

	BasketButtonListener(BasketPopup popup2) {
		popup = popup2;
	}

	public final void onEvent(String topic, Object data) {
		ButtonClickedEvent event = (ButtonClickedEvent) data;
		// One listener is subscribed for both button ids, so this check drops clicks whenever
		// another popup lies above the basket popup.
		if (PopupManager2.getInstance().isTopPopup(popup.getId2())) {
			if (event.getButton().getId().equals("basketButtonCancel")) {
				// refresh closes the popup before the callback hears of the cancel.
				popup.refresh();
				// The callback may be null, in which case closing the popup is the only effect.
				if (popup.basket != null) {
					popup.basket.onClose();
				}
			}
			// Positions are stored, not item texts, so an index means the same thing only while
			// BasketPopup fills each list in the same order.
			if (event.getButton().getId().equals("basketButtonOk")) {
				BasketPopup basketPopup = popup;
				int dLength = basketPopup.popup.findNiftyControl("dropDownLength", DropDown.class).getSelectedIndex();
				TrainingSettings.getInstance().setBasketLength(dLength);
				int dDetails = basketPopup.popup.findNiftyControl("dropDownDetails", DropDown.class).getSelectedIndex();
				TrainingSettings.getInstance().setBasketDetails(dDetails);
				int dHookPosition = basketPopup.popup.findNiftyControl("dropDownHookPosition", DropDown.class).getSelectedIndex();
				TrainingSettings.getInstance().setBasketHookPosition(dHookPosition);
				int dAutomaticConnection = basketPopup.popup.findNiftyControl("dropDownAutomaticConnection", DropDown.class).getSelectedIndex();
				TrainingSettings.getInstance().setBasketAutomatic(dAutomaticConnection);
				int dNumber = basketPopup.popup.findNiftyControl("dropDownNumberObjects", DropDown.class).getSelectedIndex();
				TrainingSettings.getInstance().setBasketNumberObjects(dNumber);
				int dObjectType = basketPopup.popup.findNiftyControl("dropDownObjectType", DropDown.class).getSelectedIndex();
				TrainingSettings.getInstance().setBasketObjectType(dObjectType);
				int dNumberBaskets = basketPopup.popup.findNiftyControl("dropDownNumberBaskets", DropDown.class).getSelectedIndex();
				TrainingSettings.getInstance().setBasketNumberBasket(dNumberBaskets);
				int dPosition = basketPopup.popup.findNiftyControl("dropDownPositionStretch", DropDown.class).getSelectedIndex();
				TrainingSettings.getInstance().setBasketPosition(dPosition);
				int dType = basketPopup.popup.findNiftyControl("dropDownBasketType", DropDown.class).getSelectedIndex();
				TrainingSettings.getInstance().setBasketBasketType(dType);
				// The settings are written first, so onStart already sees the new values.
				popup.refresh();
				if (popup.basket != null) {
					popup.basket.onStart();
				}
			}
		}
	}
}
