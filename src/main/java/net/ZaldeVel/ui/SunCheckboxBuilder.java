/*
 * Configures a right-aligned checkbox as a square of 20 pixels times MainApp.resolutionScale, for
 * example "20.0px" at scale 1, inside its sun column.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SunCheckboxBuilder extends CheckboxBuilder {
    private SunCheckboxColumnBuilder parent;

    SunCheckboxBuilder(final SunCheckboxColumnBuilder caller, final String name) {
        super(name);
        parent = caller;
        alignRight();
        height((20f * MainApp.resolutionScale) + "px");
        width((20f * MainApp.resolutionScale) + "px");
    }
}
