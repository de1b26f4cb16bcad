/*
 * Horizontal row, 22 times MainApp.resolutionScale pixels high, that pairs the minimum-angle label
 * cell with its text field.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MinimalAngleRow extends PanelBuilder {
    CameraColumnBuilder parent;

    MinimalAngleRow(CameraColumnBuilder parent) {
        this.parent = parent;

        childLayoutHorizontal();
        height((22*MainApp.resolutionScale) + "px");
        panel(new MinimalAngleCell(this));
        // Appending the window's cameraIndex keeps the id distinct per camera (index 1 gives
        // cameraMinimalAngle1). The field starts with the text 10.
        control(new MinimalAngleField(this, "cameraMinimalAngle" + parent.parent.parent.parent.parent.parent.window.cameraIndex, "10"));
    }
}
