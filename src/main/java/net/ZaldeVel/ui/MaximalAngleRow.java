/*
 * Horizontal row, 22 times MainApp.resolutionScale pixels high, that pairs the maximum-angle label
 * cell with its text field.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MaximalAngleRow extends PanelBuilder {
    CameraColumnBuilder parent;

    MaximalAngleRow(CameraColumnBuilder parent) {
        this.parent = parent;

        childLayoutHorizontal();
        height((22*MainApp.resolutionScale) + "px");
        panel(new MaximalAngleCell(this));
        // Appending the window's cameraIndex keeps the id distinct per camera (index 0 gives
        // cameraMaximalAngle0). The field starts with the text 50.
        control(new MaximalAngleField(this, "cameraMaximalAngle" + parent.parent.parent.parent.parent.parent.window.cameraIndex, "50"));
    }
}
