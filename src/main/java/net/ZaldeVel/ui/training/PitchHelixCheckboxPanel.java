/*
 * Quarter-width, padded cell of the thrust row holding the HeliX checkbox.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Panel containing the checkbox for HeliX made training
 */
final class PitchHelixCheckboxPanel extends PanelBuilder {

    private ThrustRowPanel2 parent;
    
    /**
     * Constructor
     */
    PitchHelixCheckboxPanel(ThrustRowPanel2 parent) {
        super();
        this.parent = parent;
        // With the 50% thrust caption and the 25% "me" cell, this completes 100% of the row.
        width("25%");
        childLayoutHorizontal();
        paddingLeft(Float.toString(10f * MainApp.resolutionScale) + "px");
        paddingRight(Float.toString(10f * MainApp.resolutionScale) + "px");
        // "checkBoxPitchHelix" becomes the checkbox's element id.
        control(new PitchHelixCheckbox2(this, "checkBoxPitchHelix"));
    }
    
}
