/*
 * Builds the right-aligned, non-focusable drop-down of the object count row, 22 scaled pixels
 * high, showing six entries at a time when opened. CargoPopup fills it with "1" to "10".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RopeObjectNumberDropDown extends DropDownBuilder
{
    private RopeObjectNumberDropDownPanel parent;

    RopeObjectNumberDropDown(RopeObjectNumberDropDownPanel panel, String id)
    {
    	super(id);
        this.parent = panel;

        this.alignRight();
        this.set("displayItems", "6");
        this.focusable(false);
        this.height(22f * MainApp.resolutionScale + "px");
    }
}
