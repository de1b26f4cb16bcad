/*
 * Empty centred gap between the diverse-config header and the ambient sound row, 6 pixels times
 * MainApp.resolutionScale high.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SectionSpacer6 extends PanelBuilder {
    private HelixOptionsColumn owner;

    SectionSpacer6(HelixOptionsColumn owner) {
        super();
        this.owner = owner;
        childLayoutCenter();
        height(6 * MainApp.resolutionScale + "px");
    }

}
