/*
 * Sets up a non-focusable, left-aligned checkbox 20 scaled pixels square, passing the given name
 * to the builder constructor as its id.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RollMeCheckbox extends CheckboxBuilder {
    private RollMeCellPanel2 parent;
    
    RollMeCheckbox(RollMeCellPanel2 parent, String name)
    {
        super(name);
        this.parent = parent;
        alignLeft();
        width(20f*resolutionScale+"px");
        height(20f*resolutionScale+"px");
        focusable(false);
    }
}
