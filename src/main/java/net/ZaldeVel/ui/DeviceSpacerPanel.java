package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Spaces out the next element to the top.
 */
final class DeviceSpacerPanel extends PanelBuilder {
    
    private DeviceSelectionContent parent;
    
    /**
     * Creates the panel.
     * @param parent        The parent window content.
     */
    DeviceSpacerPanel(DeviceSelectionContent parent) {
        super();
        this.parent = parent;
        this.childLayoutCenter();
        // This panel only adds a vertical gap of 6 scaled pixels below the title bar.
        this.height(6 * MainApp.resolutionScale + "px");
    }
    
}
