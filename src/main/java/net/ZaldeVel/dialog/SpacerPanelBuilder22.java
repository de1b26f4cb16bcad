/*
 * Builds an empty centered panel 6 pixels high at scale 1, placed between the activation bar and
 * the key row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerPanelBuilder22 extends PanelBuilder {
    private UpdateContentPanelBuilder parent;

    SpacerPanelBuilder22(UpdateContentPanelBuilder parent) {
        this.parent = parent;
        childLayoutCenter();
        height((6 * MainApp.resolutionScale) + "px");
    }
}
