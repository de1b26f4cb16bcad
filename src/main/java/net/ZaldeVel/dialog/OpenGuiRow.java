/*
 * Horizontal row 22 × resolutionScale px high with the open-GUI label column first and the
 * checkbox column second, each 200 scaled px wide.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class OpenGuiRow extends PanelBuilder {
    ServerPanelBuilder owner;

    OpenGuiRow(ServerPanelBuilder owner) {
        this.owner = owner;
        childLayoutHorizontal();
        height(22f * resolutionScale + "px");

        panel(new OpenGuiLabelPanel(this));
        panel(new OpenGuiCheckboxPanel(this));
    }
}
