/*
 * Horizontal row 22 × resolutionScale px high: the port label column on the left and the field
 * column on the right, each 200 scaled px wide.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class CommPortRow extends PanelBuilder {
    ServerPanelBuilder owner;

    CommPortRow(ServerPanelBuilder owner) {
        this.owner = owner;
        childLayoutHorizontal();
        height(22f * resolutionScale + "px");

        panel(new CommPortLabelPanel(this));
        panel(new CommPortFieldPanel(this));
    }
}
