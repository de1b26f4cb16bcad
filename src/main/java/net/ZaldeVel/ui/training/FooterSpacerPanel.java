package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Spacer panel below the content to provide vertical space between content
 * and the below neighbour
 */
final class FooterSpacerPanel extends PanelBuilder {

    private TorqueColumnBuilder parent;
    
    /**
     * Constructor
     */
    FooterSpacerPanel(TorqueColumnBuilder parent) {
        super();
        this.parent = parent;
        childLayoutCenter();
        // The scaled six-pixel gap separates this column from the content below it.
        height(Float.toString(6f * MainApp.resolutionScale) + "px");
    }
    
}
