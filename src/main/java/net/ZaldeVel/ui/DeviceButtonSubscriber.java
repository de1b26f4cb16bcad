package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;

import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.AppSettings2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Ok and cancel button subscriber.
 */
final class DeviceButtonSubscriber implements EventTopicSubscriber {

    private DeviceSelectionPopup parent;

    /**
     * Creates the subscriber.
     * @param parent        The parent dialog.
     */
    DeviceButtonSubscriber(DeviceSelectionPopup parent) {
        this.parent = parent;
    }

    /**
     * Called when receiving event.
     *
     * @param topic Topic
     * @param data  Data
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

        // did we hit cancel?
        if (event.getButton().getId().equals("deviceButtonCancel")) {
            // Cancel calls refresh, which reports null; applied is not set here.
            this.parent.refresh();
        }

        // did we hit OK?
        if (event.getButton().getId().equals("deviceButtonOk"))
        {
            if (!this.parent.applied)
            {
                this.parent.applied = true;
                PopupManager2.getInstance().closePopup(this.parent.getId2());

                // get the drop down control
                DropDown control
                    = this.parent.popupElement.findNiftyControl("dropDownDevice", DropDown.class);
                // The chosen index is stored as the new default and is used to pick the address
                // passed to the callback.
                int index = control.getSelectedIndex();

                // remember index
                AppSettings2.getInstance().setDefaultInternetDeviceIndex(index);

                // inform caller
                if (this.parent.callback != null) {
                    this.parent.callback.onAddress(this.parent.addresses[index]);
                }

            }
        }
    }
}
