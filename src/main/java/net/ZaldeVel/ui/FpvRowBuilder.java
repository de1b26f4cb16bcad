/*
 * Builds the FPV row: an 80% label cell and a 20% checkbox cell side by side, 22 px high times the
 * resolution scale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class FpvRowBuilder extends PanelBuilder {

    final CameraColumnBuilder parent;

    FpvRowBuilder(CameraColumnBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutHorizontal();
        this.height(22.0F * MainApp.resolutionScale + "px");
        panel(new FpvLabelCellBuilder(this));
        panel(new FpvCheckboxCellBuilder(this));
    }
}
