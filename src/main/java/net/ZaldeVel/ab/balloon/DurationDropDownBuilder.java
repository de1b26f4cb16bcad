/*
 * Builds the right-aligned, non-focusable duration drop-down, 22 px scaled tall.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class DurationDropDownBuilder extends DropDownBuilder {
    private DurationDropDownPanelBuilder parent;
    
    DurationDropDownBuilder(DurationDropDownPanelBuilder parent, String id) {
        super(id);
        this.parent = parent;
        
        alignRight();
        set("displayItems", "" + parent.parent.parent.builder.popup.durations.length);
        focusable(false);
        height((22*MainApp.resolutionScale) + "px");        
    }
}
