/*
 * Builds the distance row: a label cell and a dropdown cell side by side, 22 px high at scale 1
 * and 33 px at scale 1.5.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class DistanceRowBuilder extends PanelBuilder {

    /**
     * The cells read this link to reach the popup.
     */
    final CameraColumnBuilder parent;

    DistanceRowBuilder(CameraColumnBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutHorizontal();
        this.height(22.0F * MainApp.resolutionScale + "px");
        panel(new DistanceLabelCellBuilder(this));
        panel(new DistanceDropdownCellBuilder(this));
    }
}
