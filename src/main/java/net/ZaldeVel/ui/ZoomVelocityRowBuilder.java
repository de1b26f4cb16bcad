/*
 * Builds the angular velocity row: an 80% label cell followed by a 20% text field, laid out
 * horizontally and 22 px high at scale 1.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ZoomVelocityRowBuilder extends PanelBuilder {
    CameraColumnBuilder parent;

    ZoomVelocityRowBuilder(CameraColumnBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutHorizontal();
        this.height(22.0F * MainApp.resolutionScale + "px");
        panel(new ZoomVelocityLabelCellBuilder(this));
        // Six parents up is the popup; its camera index makes the field's id unique per tab, and
        // the field starts with the text "30".
        control(new ZoomVelocityFieldBuilder(this, "cameraHorizontalZoomMaximalAngularVelocity" + parent.parent.parent.parent.parent.parent.window.cameraIndex, "30"));
    }
}
