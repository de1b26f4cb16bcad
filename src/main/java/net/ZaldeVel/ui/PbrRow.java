/*
 * Horizontal row 22 scaled pixels high, split into PbrCell at 80% and PbrColumn at 20%, which
 * together fill its width.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PbrRow extends PanelBuilder {
    HelixOptionsColumn owner;

    PbrRow(HelixOptionsColumn owner) {
        super();
        this.owner = owner;
        childLayoutHorizontal();
        height(22 * MainApp.resolutionScale + "px");
        panel(new PbrCell(this));
        panel(new PbrColumn(this));
    }

}
