/*
 * Builds the play speed row from the RowParts caption, slider and value readout.
 */
package net.ZaldeVel.playback;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Play speed row: level -2000..2000 (25% to 400%, see VideoManager.setSpeed), starting at 100%.
 */
final class SpeedPanel extends PanelBuilder {

    SpeedPanel(PlayPanelBuilder owner) {
        super();
        childLayoutHorizontal();
        text(RowParts.caption("speed", owner.window.owner.strings.getString("playSpeed")));
        // Starts at 0, the middle of the range, which matches the 100% readout.
        control(RowParts.slider("sliderSpeed", -2000, 2000, 0));
        text(RowParts.value("speedZahl", "100%"));
    }
}
