/*
 * Quarter-width, padded cell of a view row holding the program name text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Panel produceing the program name
 */
final class ProgNamePanel extends PanelBuilder {

    ViewRowBuilder parent;
    
    /**
     * Constructor
     */
    ProgNamePanel(ViewRowBuilder parent) {
        super();
        // Set before the label below is built, because ProgNameLabel reads this field in its
        // constructor.
        this.parent = parent;
        width("25%");
        childLayoutHorizontal();
        paddingLeft(Float.toString(10f * MainApp.resolutionScale) + "px");
        paddingRight(Float.toString(10f * MainApp.resolutionScale) + "px");
        text(new ProgNameLabel(this));
    }    
    
}
