/*
 * Horizontal row 22 × resolutionScale px high with the port label column on the left and the field
 * column on the right, each 200 scaled px wide.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class ServerPortRow extends PanelBuilder {
    ServerPanelBuilder owner;

    ServerPortRow(ServerPanelBuilder owner) {
        this.owner = owner;
        childLayoutHorizontal();
        height(22f * resolutionScale + "px");

        panel(new ServerPortLabelPanel(this));
        panel(new ServerPortFieldPanel(this));
    }
}
