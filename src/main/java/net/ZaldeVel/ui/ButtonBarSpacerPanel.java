/*
 * Builds an empty panel with centered child layout whose only size setting is a height of 16
 * pixels times the resolution scale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * this panel builder creates an empty spacer panel.
 */
final class ButtonBarSpacerPanel extends PanelBuilder {

    private DeviceSelectionContent owner;

    ButtonBarSpacerPanel(DeviceSelectionContent owner) {
        this.owner = owner;
        childLayoutCenter();
        height((16 * MainApp.resolutionScale) + "px");
    }
}
