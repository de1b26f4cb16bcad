/*
 * Builds an empty centered panel 16 pixels high at scale 1, the larger gap that sits above the
 * button row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerPanelBuilder3 extends PanelBuilder {
    private UpdateContentPanelBuilder parent;

    SpacerPanelBuilder3(UpdateContentPanelBuilder parent) {
        this.parent = parent;
        childLayoutCenter();
        height((16 * MainApp.resolutionScale) + "px");
    }
}
