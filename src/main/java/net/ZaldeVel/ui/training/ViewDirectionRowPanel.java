/*
 * Horizontal row of scaled 22 pixel height pairing the view direction caption with its dropdown.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Panel for the view direction row
 */
final class ViewDirectionRowPanel extends PanelBuilder {

    DetailsPanel parent;
    
    /**
     * Constructor
     */
    ViewDirectionRowPanel(DetailsPanel parent) {
        super();
        this.parent = parent;
        childLayoutHorizontal();
        height(Float.toString(22f * MainApp.resolutionScale) + "px");
        // Label panel and dropdown panel each take 50%, so together they fill the row.
        panel(new ViewDirectionLabelPanel(this));
        panel(new ViewDirectionDropDownPanel(this));
    }    
    
}
