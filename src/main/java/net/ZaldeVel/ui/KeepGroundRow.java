/*
 * Horizontal row, 22 times MainApp.resolutionScale pixels high, that places the keep-ground label
 * cell (80%) and the checkbox cell (20%) side by side.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class KeepGroundRow extends PanelBuilder {
    final ViewSettingsColumn parent;

    KeepGroundRow(ViewSettingsColumn parent) {
        this.parent = parent;

        childLayoutHorizontal();
        height((22*MainApp.resolutionScale) + "px");
        panel(new KeepGroundCell(this));
        panel(new KeepGroundCheckboxCell(this));
    }
}
