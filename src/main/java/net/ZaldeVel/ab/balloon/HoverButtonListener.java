/*
 * Handles the two buttons of the hover popup. Cancel closes the popup and tells the training
 * callback to close; OK copies each control's state into the TrainingSettings singleton, closes
 * the popup and tells the callback to start. Controls are looked up by id inside HoverPopup's
 * popup element, so these ids must match the ones the builders and HoverPopup use.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;

import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

import org.bushe.swing.event.EventTopicSubscriber;

final class HoverButtonListener implements EventTopicSubscriber {

    /**
     * Shared popup whose element, callback and refresh method this handler uses; set once in the
     * constructor.
     */
    private HoverPopup popup;

    HoverButtonListener(HoverPopup popup) {
        this.popup = popup;
    }

    public final void onEvent(String topic, Object data) {
        ButtonClickedEvent event = (ButtonClickedEvent) data;
        // Clicks are acted on only while this popup is topmost in PopupManager2, so a click
        // arriving while another popup is on top is ignored.
        if (PopupManager2.getInstance().isTopPopup(popup.getId2())) {
            // Cancel saves nothing: the popup is closed first, then onClose runs if a callback was
            // supplied.
            if (event.getButton().getId().equals("hoverButtonCancel")) {
                popup.refresh();
                if (popup.listener != null) {
                    popup.listener.onClose();
                }
            }
            // Every value is read here, before refresh closes the popup.
            if (event.getButton().getId().equals("hoverButtonOk")) {
                // Only the Helix box of each pair is saved; the Me box is kept as its opposite by
                // CheckBoxSyncListener and rebuilt from the same flag when the popup opens.
                CheckBox pitchHelixBox = popup.popup.findNiftyControl(
                        "checkBoxPitchHelix", CheckBox.class);
                TrainingSettings.getInstance().setHoverPitchControl(
                        pitchHelixBox.isChecked());

                CheckBox nickHelixBox = popup.popup.findNiftyControl(
                        "checkBoxNickHelix", CheckBox.class);
                TrainingSettings.getInstance().setHoverNickControl(
                        nickHelixBox.isChecked());

                CheckBox rollHelixBox = popup.popup.findNiftyControl(
                        "checkBoxRollHelix", CheckBox.class);
                TrainingSettings.getInstance().setHoverRollControl(
                        rollHelixBox.isChecked());

                CheckBox rudderHelixBox = popup.popup.findNiftyControl(
                        "checkBoxRudderHelix", CheckBox.class);
                TrainingSettings.getInstance().setHoverYawControl(
                        rudderHelixBox.isChecked());

                CheckBox invertedBox = popup.popup.findNiftyControl(
                        "checkBoxInverted", CheckBox.class);
                TrainingSettings.getInstance().setHoverInverted(
                        invertedBox.isChecked());
                
                CheckBox reverseBox = popup.popup.findNiftyControl(
                        "checkBoxReverse", CheckBox.class);
                TrainingSettings.getInstance().setHoverReverse(
                        reverseBox.isChecked());
                
                CheckBox swingBox = popup.popup.findNiftyControl(
                        "checkBoxSwing", CheckBox.class);
                TrainingSettings.getInstance().setHoverSwing(
                        swingBox.isChecked());

                DropDown heightDropDown = popup.popup.findNiftyControl(
                        "dropDownHeight", DropDown.class);
                // Drop-downs are saved by position, not by text, so index 2 of the height list
                // means the third entry HoverPopup added; reordering those entries changes the
                // meaning of stored values.
                TrainingSettings.getInstance().setHoverHeight(
                        heightDropDown.getSelectedIndex());

                DropDown viewDropDown = popup.popup.findNiftyControl(
                        "dropDownViewDirection", DropDown.class);
                TrainingSettings.getInstance().setHoverView(
                        viewDropDown.getSelectedIndex());

                DropDown speedDropDown = popup.popup.findNiftyControl(
                        "dropDownRotationSpeed", DropDown.class);
                TrainingSettings.getInstance().setHoverSpeed(
                        speedDropDown.getSelectedIndex());

                DropDown areaDropDown = popup.popup.findNiftyControl(
                        "dropDownArea", DropDown.class);
                TrainingSettings.getInstance().setHoverArea(
                        areaDropDown.getSelectedIndex());
                
                Slider algorithmSlider = popup.popup.findNiftyControl(
                        "sliderAlgorithm", Slider.class);
                // The slider's float is rounded to the nearest int, as its label shows; 3.6 is
                // stored as 4.
                TrainingSettings.getInstance().setHoverAlgorithm(
                        Math.round(algorithmSlider.getValue()));

                // The popup closes only after all settings are written, so onStart runs with the
                // new values already in TrainingSettings.
                popup.refresh();
                if (popup.listener != null) {
                    popup.listener.onStart();
                }
            }
        }
    }

}
