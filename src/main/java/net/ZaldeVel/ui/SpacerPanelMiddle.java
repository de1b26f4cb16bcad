package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Spacer panel.
 */
final class SpacerPanelMiddle extends PanelBuilder {
    
    private CameraSettingsLayout parent;
    
    /**
     * Creates the panel.
     * @param parent        The parent UI and config layout.
     */
    SpacerPanelMiddle(CameraSettingsLayout parent) {
        super();
        this.parent = parent;
        this.childLayoutCenter();
        // This panel adds a vertical gap of 6 scaled pixels and has no content of its own.
        this.height(6 * MainApp.resolutionScale + "px");
    }
    
}
