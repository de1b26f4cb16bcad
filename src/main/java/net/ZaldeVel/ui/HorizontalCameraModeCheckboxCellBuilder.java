/*
 * Puts the horizontal camera mode checkbox in the right 20% of its row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HorizontalCameraModeCheckboxCellBuilder extends PanelBuilder {
    private HorizontalCameraModeRowBuilder parent;

    HorizontalCameraModeCheckboxCellBuilder(HorizontalCameraModeRowBuilder parent) {
        super();
        this.parent = parent;
        this.width("20%");
        this.childLayoutVertical();
        // The id ends in the tab's camera index, found seven parents up, so the checkboxes on the
        // three tabs never share an id.
        control(new HorizontalCameraModeCheckboxBuilder(this, "checkBoxHorizontalCameraMode" + parent.parent.parent.parent.parent.parent.parent.window.cameraIndex));
    }
}
