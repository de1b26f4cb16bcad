package net.ZaldeVel.playback;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * One horizontal row holding the left range caption, slider and percent value.
 */
final class LeftPanel extends PanelBuilder {

    PlayPanelBuilder playPanel;

    LeftPanel(PlayPanelBuilder playPanel) {
        super();
        this.playPanel = playPanel;
        // The children go left to right: caption, slider, then the percent value.
        childLayoutHorizontal();
        text(new LeftLabelBuilder(this, "left"));
        control(new LeftSliderBuilder(this, "sliderLeft", false));
        text(new PercentLabelBuilder(this, "leftZahl"));
    }
}
