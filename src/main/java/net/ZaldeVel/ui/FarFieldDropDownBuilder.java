/*
 * Configures the right-aligned, non-focusable far field drop-down with a height of 22 pixels times
 * MainApp.resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.settings.ViewSettings;

final class FarFieldDropDownBuilder extends DropDownBuilder {
    private FarFieldDropDownColumnBuilder parent;

    FarFieldDropDownBuilder(final FarFieldDropDownColumnBuilder caller, final String name) {
        super(name);
        parent = caller;
        alignRight();
        // list every option without scrolling
        set( "displayItems", ViewSettings.getInstance().getFarFieldValues().length + "");
        focusable(false);
        height((22f * MainApp.resolutionScale) + "px");
    }
}
