/*
 * Handles clicks on the OK and Cancel buttons of CargoPopup, and acts only while PopupManager2
 * reports that popup as the top one. Cancel closes the popup and calls onClose on its listener. OK
 * first copies the selected index of each of the ten drop-downs into TrainingSettings, then closes
 * and calls onStart. Only list positions are stored, so the meaning of each stored value depends
 * on the order in which CargoPopup fills each list.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;

import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

import org.bushe.swing.event.EventTopicSubscriber;

final class CargoButtonListener implements EventTopicSubscriber
{
    private CargoPopup popup;

    CargoButtonListener(CargoPopup parent) 
    {
        this.popup = parent;
    }

	@Override
	public void onEvent(String topic, Object data) 
	{
		final ButtonClickedEvent button = (ButtonClickedEvent)data;

        // Clicks that reach this listener while another popup is on top are ignored.
        if (PopupManager2.getInstance().isTopPopup(popup.getId2()))
        {
	        if (button.getButton().getId().equals("cargoButtonCancel"))
	        {
	            // The popup is closed before the callback runs. When listener is null, closing is
	            // the only effect.
	            popup.refresh();
	            if (popup.listener != null)
	            	popup.listener.onClose();
	        }
	        if(button.getButton().getId().equals("cargoButtonOk"))
	        {
	        	DropDown dropDown;

        		dropDown = popup.popupElement.findNiftyControl("dropDownLength", DropDown.class);
            	// Each setter receives a list position, not a label. For example, picking "1" in
            	// dropDownNumberObjects stores 0, while in dropDownNumberHeliports the stored
            	// index equals the count shown.
            	TrainingSettings.getInstance().setCargoLength(dropDown.getSelectedIndex());

        		dropDown = popup.popupElement.findNiftyControl("dropDownDetails", DropDown.class);
            	TrainingSettings.getInstance().setCargoDetails(dropDown.getSelectedIndex());

	            dropDown = popup.popupElement.findNiftyControl("dropDownHookPosition", DropDown.class);
	            TrainingSettings.getInstance().setCargoHookPosition(dropDown.getSelectedIndex());

	            dropDown = popup.popupElement.findNiftyControl("dropDownAutomaticConnection", DropDown.class);
	            TrainingSettings.getInstance().setCargoAutomatic(dropDown.getSelectedIndex());

	            dropDown = popup.popupElement.findNiftyControl("dropDownNumberObjects", DropDown.class);
	            TrainingSettings.getInstance().setCargoNumberObjects(dropDown.getSelectedIndex());

	            dropDown = popup.popupElement.findNiftyControl("dropDownObjectType", DropDown.class);
	            TrainingSettings.getInstance().setCargoObjectType(dropDown.getSelectedIndex());

	            dropDown = popup.popupElement.findNiftyControl("dropDownArea", DropDown.class);
	            TrainingSettings.getInstance().setCargoArea(dropDown.getSelectedIndex());

	            dropDown = popup.popupElement.findNiftyControl("dropDownNumberHeliports", DropDown.class);
	            TrainingSettings.getInstance().setCargoNumberHeliport(dropDown.getSelectedIndex());

	            dropDown = popup.popupElement.findNiftyControl("dropDownPositionStretch", DropDown.class);
	            TrainingSettings.getInstance().setCargoPosition(dropDown.getSelectedIndex());

	            dropDown = popup.popupElement.findNiftyControl("dropDownHeliportType", DropDown.class);
	            TrainingSettings.getInstance().setCargoHeliportType(dropDown.getSelectedIndex());

	            // Closing and onStart come only after all ten values have been written.
	            popup.refresh();
	            if (popup.listener != null)
	            	popup.listener.onStart();
	        }
        }
	}
}
