/*
 * Half-width, horizontally padded panel in the thrust row that holds the thrust caption.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Panel for the thrust label
 */
final class ThrustLabelPanel extends PanelBuilder {

    ThrustRowPanel2 parent;
    
    /**
     * Constructor
     */
    ThrustLabelPanel(ThrustRowPanel2 parent) {
        super();
        // Assigned before the label below is created, because ThrustLabel2 reads this field inside
        // its own constructor.
        this.parent = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(Float.toString(10f * MainApp.resolutionScale) + "px");
        paddingRight(Float.toString(10f * MainApp.resolutionScale) + "px");            
        text(new ThrustLabel2(this));
    }
    
}
