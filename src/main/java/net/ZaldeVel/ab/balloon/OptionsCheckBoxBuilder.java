/*
 * Configures a right-aligned check box that takes no focus. Its width and height are both 20
 * pixels times the resolution scale, so it stays square at any scale.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class OptionsCheckBoxBuilder extends CheckboxBuilder {
    private AutostartCheckPanelBuilder parent;

    OptionsCheckBoxBuilder(AutostartCheckPanelBuilder parent, String id) {
        super(id);
        this.parent = parent;
        alignRight();
        width(20.0F * MainApp.resolutionScale + "px");
        height(20.0F * MainApp.resolutionScale + "px");
        focusable(false);
    }
}
