/*
 * Left 80% of the video-smoke row, horizontal with 10 scaled pixels of padding on both sides,
 * holding VideoSmokeLabel beside the 20% checkbox column.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class VideoSmokeCell extends PanelBuilder {
    VideoSmokeRow owner;

    VideoSmokeCell(VideoSmokeRow owner) {
        super();
        this.owner = owner;
        width("80%");
        childLayoutHorizontal();
        paddingLeft(10 * MainApp.resolutionScale + "px");
        paddingRight(10 * MainApp.resolutionScale + "px");
        text(new VideoSmokeLabel(this));
    }

}
