/*
 * Builds the FPV mode row: a 40% label cell and a 60% dropdown cell side by side, 22 px high times
 * the resolution scale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class FpvModeRowBuilder extends PanelBuilder {

    /**
     * The cells follow this link upward to reach the popup.
     */
    final CameraColumnBuilder parent;

    FpvModeRowBuilder(CameraColumnBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutHorizontal();
        this.height(22.0F * MainApp.resolutionScale + "px");
        panel(new FpvModeLabelCellBuilder(this));
        panel(new FpvModeDropdownCellBuilder(this));
    }
}
