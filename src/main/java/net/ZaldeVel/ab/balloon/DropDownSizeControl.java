/*
 * Builds the right-aligned, non-focusable cage size drop-down, 22 scaled pixels high, whose open
 * list shows three items at a time.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class DropDownSizeControl extends DropDownBuilder
{
    private DropDownSizePanel parent;

    DropDownSizeControl(DropDownSizePanel panel, String id)
    {
    	super(id);
        this.parent = panel;

        this.alignRight();
        this.set("displayItems", "3");
        this.focusable(false);
        this.height(22f * MainApp.resolutionScale + "px");
    }
}
