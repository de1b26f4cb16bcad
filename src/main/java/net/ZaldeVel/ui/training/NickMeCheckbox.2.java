/*
 * Sets up a non-focusable, left-aligned checkbox of 20 scaled pixels square, passing the given
 * name to the builder constructor as its id.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class NickMeCheckbox extends CheckboxBuilder {
    private NickMeCellPanel2 parent;
    
    NickMeCheckbox(NickMeCellPanel2 parent, String name)
    {
        super(name);
        this.parent = parent;
        alignLeft();
        width(20f*resolutionScale+"px");
        height(20f*resolutionScale+"px");
        focusable(false);
    }
}
