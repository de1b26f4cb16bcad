/*
 * Half-width, horizontally padded left cell of the reverse row holding its caption.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Panel for the 'reverse roll/nick' label
 */
final class ReverseLabelPanel extends PanelBuilder {

    ReverseRowPanel3 parent;
    
    /**
     * Constructor
     */
    ReverseLabelPanel(ReverseRowPanel3 parent) {
        super();
        // Assigned before ReverseLabel2 is created, because that label reads this field during
        // construction.
        this.parent = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(Float.toString(10f * MainApp.resolutionScale) + "px");
        paddingRight(Float.toString(10f * MainApp.resolutionScale) + "px");            
        text(new ReverseLabel2(this));
    }
    
}
