/*
 * Empty panel with no children, giving a 6 × resolutionScale px vertical gap, so "12.0px" at scale
 * 2.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class InternetSpacer extends PanelBuilder {
    private ServerPanelBuilder owner;

    InternetSpacer(ServerPanelBuilder owner) {
        this.owner = owner;
        childLayoutCenter();
        height(6f * resolutionScale + "px");
    }
}
