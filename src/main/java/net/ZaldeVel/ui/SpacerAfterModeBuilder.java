/*
 * Adds a 6 px gap times the resolution scale below the FPV mode row, above the distance row; at
 * scale 1 the gap is 6 px.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerAfterModeBuilder extends PanelBuilder {
    private CameraColumnBuilder parent;

    SpacerAfterModeBuilder(CameraColumnBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutCenter();
        this.height(6.0F * MainApp.resolutionScale + "px");
    }
}
