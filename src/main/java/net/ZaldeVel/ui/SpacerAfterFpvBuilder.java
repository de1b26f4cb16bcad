/*
 * Adds a 6 px gap times the resolution scale below the FPV on/off row; at scale 1.5 the gap is 9
 * px.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerAfterFpvBuilder extends PanelBuilder {
    private CameraColumnBuilder parent;

    SpacerAfterFpvBuilder(CameraColumnBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutCenter();
        this.height(6.0F * MainApp.resolutionScale + "px");
    }
}
