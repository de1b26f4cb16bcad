/*
 * Square checkbox for the "me" option of the roll row, 20 scaled pixels per side, left-aligned and
 * not focusable.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * 'Me' checkbox for the roll row
 */
final class RollMeCheckbox2 extends CheckboxBuilder {

    private RollMeCheckboxPanel parent;
    
    /**
     * Constructor
     */
    RollMeCheckbox2(RollMeCheckboxPanel parent, String name) {
        super(name);
        this.parent = parent;
        alignLeft();
        // With resolutionScale 1.5 both sides become "30.0px".
        width(Float.toString(20f * MainApp.resolutionScale) + "px");
        height(Float.toString(20f * MainApp.resolutionScale) + "px");
        focusable(false);
    }
    
}
