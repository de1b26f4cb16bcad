package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Ok button subscriber.
 */
final class OkButtonSubscriber implements EventTopicSubscriber {

    private ControllerSelectionPopup parent;

    /**
     * Creates the subscriber.
     * @param parent        The parent dialog.
     */
    OkButtonSubscriber(ControllerSelectionPopup parent) {
        this.parent = parent;
    }

    /**
     * Called when receiving event.
     *
     * @param topic The topic
     * @param data  The data
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onEvent(String topic, Object data) {

        // get event
        ButtonClickedEvent event = (ButtonClickedEvent)data;

        // is this for us?
        if (!PopupManager2.getInstance().isTopPopup(this.parent.getId2())) {
        return;
        }

        // did we hit OK?
        if (event.getButton().getId().equals("deviceButtonOk"))
        {
            // The applied flag makes the result get written only once, even if OK is clicked again
            // or the window is also closed.
            if (!this.parent.applied)
            {
                this.parent.applied = true;
                // The popup is closed first, but the controls are still read through popupElement
                // afterwards.
                PopupManager2.getInstance().closePopup(this.parent.getId2());

                // get the drop down control
                DropDown control
                    = this.parent.popupElement.findNiftyControl("dropDownController", DropDown.class);

                // set currently selected controller
                this.parent.selectedController = this.parent.controllers.get(control.getSelection());

                // get selected states
                CheckBox box = this.parent.popupElement.findNiftyControl("checkboxStandard", CheckBox.class);
                this.parent.standardFlag = box.isChecked();

                // we indicate the player has confirmed
                this.parent.confirmed = true;

            }
        }
    }
}
