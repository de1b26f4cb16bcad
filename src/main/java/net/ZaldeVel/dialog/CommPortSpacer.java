/*
 * Empty panel with no children, giving a vertical gap 6 × resolutionScale px high, which is
 * "12.0px" at scale 2.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class CommPortSpacer extends PanelBuilder {
    private ServerPanelBuilder owner;

    CommPortSpacer(ServerPanelBuilder owner) {
        this.owner = owner;
        childLayoutCenter();
        height(6f * resolutionScale + "px");
    }
}
