package net.ZaldeVel.playback;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Vertical gap between rows, 10px times the resolution scale.
 */
final class SpeedSpacerPanel extends PanelBuilder {

    SpeedSpacerPanel(PlayPanelBuilder owner) {
        super();
        // 10 px at scale 1, 15 px at scale 1.5.
        height(10f * MainApp.resolutionScale + "px");
    }
}
