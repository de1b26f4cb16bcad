/*
 * Configures a right-aligned drop-down that takes no keyboard focus and shows six entries at once.
 * Its height is 22 pixels times the resolution scale.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class HeightDropDownBuilder extends DropDownBuilder {
    private HeightDropDownPanelBuilder parent;

    HeightDropDownBuilder(HeightDropDownPanelBuilder parent, String id) {
        super(id);
        this.parent = parent;
        alignRight();
        set("displayItems", "6");
        focusable(false);
        // A float times the scale is joined with "px", so a scale of 1.5 gives "33.0px".
        height(22.0F * MainApp.resolutionScale + "px");
    }
}
