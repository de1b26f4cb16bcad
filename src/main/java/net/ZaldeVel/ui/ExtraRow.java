/*
 * Horizontal row 22 pixels times the resolution scale high, pairing the 80% ExtraCell with a
 * VBarTouchPanel to its right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ExtraRow extends PanelBuilder {
    HelixOptionsColumn owner;

    ExtraRow(HelixOptionsColumn owner) {
        super();
        this.owner = owner;
        childLayoutHorizontal();
        height(22 * MainApp.resolutionScale + "px");
        panel(new ExtraCell(this));
        panel(new VBarTouchPanel(this));
    }

}
