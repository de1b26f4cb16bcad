/*
 * Empty panel with no children whose only size is a height of 6 × resolutionScale px, giving
 * "12.0px" at scale 2.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class SessionSpacer extends PanelBuilder {
    private ServerPanelBuilder owner;

    SessionSpacer(ServerPanelBuilder owner) {
        this.owner = owner;
        childLayoutCenter();
        height(6f * resolutionScale + "px");
    }
}
