/*
 * Builds the distance dropdown: right-aligned, not focusable, 22 px high at scale 1, and showing
 * six entries at a time.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class DistanceDropdownBuilder extends DropDownBuilder {
    private DistanceDropdownCellBuilder parent;

    DistanceDropdownBuilder(DistanceDropdownCellBuilder parent, String id) {
        super(id);
        this.parent = parent;
        this.alignRight();
        this.set("displayItems", "6");
        focusable(false);
        this.height(22.0F * MainApp.resolutionScale + "px");
    }
}
