/*
 * Builds the time constant row: a label panel followed by a number field, laid out horizontally
 * and 22 px high at scale 1.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ZoomTimeConstantRowBuilder extends PanelBuilder {
    CameraColumnBuilder parent;

    ZoomTimeConstantRowBuilder(CameraColumnBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutHorizontal();
        this.height(22.0F * MainApp.resolutionScale + "px");
        panel(new ZoomTimeConstantRow(this));
        // Six parent hops reach the popup; adding the camera index to the field's id keeps each
        // tab's field distinct.
        control(new PositiveNumberField(this, "cameraHorizontalZoomTimeConstant" + parent.parent.parent.parent.parent.parent.window.cameraIndex, "30"));
    }
}
