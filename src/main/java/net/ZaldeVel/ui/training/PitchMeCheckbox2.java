/*
 * Square checkbox for the "me" option of the thrust row, 20 scaled pixels per side, left-aligned
 * and not focusable.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * 'Me' checkbox for the thrust row
 */
final class PitchMeCheckbox2 extends CheckboxBuilder {

    private PitchMeCheckboxPanel parent;
    
    /**
     * Constructor
     */
    PitchMeCheckbox2(PitchMeCheckboxPanel parent, String name) {
        super(name);
        this.parent = parent;
        alignLeft();
        // With resolutionScale 1.25 both sides become "25.0px".
        width(Float.toString(20f * MainApp.resolutionScale) + "px");
        height(Float.toString(20f * MainApp.resolutionScale) + "px");
        focusable(false);
    }
    
}
