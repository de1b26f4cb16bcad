package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Spacer panel below the views content to provide some visual space
 */
final class DetailsMiddleSpacerPanel extends PanelBuilder {

    private DetailsPanel parent;
    
    /**
     * Constructor, nothing to do
     */
    DetailsMiddleSpacerPanel(DetailsPanel parent) {
        super();
        this.parent = parent;
        childLayoutCenter();
        // The scaled gap separates the height row from the view direction row.
        height(Float.toString(6f * MainApp.resolutionScale) + "px");
    }
    
}
