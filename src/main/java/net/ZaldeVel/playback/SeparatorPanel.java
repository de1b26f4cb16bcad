package net.ZaldeVel.playback;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Vertical gap between rows, 6px times the resolution scale.
 */
final class SeparatorPanel extends PanelBuilder {

    SeparatorPanel(PlayPanelBuilder owner) {
        super();
        // 6 px at scale 1, 9 px at scale 1.5.
        height(6f * MainApp.resolutionScale + "px");
    }
}
