/*
 * Configures a right-aligned checkbox as a square of 20 pixels times MainApp.resolutionScale, a
 * little smaller than the 22-pixel rows; at scale 1.5 that is "30.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HintsCheckboxBuilder extends CheckboxBuilder {
    private HintsCheckboxColumnBuilder parent;

    HintsCheckboxBuilder(final HintsCheckboxColumnBuilder caller, final String name) {
        super(name);
        parent = caller;
        alignRight();
        height((20f * MainApp.resolutionScale) + "px");
        width((20f * MainApp.resolutionScale) + "px");
    }
}
