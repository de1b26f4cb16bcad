/*
 * Horizontal row 22 × resolutionScale px high with the session label column first and the name
 * field column second, each 200 scaled px wide.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class SessionRow extends PanelBuilder {
    ServerPanelBuilder owner;

    SessionRow(ServerPanelBuilder owner) {
        this.owner = owner;
        childLayoutHorizontal();
        height(22f * resolutionScale + "px");

        panel(new SessionLabelPanel(this));
        panel(new SessionFieldPanel(this));
    }
}
