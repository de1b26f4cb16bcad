/*
 * Builds an empty centered panel 6 pixels high at scale 1, used as the gap above the title row's
 * following bar.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerPanelBuilder2 extends PanelBuilder {
    private UpdateContentPanelBuilder parent;

    SpacerPanelBuilder2(UpdateContentPanelBuilder parent) {
        this.parent = parent;
        childLayoutCenter();
        height((6 * MainApp.resolutionScale) + "px");
    }
}
