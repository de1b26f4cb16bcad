package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Spacer panel below the header bar to provide some visual space
 */
final class DetailsTopSpacerPanel extends PanelBuilder {

    private DetailsPanel parent;
    
    /**
     * Constructor, nothing to do
     */
    DetailsTopSpacerPanel(DetailsPanel parent) {
        super();
        this.parent = parent;
        childLayoutCenter();
        // The scaled gap sits between the heading bar and the height row.
        height(Float.toString(6f * MainApp.resolutionScale) + "px");
    }
    
}
