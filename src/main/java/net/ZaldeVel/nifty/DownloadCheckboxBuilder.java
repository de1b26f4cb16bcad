/*
 * Builds the download checkbox of a download row, a square of 20 units padded 10 units on each
 * side, all scaled by resolutionScale.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DownloadCheckboxBuilder extends CheckboxBuilder {

    private DownloadCheckboxCellBuilder parent;

    DownloadCheckboxBuilder(DownloadCheckboxCellBuilder parent, String id) {
        super(id);
        this.parent = parent;

        paddingLeft((10f) * MainApp.resolutionScale + "px");
        paddingRight((10f) * MainApp.resolutionScale + "px");
        alignLeft();
        // With focusable(false) the checkbox never takes keyboard focus.
        focusable(false);
        height((20f) * MainApp.resolutionScale + "px");
        width((20f) * MainApp.resolutionScale + "px");
    }
}
