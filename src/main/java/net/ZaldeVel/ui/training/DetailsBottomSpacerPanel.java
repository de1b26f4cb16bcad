package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Spacer panel below the views content to provide some visual space
 */
final class DetailsBottomSpacerPanel extends PanelBuilder {

    private DetailsPanel parent;
    
    /**
     * Constructor, nothing to do
     */
    DetailsBottomSpacerPanel(DetailsPanel parent) {
        super();
        this.parent = parent;
        childLayoutCenter();
        // The last scaled six-pixel gap comes before the reverse row.
        height(Float.toString(6f * MainApp.resolutionScale) + "px");
    }
    
}
