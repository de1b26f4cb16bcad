/*
 * Half-width, horizontally padded panel in the roll row that holds the aileron caption.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Panel for the 'aileron' label
 */
final class AileronLabelPanel extends PanelBuilder {

    RollRowPanel2 parent;
    
    /**
     * Constructor
     */
    AileronLabelPanel(RollRowPanel2 parent) {
        super();
        // Assigned before the label below is created, because AileronLabel2 reads this field
        // inside its own constructor.
        this.parent = parent;
        width("50%");
        childLayoutHorizontal(); 
        paddingLeft(Float.toString(10f * MainApp.resolutionScale) + "px");
        // Padding is 10 pixels per side scaled by resolutionScale, taken from inside the 50%
        // width.
        paddingRight(Float.toString(10f * MainApp.resolutionScale) + "px");           
        text(new AileronLabel2(this));
    }
    
}
