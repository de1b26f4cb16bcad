/*
 * Empty centred gap in the left column, 6 pixels times MainApp.resolutionScale high, so a scale of
 * 2 gives 12 pixels.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class BladeSpacer extends PanelBuilder {
    private PerformanceLeftColumn owner;

    BladeSpacer(PerformanceLeftColumn owner) {
        super();
        this.owner = owner;
        childLayoutCenter();
        height(6 * MainApp.resolutionScale + "px");
    }

}
