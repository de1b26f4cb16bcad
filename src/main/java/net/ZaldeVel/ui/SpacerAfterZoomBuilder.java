/*
 * Adds a 6 px gap times the resolution scale below the view angle bar; only tabs 1 and 2 have this
 * gap.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerAfterZoomBuilder extends PanelBuilder {
    private CameraColumnBuilder parent;

    SpacerAfterZoomBuilder(CameraColumnBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutCenter();
        this.height(6.0F * MainApp.resolutionScale + "px");
    }
}
