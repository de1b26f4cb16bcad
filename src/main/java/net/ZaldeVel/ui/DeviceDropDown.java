/*
 * Builds a named, right-aligned drop-down that lists the given number of entries at once, never
 * takes focus, and is 22 pixels tall times the resolution scale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * this control builder builds the device drop down
 */
final class DeviceDropDown extends DropDownBuilder {

    private DeviceDropDownPanel owner;

    DeviceDropDown(DeviceDropDownPanel owner, String name, int displayItems) {
        super(name);
        this.owner = owner;
        alignRight();
        set("displayItems", String.valueOf(displayItems));
        focusable(false);
        height((22 * MainApp.resolutionScale) + "px");
    }
}
