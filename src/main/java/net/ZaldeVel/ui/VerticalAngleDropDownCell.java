/*
 * Right-hand cell of VerticalAngleRow, 30% wide, stacking the vertical-angle drop-down.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class VerticalAngleDropDownCell extends PanelBuilder {
    private VerticalAngleRow parent;

    VerticalAngleDropDownCell(VerticalAngleRow parent) {
        this.parent = parent;

        width("30%");
        childLayoutVertical();
        // The id is dropDownVerticalViewAngle plus the window's cameraIndex, so camera 0 gives
        // dropDownVerticalViewAngle0 and ids stay unique per camera.
        control(new VerticalAngleDropDown(this, "dropDownVerticalViewAngle" + parent.parent.parent.parent.parent.parent.parent.window.cameraIndex));
    }
}
