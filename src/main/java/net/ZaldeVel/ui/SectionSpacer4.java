/*
 * Empty centred gap between the start window row and the water row, 6 pixels times
 * MainApp.resolutionScale, so 12 at scale 2.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SectionSpacer4 extends PanelBuilder {
    private HelixOptionsColumn owner;

    SectionSpacer4(HelixOptionsColumn owner) {
        super();
        this.owner = owner;
        childLayoutCenter();
        height(6 * MainApp.resolutionScale + "px");
    }

}
