/*
 * Empty centred panel 6 pixels times MainApp.resolutionScale high, giving a 12-pixel gap at scale
 * 2 in the left column.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RemoteSmokeSpacer extends PanelBuilder {
    private PerformanceLeftColumn owner;

    RemoteSmokeSpacer(PerformanceLeftColumn owner) {
        super();
        this.owner = owner;
        childLayoutCenter();
        height(6 * MainApp.resolutionScale + "px");
    }

}
