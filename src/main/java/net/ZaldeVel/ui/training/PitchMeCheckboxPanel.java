/*
 * Quarter-width, padded cell of the thrust row holding the "me" checkbox.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Panel containing the checkbox for self made training
 */
final class PitchMeCheckboxPanel extends PanelBuilder {

    private ThrustRowPanel2 parent;
    
    /**
     * Constructor
     */
    PitchMeCheckboxPanel(ThrustRowPanel2 parent) {
        super();
        this.parent = parent;
        // Sits between the 50% caption and the 25% HeliX cell, so the three widths add up to 100%.
        width("25%");
        childLayoutHorizontal();
        paddingLeft(Float.toString(10f * MainApp.resolutionScale) + "px");
        paddingRight(Float.toString(10f * MainApp.resolutionScale) + "px");
        // "checkBoxPitchMe" becomes the checkbox's element id.
        control(new PitchMeCheckbox2(this, "checkBoxPitchMe"));
    }
    
}
