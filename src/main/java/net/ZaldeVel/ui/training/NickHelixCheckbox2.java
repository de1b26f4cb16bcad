/*
 * Square checkbox for the HeliX option of the nick row, 20 pixels per side scaled by
 * resolutionScale and left-aligned.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * HeliX checkbox for the nick row
 */
final class NickHelixCheckbox2 extends CheckboxBuilder {

    private NickHelixCheckboxPanel parent;
    
    /**
     * Constructor
     */
    NickHelixCheckbox2(NickHelixCheckboxPanel parent, String name) {
        super(name);
        this.parent = parent;
        alignLeft();
        width(Float.toString(20f * MainApp.resolutionScale) + "px");
        // At 20 scaled pixels it is two scaled pixels shorter than the 22 pixel row that holds it.
        height(Float.toString(20f * MainApp.resolutionScale) + "px");
        // Not focusable, so keyboard focus skips it.
        focusable(false);
    }
    
}
