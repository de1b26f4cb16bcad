/*
 * Lays out the window's content vertically: the camera tab group on top, then a spacer and the
 * button row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CameraPanelBuilder extends PanelBuilder {

    /**
     * Read by the tab group to reach the popup's width and camera index.
     */
    final CameraWindowBuilder parent;

    CameraPanelBuilder(CameraWindowBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutVertical();
        control(new CameraTabGroupBuilder(this, "cameraTabGroup"));
        panel(new ButtonSpacerPanel(this));
        panel(new ButtonRow(this));
    }
}
