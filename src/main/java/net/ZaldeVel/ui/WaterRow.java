/*
 * Horizontal row 22 scaled pixels high splitting into WaterCell at 60% and WaterColumn at 40%,
 * which together fill the width.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class WaterRow extends PanelBuilder {
    HelixOptionsColumn owner;

    WaterRow(HelixOptionsColumn owner) {
        super();
        this.owner = owner;
        childLayoutHorizontal();
        height(22 * MainApp.resolutionScale + "px");
        panel(new WaterCell(this));
        panel(new WaterColumn(this));
    }

}
