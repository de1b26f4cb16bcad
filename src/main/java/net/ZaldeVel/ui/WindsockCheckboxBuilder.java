/*
 * Configures a right-aligned checkbox as a square of 20 pixels times MainApp.resolutionScale, so
 * at scale 2 both sides are "40.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class WindsockCheckboxBuilder extends CheckboxBuilder {
    private WindsockCheckboxColumnBuilder parent;

    WindsockCheckboxBuilder(final WindsockCheckboxColumnBuilder caller, final String name) {
        super(name);
        parent = caller;
        alignRight();
        height((20f * MainApp.resolutionScale) + "px");
        width((20f * MainApp.resolutionScale) + "px");
    }
}
