/*
 * Builds the FPV mode dropdown: right-aligned, not focusable, 22 px high at scale 1, and listing
 * five entries at a time, one fewer than the distance dropdown.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class FpvModeDropdownBuilder extends DropDownBuilder {
    private FpvModeDropdownCellBuilder parent;

    FpvModeDropdownBuilder(FpvModeDropdownCellBuilder parent, String id) {
        super(id);
        this.parent = parent;
        this.alignRight();
        this.set("displayItems", "5");
        focusable(false);
        this.height(22.0F * MainApp.resolutionScale + "px");
    }
}
