/*
 * Square checkbox for the "me" option of the nick row, 20 scaled pixels per side, left-aligned and
 * not focusable.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * 'Me' checkbox for the nick row
 */
final class NickMeCheckbox2 extends CheckboxBuilder {

    private NickMeCheckboxPanel parent;
    
    /**
     * Constructor
     */
    NickMeCheckbox2(NickMeCheckboxPanel parent, String name) {
        super(name);
        this.parent = parent;
        alignLeft();
        // With resolutionScale 2 both sides become "40.0px".
        width(Float.toString(20f * MainApp.resolutionScale) + "px");
        height(Float.toString(20f * MainApp.resolutionScale) + "px");
        focusable(false);
    }
    
}
