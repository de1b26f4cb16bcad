/*
 * Row in the left column, horizontal and 22 scaled pixels high, holding RemoteSmokeCell at 80% and
 * RemoteSmokeColumn at 20%.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RemoteSmokeRow extends PanelBuilder {
    PerformanceLeftColumn owner;

    RemoteSmokeRow(PerformanceLeftColumn owner) {
        super();
        this.owner = owner;
        childLayoutHorizontal();
        height(22 * MainApp.resolutionScale + "px");
        panel(new RemoteSmokeCell(this));
        panel(new RemoteSmokeColumn(this));
    }

}
