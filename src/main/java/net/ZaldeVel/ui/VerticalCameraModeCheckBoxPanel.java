/*
 * Places the checkbox with id checkBoxVerticalCameraMode plus cameraIndex inside a vertical panel
 * that takes the last 20% of VerticalCameraModeRow.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class VerticalCameraModeCheckBoxPanel extends PanelBuilder{
    private VerticalCameraModeRow parent;

    VerticalCameraModeCheckBoxPanel(final VerticalCameraModeRow parent0){
        parent = parent0;

        width("20%");
        childLayoutVertical();

        control(new VerticalCameraModeCheckBox(this, "checkBoxVerticalCameraMode" +
                parent.settings.parent.parent.parent.parent.parent.window.cameraIndex));
    }
}
