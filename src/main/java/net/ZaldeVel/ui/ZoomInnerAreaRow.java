/*
 * Horizontal row, 22 times MainApp.resolutionScale pixels high, that pairs the inner-area label
 * cell with its text field.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ZoomInnerAreaRow extends PanelBuilder {
    CameraColumnBuilder parent;

    ZoomInnerAreaRow(CameraColumnBuilder parent) {
        this.parent = parent;

        childLayoutHorizontal();
        height((22*MainApp.resolutionScale) + "px");
        panel(new ZoomInnerAreaCell(this));
        // Appending the window's cameraIndex gives one id per camera (index 2 gives
        // cameraHorizontalZoomInnerArea2). The field starts with the text 30.
        control(new ZoomInnerAreaField(this, "cameraHorizontalZoomInnerArea" + parent.parent.parent.parent.parent.parent.window.cameraIndex, "30"));
    }
}
