/*
 * Configures a right-aligned drop-down that takes no focus, shows six items at a time and has a
 * height scaled from 22 pixels. The given panel is kept in a field.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpinDropDownBuilder extends DropDownBuilder {
    private DropDownHeightPanel hudPanel;

    SpinDropDownBuilder(DropDownHeightPanel hudPanel, String id) {
        super(id);
        this.hudPanel = hudPanel;
        alignRight();
        set("displayItems", "6");
        focusable(false);
        this.height(22f * MainApp.resolutionScale + "px");
    }
}
