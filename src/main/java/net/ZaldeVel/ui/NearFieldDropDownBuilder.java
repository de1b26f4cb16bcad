/*
 * Configures the right-aligned, non-focusable near field drop-down with a height of 22 pixels
 * times MainApp.resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.settings.ViewSettings;

final class NearFieldDropDownBuilder extends DropDownBuilder {
    private NearFieldDropDownColumnBuilder parent;

    NearFieldDropDownBuilder(final NearFieldDropDownColumnBuilder caller, final String name) {
        super(name);
        parent = caller;
        alignRight();
        // list every option without scrolling
        set("displayItems", ViewSettings.getInstance().getNearFieldValues().length + "");
        focusable(false);
        height((22f * MainApp.resolutionScale) + "px");
    }
}
