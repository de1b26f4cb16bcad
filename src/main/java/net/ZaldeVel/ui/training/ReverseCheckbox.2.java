/*
 * Sets up a non-focusable checkbox 20 scaled pixels square, aligned right, unlike the other
 * checkboxes here, which align left; its name becomes the id.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class ReverseCheckbox extends CheckboxBuilder {
    private ReverseCheckboxPanel parent;
    
    ReverseCheckbox(ReverseCheckboxPanel parent, String name)
    {
        super(name);
        this.parent = parent;
        alignRight();
        width(20f*resolutionScale+"px");
        height(20f*resolutionScale+"px");
        focusable(false);
    }
}
