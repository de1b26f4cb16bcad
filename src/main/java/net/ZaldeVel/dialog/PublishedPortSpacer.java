/*
 * Empty panel with no children whose only size is a height of 6 × resolutionScale px, so a scale
 * of 2 gives "12.0px".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PublishedPortSpacer extends PanelBuilder {
    private ServerPanelBuilder owner;

    PublishedPortSpacer(ServerPanelBuilder owner) {
        this.owner = owner;
        childLayoutCenter();
        height(6f * resolutionScale + "px");
    }
}
