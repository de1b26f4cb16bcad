/*
 * Builds a horizontal row, 22 scaled pixels tall, that places the height label panel and the
 * height drop-down panel side by side, each 50% wide.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HeightRow extends PanelBuilder {
    HelixBarBodyPanel owner;

    HeightRow(HelixBarBodyPanel parent) {
        // Set before the child panels are built, because their constructors follow this field.
        owner = parent;
        childLayoutHorizontal();
        height(22f * MainApp.resolutionScale + "px");
        panel(new HeightLabelPanel(this));
        panel(new HeightDropDownPanel(this));
    }
}
