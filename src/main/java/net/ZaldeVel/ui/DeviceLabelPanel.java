/*
 * Builds a horizontal label panel 20% as wide as its row, padded 10 scaled pixels left and right,
 * holding the IP label text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * this panel displays the label of the IP row
 */
final class DeviceLabelPanel extends PanelBuilder {

    DeviceRowPanel owner;

    DeviceLabelPanel(DeviceRowPanel owner) {
        this.owner = owner;
        width("20%");
        childLayoutHorizontal();
        paddingLeft((10 * MainApp.resolutionScale) + "px");
        paddingRight((10 * MainApp.resolutionScale) + "px");
        text(new DeviceIpText(this));
    }
}
