/*
 * Horizontal row, 22 times MainApp.resolutionScale pixels high, that pairs the default-angle label
 * cell with its text field.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DefaultAngleRow extends PanelBuilder {
    CameraColumnBuilder parent;

    DefaultAngleRow(CameraColumnBuilder parent) {
        this.parent = parent;

        childLayoutHorizontal();
        height((22*MainApp.resolutionScale) + "px");
        panel(new DefaultAngleCell(this));
        // Appending the window's cameraIndex keeps the id distinct per camera (index 2 gives
        // cameraDefaultAngle2). The field starts with the text 30.
        control(new DefaultAngleField(this, "cameraDefaultAngle" + parent.parent.parent.parent.parent.parent.window.cameraIndex, "30"));
    }
}
