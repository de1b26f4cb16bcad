/*
 * Handles clicks on the emergency popup's OK and Cancel buttons, which EmergencyPopup subscribes
 * to this one listener under the ids "emergencyButtonOk" and "emergencyButtonCancel". OK copies
 * the check box state and drop-down choices into TrainingSettings. Both paths then close the popup
 * and notify the optional TrainingCallback.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

/**
 * EmergencyClickListener
 * 
 * Handles the OK and Cancel buttons of the emergency popup.
 */

final class EmergencyClickListener implements EventTopicSubscriber
{
    /**
     * Reference to emergency popup.
     */
    private EmergencyPopup owner;

    /**
     * Constructor.
     */
    EmergencyClickListener(final EmergencyPopup owner)
    {
        // The listener keeps the popup so it can read its controls, close it and reach its
        // callback.
        this.owner = owner;
    }

    /**
     * Button click event handler.
     * 
     * @param unused
     *            unused parameter
     * @param eventA
     *            instance of a ButtonClickedEvent class
     */
    @Override
    public final void onEvent(final String unused, final Object eventA)
    {
        // The cast holds because EmergencyPopup subscribes this listener only for
        // ButtonClickedEvent.
        ButtonClickedEvent event = (ButtonClickedEvent) eventA;
        // Clicks are ignored while another popup is shown above this one.
        if (PopupManager2.getInstance().isTopPopup(this.owner.getId2()))
        {
            // Both buttons share this listener, so the button id decides the branch.
            if (event.getButton().getId().equals("emergencyButtonCancel"))
            {
                // Cancel closes the popup first and then calls onClose; a null callback is
                // allowed.
                owner.refresh();
                if (owner.listener != null)
                {
                    owner.listener.onClose();
                }
            }
            if (event.getButton().getId().equals("emergencyButtonOk"))
            {
                // update settings
                CheckBox invertedBox = this.owner.popupElement.findNiftyControl("checkBoxInverted", CheckBox.class);
                TrainingSettings.getInstance().setEmergencyInverted(invertedBox.isChecked());
                DropDown heightDrop = this.owner.popupElement.findNiftyControl("dropDownHeight", DropDown.class);
                // Each index follows the order in which EmergencyPopup added the items; for
                // example, height index 2 is the "arHeightsList150" entry.
                TrainingSettings.getInstance().setEmergencyHeight(heightDrop.getSelectedIndex());
                DropDown speedDrop = this.owner.popupElement.findNiftyControl("dropDownSpeed", DropDown.class);
                // Speed index 4 is the "100 km/h" entry.
                TrainingSettings.getInstance().setEmergencySpeed(speedDrop.getSelectedIndex());
                DropDown timeDrop = this.owner.popupElement.findNiftyControl("dropDownTime", DropDown.class);
                TrainingSettings.getInstance().setEmergencyTime(timeDrop.getSelectedIndex());
                DropDown directionDrop = this.owner.popupElement.findNiftyControl("dropDownDirection", DropDown.class);
                // The view index ranges over the eight "viewsList" entries, 0 to 7.
                TrainingSettings.getInstance().setEmergencyView(directionDrop.getSelectedIndex());

                // Settings are stored before the popup closes and before onStart runs, so the
                // callback sees the new values.
                owner.refresh();
                if (owner.listener != null)
                {
                    owner.listener.onStart();
                }
            }
        }
    }
}
