/*
 * Horizontal row 22 × resolutionScale px high holding the published-port label column and then the
 * field column, each 200 scaled px wide.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PublishedPortRow extends PanelBuilder {
    private ServerPanelBuilder owner;

    PublishedPortRow(ServerPanelBuilder owner) {
        this.owner = owner;
        childLayoutHorizontal();
        height(22f * resolutionScale + "px");

        panel(new PublishedPortLabelPanel(this));
        panel(new PublishedPortFieldPanel(this));
    }
}
