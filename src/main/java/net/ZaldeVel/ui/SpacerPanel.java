package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Spaces out the next element to the top.
 */
final class SpacerPanel extends PanelBuilder {
    
    private ControllerSelectionContent parent;
    
    /**
     * Creates the panel.
     * @param parent        The parent window content.
     */
    SpacerPanel(ControllerSelectionContent parent) {
        super();
        this.parent = parent;
        this.childLayoutCenter();
        // This panel only adds a vertical gap of 6 scaled pixels below the title bar.
        this.height(6 * MainApp.resolutionScale + "px");
    }
    
}
