/*
 * Builds a right-aligned, non-focusable drop-down with the given id that shows three items at once
 * and is 22 px scaled tall.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpeedDropDownBuilder2 extends DropDownBuilder {
    private HookDropDownCellBuilder owner;
    SpeedDropDownBuilder2(HookDropDownCellBuilder owner, String id) {
        super(id);
        this.owner = owner;
        
        alignRight();
        set("displayItems", "3");
        focusable(false);
        height((22*MainApp.resolutionScale) + "px");        
    }
}
