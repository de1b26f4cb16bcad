/*
 * Right-aligned, non-focusable dropdown 22 scaled pixels high whose open list shows four items at
 * a time; its id comes from WaterColumn.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class WaterDropDown extends DropDownBuilder {
    private WaterColumn owner;

    WaterDropDown(WaterColumn owner, String id) {
        super(id);
        this.owner = owner;
        alignRight();
        set("displayItems", "4");
        focusable(false);
        height(22 * MainApp.resolutionScale + "px");
    }

}
