package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Spacer panel.
 */
final class SpacerPanelBottom extends PanelBuilder {
    
    private ControllerSelectionContent parent;
    
    /**
     * Creates the spacer panel.
     * @param parent        The parent UI.
     */
    SpacerPanelBottom(ControllerSelectionContent parent) {
        super();
        this.parent = parent;
        this.childLayoutCenter();
        // This panel adds a vertical gap of 16 scaled pixels above the button row.
        this.height(16 * MainApp.resolutionScale + "px");
    }
    
}
