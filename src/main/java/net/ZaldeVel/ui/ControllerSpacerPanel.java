package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Spaces out the next element to the top.
 */
final class ControllerSpacerPanel extends PanelBuilder {
    
    private ControllerPanelBuilder parent;
    
    /**
     * Creates the panel.
     * @param parent        The parent builder.
     */
    ControllerSpacerPanel(ControllerPanelBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutCenter();
        // This panel adds a fixed vertical gap of 6 scaled pixels and has no content of its own.
        this.height(6 * MainApp.resolutionScale + "px");
    }
    
}
