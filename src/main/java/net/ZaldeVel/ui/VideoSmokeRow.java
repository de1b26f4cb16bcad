/*
 * Row in the left column, horizontal and 22 scaled pixels high, holding VideoSmokeCell at 80% and
 * VideoSmokeColumn at 20%.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class VideoSmokeRow extends PanelBuilder {
    PerformanceLeftColumn owner;

    VideoSmokeRow(PerformanceLeftColumn owner) {
        super();
        this.owner = owner;
        childLayoutHorizontal();
        height(22 * MainApp.resolutionScale + "px");
        panel(new VideoSmokeCell(this));
        panel(new VideoSmokeColumn(this));
    }

}
