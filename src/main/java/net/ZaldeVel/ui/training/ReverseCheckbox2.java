/*
 * Square checkbox for the reverse option, 20 scaled pixels per side and aligned to the right edge
 * of its panel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Checkbox to reverse roll/nick
 */
final class ReverseCheckbox2 extends CheckboxBuilder {

    private ReverseCheckboxPanel2 parent;
    
    /**
     * Constructor
     */
    ReverseCheckbox2(ReverseCheckboxPanel2 parent, String name) {
        super(name);
        this.parent = parent;
        alignRight();
        width(Float.toString(20f * MainApp.resolutionScale) + "px");
        // Two scaled pixels shorter than the 22 pixel reverse row that holds it.
        height(Float.toString(20f * MainApp.resolutionScale) + "px");
        // Not focusable, so keyboard focus skips it.
        focusable(false);
    }
    
}
