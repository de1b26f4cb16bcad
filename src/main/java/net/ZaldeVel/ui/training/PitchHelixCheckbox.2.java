/*
 * Sets up a left-aligned, non-focusable checkbox sized 20 by 20 scaled pixels; the name passed in
 * becomes its id through the builder constructor.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PitchHelixCheckbox extends CheckboxBuilder {
    private PitchHelixCellPanel2 parent;
    
    PitchHelixCheckbox(PitchHelixCellPanel2 parent, String name)
    {
        super(name);
        this.parent = parent;
        alignLeft();
        width(20f*resolutionScale+"px");
        height(20f*resolutionScale+"px");
        focusable(false);
    }
}
