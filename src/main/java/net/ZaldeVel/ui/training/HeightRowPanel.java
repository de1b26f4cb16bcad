/*
 * Horizontal row of scaled 22 pixel height that places the height caption beside the height
 * dropdown panel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Panel for the height row
 */
final class HeightRowPanel extends PanelBuilder {

    DetailsPanel parent;
    
    /**
     * Constructor
     */
    HeightRowPanel(DetailsPanel parent) {
        super();
        this.parent = parent;
        childLayoutHorizontal();
        height(Float.toString(22f * MainApp.resolutionScale) + "px");
        // The caption panel takes 50% of the row; the dropdown panel follows to its right.
        panel(new HeightLabelPanel2(this));
        panel(new DropDownHeightPanel(this));
    }    
    
}
