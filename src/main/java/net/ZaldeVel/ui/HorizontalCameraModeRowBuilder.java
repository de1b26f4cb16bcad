/*
 * Builds the horizontal camera mode row: an 80% label cell beside a 20% checkbox cell, 22 px high
 * at scale 1.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class HorizontalCameraModeRowBuilder extends PanelBuilder {

    /**
     * The cells climb through this link to the popup.
     */
    final CameraColumnBuilder parent;

    HorizontalCameraModeRowBuilder(CameraColumnBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutHorizontal();
        this.height(22.0F * MainApp.resolutionScale + "px");
        panel(new HorizontalCameraModeLabelCellBuilder(this));
        panel(new HorizontalCameraModeCheckboxCellBuilder(this));
    }
}
