/*
 * Empty centred gap between the PBR row and the start window row, 6 pixels times
 * MainApp.resolutionScale, so 12 at scale 2.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SectionSpacer3 extends PanelBuilder {
    private HelixOptionsColumn owner;

    SectionSpacer3(HelixOptionsColumn owner) {
        super();
        this.owner = owner;
        childLayoutCenter();
        height(6 * MainApp.resolutionScale + "px");
    }

}
