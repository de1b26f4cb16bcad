package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * This panel is a row that displays a single device IP. it consists of a label and a drop down with devices.
 */
final class DeviceRowPanel extends PanelBuilder {

    final DeviceSelectionContent owner;

    /**
     * Builds one horizontal row holding the label and the drop down. Its height scales with
     * MainApp.resolutionScale, e.g. 22 * 1.5 gives "33.0px".
     */
    DeviceRowPanel(DeviceSelectionContent owner) {
        this.owner = owner;
        childLayoutHorizontal();
        height((22 * MainApp.resolutionScale) + "px");
        // The label is added before the drop down, so it sits to the left; together they fill 20%
        // and 80% of the row.
        panel(new DeviceLabelPanel(this));
        panel(new DeviceDropDownPanel(this));
    }
}
