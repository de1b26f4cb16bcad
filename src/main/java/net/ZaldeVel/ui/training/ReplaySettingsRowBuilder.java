/*
 * Left half of a settings row. It is a 50%-wide horizontal panel with padding of 10 pixels times
 * resolutionScale on each side, and it holds an NpOnlyHeightLabel text built with this panel as
 * parent.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ReplaySettingsRowBuilder extends PanelBuilder {
    SettingsRowBuilder parent;

    ReplaySettingsRowBuilder(final SettingsRowBuilder parentBuilder) {
        super();
        parent = parentBuilder;

        width("50%");
        childLayoutHorizontal();

        // LEFT CELL
        paddingLeft("" + (10 * resolutionScale) + "px");
        paddingRight("" + (10 * resolutionScale) + "px");
        // label
        text(new NpOnlyHeightLabel(this));
    }
}
