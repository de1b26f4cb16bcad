/*
 * Wraps the zoomSoftCameraMode caption in a horizontal panel taking 80% of VerticalCameraModeRow,
 * padded by 10px times resolutionScale on each side.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class VerticalCameraModeLabelPanel extends PanelBuilder {
    VerticalCameraModeRow parent;

    VerticalCameraModeLabelPanel(final VerticalCameraModeRow parent0){
        parent = parent0;

        width("80%");
        childLayoutHorizontal();
        paddingLeft(10.0f * MainApp.resolutionScale + "px");
        paddingRight(10.0f * MainApp.resolutionScale + "px");

        text(new VerticalCameraModeLabel(this));
    }
}
