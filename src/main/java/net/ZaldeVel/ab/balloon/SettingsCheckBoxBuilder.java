/*
 * Configures a right-aligned check box that takes no focus. Its 20-pixel width and height scale
 * together, so at scale 1.5 it is 30 by 30 pixels.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SettingsCheckBoxBuilder extends CheckboxBuilder {
    private InvertedPanelBuilder parent;

    SettingsCheckBoxBuilder(InvertedPanelBuilder parent, String id) {
        super(id);
        this.parent = parent;
        alignRight();
        width(20.0F * MainApp.resolutionScale + "px");
        height(20.0F * MainApp.resolutionScale + "px");
        focusable(false);
    }
}
