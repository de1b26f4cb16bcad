/*
 * Sets up a left-aligned, non-focusable checkbox of 20 by 20 scaled pixels; the name from its cell
 * goes to the builder constructor as the control's id.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class NickHelixCheckbox extends CheckboxBuilder {
    private NickHelixCellPanel2 parent;
    
    NickHelixCheckbox(NickHelixCellPanel2 parent, String name)
    {
        super(name);
        this.parent = parent;
        alignLeft();
        width(20f*resolutionScale+"px");
        height(20f*resolutionScale+"px");
        focusable(false);
    }
}
