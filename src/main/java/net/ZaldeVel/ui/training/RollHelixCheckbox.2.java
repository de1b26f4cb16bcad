/*
 * Sets up a left-aligned, non-focusable checkbox 20 by 20 scaled pixels; the name given by its
 * cell is passed to the builder as the id.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RollHelixCheckbox extends CheckboxBuilder {
    private RollHelixCellPanel2 parent;
    
    RollHelixCheckbox(RollHelixCellPanel2 parent, String name)
    {
        super(name);
        this.parent = parent;
        alignLeft();
        width(20f*resolutionScale+"px");
        height(20f*resolutionScale+"px");
        focusable(false);
    }
}
