package net.ZaldeVel.playback;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Play position row in percent of the recording, starting at 0.
 */
final class PositionPanel extends PanelBuilder {

    PositionPanel(PlayPanelBuilder owner) {
        super();
        childLayoutHorizontal();
        text(RowParts.caption("position", owner.window.owner.strings.getString("position")));
        // The slider runs 0 to 100 in whole percent and starts at 0, matching the "0%" label.
        control(RowParts.slider("sliderPosition", 0, 100, 0));
        text(RowParts.value("positionZahl", "0%"));
    }
}
