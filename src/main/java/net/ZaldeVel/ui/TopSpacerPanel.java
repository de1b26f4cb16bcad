package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Top spacer panel.
 */
final class TopSpacerPanel extends PanelBuilder {
    
    private ControllerPanelBuilder parent;
    
    /**
     * Creates the panel.
     * @param parent            The parent builder.
     */
    TopSpacerPanel(ControllerPanelBuilder parent) {
        // Height scales with MainApp.resolutionScale, so 6 at a scale of 2 gives "12.0px" if the
        // scale is a float.
        super();
        this.parent = parent;
        this.childLayoutCenter();
        this.height(6 * MainApp.resolutionScale + "px");
    }
    
}
