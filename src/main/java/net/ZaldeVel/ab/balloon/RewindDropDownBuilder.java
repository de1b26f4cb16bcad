/*
 * Builds the right-aligned, non-focusable rewind drop-down, 22 px scaled tall.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RewindDropDownBuilder extends DropDownBuilder {
    private RewindDropDownPanelBuilder parent;
    
    RewindDropDownBuilder(RewindDropDownPanelBuilder parent, String id) {
        super(id);
        this.parent = parent;
        
        alignRight();
        set("displayItems", "6");
        focusable(false);
        height((22*MainApp.resolutionScale) + "px");        
    }
}
