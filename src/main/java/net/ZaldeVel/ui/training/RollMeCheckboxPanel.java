/*
 * Quarter-width, padded cell of the roll row holding the "me" checkbox.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Panel containing the checkbox for self made training
 */
final class RollMeCheckboxPanel extends PanelBuilder {

    private RollRowPanel2 parent;
    
    /**
     * Constructor
     */
    RollMeCheckboxPanel(RollRowPanel2 parent) {
        super();
        this.parent = parent;
        // Sits between the 50% caption and the 25% HeliX cell, so the three widths add up to 100%.
        width("25%");
        childLayoutHorizontal();
        paddingLeft(Float.toString(10f * MainApp.resolutionScale) + "px");
        paddingRight(Float.toString(10f * MainApp.resolutionScale) + "px");
        // "checkBoxRollMe" becomes the checkbox's element id.
        control(new RollMeCheckbox2(this, "checkBoxRollMe"));
    }
    
}
