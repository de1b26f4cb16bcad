/*
 * Lays out one horizontal row 22 × resolutionScale px high: the label column first, then the
 * checkbox column, each 200 scaled px wide.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class AllowChangeRow extends PanelBuilder {
    ServerPanelBuilder owner;

    AllowChangeRow(ServerPanelBuilder owner) {
        this.owner = owner;
        childLayoutHorizontal();
        height(22f * resolutionScale + "px");

        panel(new AllowChangeLabelPanel(this));
        panel(new AllowChangeCheckboxPanel(this));
    }
}
