/*
 * Configures a centred checkbox sized 20 by 20 pixels times the resolution scale, placed in the
 * middle cell of the third option row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

final class FourthCheckboxBuilder extends CheckboxBuilder {
    private ThirdCheckboxCellPanel parent;

    FourthCheckboxBuilder(ThirdCheckboxCellPanel parent, String id) {
        super(id);
        this.parent = parent;
        this.alignCenter();
        this.height(20.0F * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        this.width(20.0F * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
    }
}
