package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * this panel builder contains a control builder that creates a drop down. The drop down is used to display all found
 * devices so that the user can select one.
 */
final class DeviceDropDownPanel extends PanelBuilder {

    private DeviceRowPanel owner;

    /**
     * The drop down fills the other 80% of the row, next to the label's 20%.
     */
    DeviceDropDownPanel(DeviceRowPanel owner) {
        this.owner = owner;
        width("80%");
        childLayoutVertical();
        // show at most 10 entries at once
        control(new DeviceDropDown(this, "dropDownDevice", owner.owner.window.popup.addresses.length > 10 ? 10 : owner.owner.window.popup.addresses.length));
    }
}
