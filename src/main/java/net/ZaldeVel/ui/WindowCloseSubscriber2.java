package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Window close subscriber.
 */
final class WindowCloseSubscriber2 implements EventTopicSubscriber {

    private ControllerSelectionPopup parent;

    /**
     * Creates the subscriber.
     * @param parent        The parent dialog.
     */
    WindowCloseSubscriber2(ControllerSelectionPopup parent) {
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
        WindowClosedEvent event = (WindowClosedEvent)data;

        // is this for us?
        if (!PopupManager2.getInstance().isTopPopup(this.parent.getId2())) {
        return;
        }

        // Closing the window records the current selection and sets confirmed, the same as OK;
        // applied stops this from happening twice.
        if (!this.parent.applied)
        {
            this.parent.applied = true;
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
