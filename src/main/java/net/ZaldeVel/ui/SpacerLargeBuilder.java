/*
 * Adds a 16 px gap times the resolution scale between the distance row and the horizontal zoom
 * bar; at scale 1.5 that is 24 px.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerLargeBuilder extends PanelBuilder {

    private CameraColumnBuilder parent;

    SpacerLargeBuilder(CameraColumnBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutCenter();
        this.height(16.0F * MainApp.resolutionScale + "px");
    }
}
