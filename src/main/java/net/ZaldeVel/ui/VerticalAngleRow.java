/*
 * Horizontal row, 22 times MainApp.resolutionScale pixels high, that places the adaptive label
 * cell (70%) and the drop-down cell (30%) side by side.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class VerticalAngleRow extends PanelBuilder {
    final ViewSettingsColumn parent;

    VerticalAngleRow(ViewSettingsColumn parent) {
        this.parent = parent;

        childLayoutHorizontal();
        height((22*MainApp.resolutionScale) + "px");
        panel(new VerticalAngleCell(this));
        panel(new VerticalAngleDropDownCell(this));
    }
}
