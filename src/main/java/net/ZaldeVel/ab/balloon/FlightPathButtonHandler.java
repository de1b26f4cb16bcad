package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.Slider;

import net.ZaldeVel.hud2.SelectionManager;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Handler for the ok and cancel buttons.
 */

final class FlightPathButtonHandler implements EventTopicSubscriber {
	/** The popup. */
	private FlightPathPopup popup;
	
	/**
	 * Construct a new FlightPathButtonHandler object.
	 * @param popup FlightPathPopup that handles the result of the user interaction.
	 */
	FlightPathButtonHandler(final FlightPathPopup popup) {
		// Keeps the popup to read its controls and to close it.
		this.popup = popup;
	}
	
	/**
	 * Respond to a button pressed event.
	 * @param topic Event name
	 * @param data Event object
	 */
	@Override
	public final void onEvent(final String topic, final Object data) {
		// The same handler takes both buttons, so it branches on the button ID below.
		ButtonClickedEvent event = (ButtonClickedEvent) data;
		
		// Process only if the popup window is open
		if (PopupManager2.getInstance().isTopPopup(popup.getId2())) {
			// Cancel only closes the popup; no setting is written.
			if (event.getButton().getId().equals("flightPathButtonCancel")) {
				popup.refresh();
			}
			// Ok copies every control into the settings before closing, so the controls are still
			// readable here.
			if (event.getButton().getId().equals("flightPathButtonOk")) {
				// Get the slider
				Slider decisionSlider = popup.popupElement.findNiftyControl("sliderTransparency", Slider.class);
				// Take the transparency from the slider
				TrainingSettings.getInstance().setFlightPathTransparency((int)decisionSlider.getValue());

				// Take parameters from the drop down elements
				DropDown dropDownType = popup.popupElement.findNiftyControl("dropDownType", DropDown.class);
				// The selected position is stored as is, matching the item order set in
				// FlightPathPopup.
				TrainingSettings.getInstance().setFlightPathType(dropDownType.getSelectedIndex());

				DropDown dropDownSize = popup.popupElement.findNiftyControl("dropDownSize", DropDown.class);
				TrainingSettings.getInstance().setFlightPathSize(dropDownSize.getSelectedIndex());

				DropDown dropDownNumber = popup.popupElement.findNiftyControl("dropDownNumber", DropDown.class);
				TrainingSettings.getInstance().setFlightPathNumber(dropDownNumber.getSelectedIndex());

				DropDown dropDownFrequency = popup.popupElement.findNiftyControl("dropDownFrequency", DropDown.class);
				TrainingSettings.getInstance().setFlightPathFrequency(dropDownFrequency.getSelectedIndex());

				DropDown dropDownVariable = popup.popupElement.findNiftyControl("dropDownVariable", DropDown.class);
				TrainingSettings.getInstance().setFlightPathColoring(dropDownVariable.getSelectedIndex());

				DropDown dropDownColorMap = popup.popupElement.findNiftyControl("dropDownColorMap", DropDown.class);
				TrainingSettings.getInstance().setFlightPathColormap(dropDownColorMap.getSelectedIndex());
				
				// Take the activation flag from the check box
				CheckBox activeCheckBox = popup.popupElement.findNiftyControl("checkBoxActive", CheckBox.class);
				// The active flag goes to SelectionManager, not to TrainingSettings.
				SelectionManager.getInstance().setOption((activeCheckBox.isChecked()));

				// Tell that the settings parameters have been updated.
				TrainingSettings.getInstance().setUpdated(true);
				// Close the popup window
				popup.refresh();
			}
		}
	}
}
