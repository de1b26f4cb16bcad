/*
 * Horizontal row, 22 pixels times resolutionScale tall, with a ReplaySettingsRowBuilder label cell
 * on the left and a CheckBoxPanelBuilder on the right. Both are built with this row as their
 * parent.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SettingsRowBuilder extends PanelBuilder {
    PromenadeOptionsPanelBuilder parent;

    SettingsRowBuilder(final PromenadeOptionsPanelBuilder mainBuilder) {
        super();
        parent = mainBuilder;

        childLayoutHorizontal();
        height("" + (22 * resolutionScale) + "px");
        panel(new ReplaySettingsRowBuilder(this));
        panel(new CheckBoxPanelBuilder(this));
    }
}
