/*
 * Builds an empty centered panel 6 pixels high at scale 1, placed between the registration bar and
 * the title row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerPanelBuilder6 extends PanelBuilder {
    private UpdateContentPanelBuilder parent;

    SpacerPanelBuilder6(UpdateContentPanelBuilder parent) {
        this.parent = parent;
        childLayoutCenter();
        height((6 * MainApp.resolutionScale) + "px");
    }
}
