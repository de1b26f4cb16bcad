/*
 * Builds a horizontal row, 22 scaled pixels high, with the label cell on the left half and a
 * control cell beside it.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SettingsRowPanelBuilder extends PanelBuilder {
    SettingsContentPanelBuilder parent;

    SettingsRowPanelBuilder(SettingsContentPanelBuilder parent) {
        super();
        this.parent = parent;
        childLayoutHorizontal();
        height(22.0F * MainApp.resolutionScale + "px");
        panel(new SettingsLabelPanelBuilder(this));
        panel(new SettingsControlPanelBuilder(this));
    }
}
