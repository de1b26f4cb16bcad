/*
 * Square checkbox for the HeliX option of the roll row, 20 scaled pixels per side and
 * left-aligned.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * HeliX checkbox for the roll row
 */
final class RollHelixCheckbox2 extends CheckboxBuilder {

    private RollHelixCheckboxPanel parent;
    
    /**
     * Constructor
     */
    RollHelixCheckbox2(RollHelixCheckboxPanel parent, String name) {
        super(name);
        this.parent = parent;
        alignLeft();
        width(Float.toString(20f * MainApp.resolutionScale) + "px");
        // Two scaled pixels shorter than the 22 pixel row, so it fits inside it.
        height(Float.toString(20f * MainApp.resolutionScale) + "px");
        // Not focusable, matching the other checkboxes of this dialog.
        focusable(false);
    }
    
}
