/*
 * Builds the group that holds one tab per camera and sets its width to the window width less a
 * scaled 20 px margin.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.tabs.builder.TabGroupBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CameraTabGroupBuilder extends TabGroupBuilder {
    CameraPanelBuilder parent;

    CameraTabGroupBuilder(CameraPanelBuilder parent, String id) {
        super(id);
        this.parent = parent;
        // Width 600 at scale 1.5 gives 600 - 30, written "570.0px" because the result is a float.
        this.width(parent.parent.window.width - 20.0F * MainApp.resolutionScale + "px");
        // The last of the three tabs is the VR camera
        for (parent.parent.window.cameraIndex = 1; parent.parent.window.cameraIndex <= 3; parent.parent.window.cameraIndex++) {
            String tabName;
            if (parent.parent.window.cameraIndex < 3) {
                tabName = "Camera " + parent.parent.window.cameraIndex;
            } else {
                tabName = "Camera VR";
            }
            control(new CameraTabBuilder(this, tabName));
        }
    }
}
