/*
 * Right-hand cell of KeepGroundRow, 20% wide, holding the keep-ground checkbox.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class KeepGroundCheckboxCell extends PanelBuilder {
    private KeepGroundRow parent;

    KeepGroundCheckboxCell(KeepGroundRow parent) {
        this.parent = parent;

        width("20%");
        childLayoutVertical();
        // The id is checkBoxKeepGroundInView plus the window's cameraIndex, so camera 1 gives
        // checkBoxKeepGroundInView1 and ids stay unique per camera.
        control(new KeepGroundCheckbox(this, "checkBoxKeepGroundInView" + parent.parent.parent.parent.parent.parent.parent.window.cameraIndex));
    }
}
