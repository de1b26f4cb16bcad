package net.ZaldeVel.playback;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Vertical gap below the panel content, 10px times the resolution scale.
 */
final class FooterSpacerBuilder extends PanelBuilder {

    private PlayPanelBuilder owner;  // keep in mind that this is the parent, not a predecessor!

    FooterSpacerBuilder(PlayPanelBuilder owner) {
        super();
        this.owner = owner;
        height(10f * MainApp.resolutionScale + "px");
    }
}
