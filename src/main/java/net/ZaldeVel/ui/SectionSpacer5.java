/*
 * Empty centred gap between the water row and the VBar header, 6 pixels times
 * MainApp.resolutionScale, so 12 at scale 2.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SectionSpacer5 extends PanelBuilder {
    private HelixOptionsColumn owner;

    SectionSpacer5(HelixOptionsColumn owner) {
        super();
        this.owner = owner;
        childLayoutCenter();
        height(6 * MainApp.resolutionScale + "px");
    }

}
