/*
 * Holds the horizontal camera mode label in the left 80% of its row. Its padding is 10 px per side
 * times the resolution scale, so 15 px each at scale 1.5.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class HorizontalCameraModeLabelCellBuilder extends PanelBuilder {
    HorizontalCameraModeRowBuilder parent;

    HorizontalCameraModeLabelCellBuilder(HorizontalCameraModeRowBuilder parent) {
        super();
        this.parent = parent;
        this.width("80%");
        this.childLayoutHorizontal();
        this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
        this.paddingRight(10.0F * MainApp.resolutionScale + "px");
        text(new HorizontalCameraModeLabelBuilder(this));
    }
}
