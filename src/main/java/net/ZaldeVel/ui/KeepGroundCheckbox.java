/*
 * Right-aligned square checkbox whose width and height are each 20 times MainApp.resolutionScale
 * pixels. Its id comes from KeepGroundCheckboxCell, so each camera gets its own checkbox.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class KeepGroundCheckbox extends CheckboxBuilder {
    private KeepGroundCheckboxCell parent;

    KeepGroundCheckbox(KeepGroundCheckboxCell parent, String controlId) {
        super(controlId);
        this.parent = parent;

        alignRight();
        height((20 * MainApp.resolutionScale) + "px");
        width((20 * MainApp.resolutionScale) + "px");
    }
}
