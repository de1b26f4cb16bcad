/*
 * Half-width, horizontally padded panel holding the height caption on the left of the height row.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Panel for the height label
 */
final class HeightLabelPanel2 extends PanelBuilder {

    HeightRowPanel parent;
    
    /**
     * Constructor
     */
    HeightLabelPanel2(HeightRowPanel parent) {
        super();
        // Set before the label is built, since HeightLabel3 follows this field upward while
        // constructing itself.
        this.parent = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(Float.toString(10f * MainApp.resolutionScale) + "px");
        paddingRight(Float.toString(10f * MainApp.resolutionScale) + "px");
        text(new HeightLabel3(this));
    }
    
}
