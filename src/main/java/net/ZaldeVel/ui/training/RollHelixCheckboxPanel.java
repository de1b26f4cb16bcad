/*
 * Quarter-width, padded cell of the roll row holding the HeliX checkbox.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Panel containing the checkbox for HeliX made training
 */
final class RollHelixCheckboxPanel extends PanelBuilder {

    private RollRowPanel2 parent;
    
    /**
     * Constructor
     */
    RollHelixCheckboxPanel(RollRowPanel2 parent) {
        super();
        this.parent = parent;
        // With the 50% aileron caption and the 25% "me" cell, this fills 100% of the roll row.
        width("25%");
        childLayoutHorizontal();
        paddingLeft(Float.toString(10f * MainApp.resolutionScale) + "px");
        paddingRight(Float.toString(10f * MainApp.resolutionScale) + "px");
        // "checkBoxRollHelix" becomes the checkbox's element id.
        control(new RollHelixCheckbox2(this, "checkBoxRollHelix"));
    }
    
}
