/*
 * Builds the ignore checkbox of a download row, a square of 20 units padded 10 units on each side,
 * all scaled by resolutionScale, set up the same way as the download and favourite checkboxes.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class IgnoreCheckboxBuilder extends CheckboxBuilder {

    private IgnoreCellBuilder parent;

    IgnoreCheckboxBuilder(IgnoreCellBuilder parent, String id) {
        super(id);
        this.parent = parent;

        paddingLeft((10f) * MainApp.resolutionScale + "px");
        paddingRight((10f) * MainApp.resolutionScale + "px");
        // With focusable(false) the checkbox never takes keyboard focus.
        focusable(false);
        alignLeft();
        height((20f) * MainApp.resolutionScale + "px");
        width((20f) * MainApp.resolutionScale + "px");
    }
}
