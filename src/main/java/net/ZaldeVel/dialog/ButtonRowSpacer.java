/*
 * Empty panel with no children, giving a vertical gap of 16 × resolutionScale px; at scale 2 the
 * height string is "32.0px".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class ButtonRowSpacer extends PanelBuilder {
    private ServerPanelBuilder owner;

    ButtonRowSpacer(ServerPanelBuilder owner) {
        this.owner = owner;
        childLayoutCenter();
        height(16f * resolutionScale + "px");
    }
}
