package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Spacer above the content to create some visual space between the top
 * and the content
 */
final class HeaderSpacerPanel2 extends PanelBuilder {
    
    private TorqueColumnBuilder parent;
    
    /**
     * Constructor, nothing to be done
     */
    HeaderSpacerPanel2(TorqueColumnBuilder parent) {
        super();
        this.parent = parent;
        childLayoutCenter();
        // A fixed six pixels times the scale factor, so the gap between header and content grows
        // with resolution.
        height(Float.toString(6f * MainApp.resolutionScale) + "px");
    }
    
}
