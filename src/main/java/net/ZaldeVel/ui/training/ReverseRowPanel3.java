/*
 * Horizontal row of scaled 22 pixel height at the bottom of the details column, pairing the
 * reverse caption with its checkbox.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Reverse checkbox row
 */
final class ReverseRowPanel3 extends PanelBuilder {

    DetailsPanel parent;
    
    /**
     * Constructor
     */
    ReverseRowPanel3(DetailsPanel parent) {
        super();
        this.parent = parent;
        childLayoutHorizontal();
        height(Float.toString(22f * MainApp.resolutionScale) + "px");
        // Each of the two panels takes 50%, so the row is split evenly.
        panel(new ReverseLabelPanel(this));
        panel(new ReverseCheckboxPanel2(this));
    }
    
    
}
