/*
 * Horizontal row 22 scaled pixels high that splits into SkyBoxCell at 80% and SkyBoxColumn at 20%.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SkyBoxRow extends PanelBuilder {
    HelixOptionsColumn owner;

    SkyBoxRow(HelixOptionsColumn owner) {
        super();
        this.owner = owner;
        childLayoutHorizontal();
        height(22 * MainApp.resolutionScale + "px");
        panel(new SkyBoxCell(this));
        panel(new SkyBoxColumn(this));
    }

}
