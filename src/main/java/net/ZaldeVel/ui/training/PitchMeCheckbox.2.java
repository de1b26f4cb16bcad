/*
 * Sets up a non-focusable checkbox aligned left, 20 scaled pixels wide and high, with the given
 * name passed to the builder as its id.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PitchMeCheckbox extends CheckboxBuilder {
    private PitchMeCellPanel2 parent;
    
    PitchMeCheckbox(PitchMeCellPanel2 parent, String name)
    {
        super(name);
        this.parent = parent;
        alignLeft();
        width(20f*resolutionScale+"px");
        height(20f*resolutionScale+"px");
        focusable(false);
    }
}
