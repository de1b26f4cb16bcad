/*
 * Right 20% of the video-smoke row, stacking a single VideoSmokeCheckbox under the id
 * "checkBoxSmokeVideoHeli".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class VideoSmokeColumn extends PanelBuilder {
    private VideoSmokeRow owner;

    VideoSmokeColumn(VideoSmokeRow owner) {
        super();
        this.owner = owner;
        width("20%");
        childLayoutVertical();
        control(new VideoSmokeCheckbox(this,
                "checkBoxSmokeVideoHeli"));
    }

}
