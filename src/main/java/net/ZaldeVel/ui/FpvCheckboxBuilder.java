/*
 * Builds the FPV on/off checkbox, right-aligned in its cell. It is a 20 px square at scale 1, 2 px
 * smaller than the 22 px row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class FpvCheckboxBuilder extends CheckboxBuilder {
    private FpvCheckboxCellBuilder parent;

    FpvCheckboxBuilder(FpvCheckboxCellBuilder parent, String id) {
        super(id);
        this.parent = parent;
        this.alignRight();
        this.height(20.0F * MainApp.resolutionScale + "px");
        this.width(20.0F * MainApp.resolutionScale + "px");
    }
}
