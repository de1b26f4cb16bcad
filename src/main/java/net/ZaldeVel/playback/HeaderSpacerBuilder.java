package net.ZaldeVel.playback;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Vertical gap above the panel content, 10px times the resolution scale.
 */
final class HeaderSpacerBuilder extends PanelBuilder {

    private PlayPanelBuilder owner;  // keep in mind that this is the parent, not a predecessor!

    HeaderSpacerBuilder(PlayPanelBuilder owner) {
        super();
        this.owner = owner;
        height(10f * MainApp.resolutionScale + "px");
    }
}
