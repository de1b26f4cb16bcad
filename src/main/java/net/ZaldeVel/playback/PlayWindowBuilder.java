/*
 * Configures the Nifty window that holds the playback controls: not focusable, hidden instead of
 * removed when closed, placed at 10 and 100 pixels scaled by the resolution factor, and sized from
 * the owning popup.
 */
package net.ZaldeVel.playback;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PlayWindowBuilder extends WindowBuilder {

    PlaybackPopup owner;

    PlayWindowBuilder(PlaybackPopup owner, final String id, final String title) {
        super(id, title);

        this.owner = owner;

        set( "revert", "false" );
        set( "drop", "false" );
        set( "hideOnClose", "true" );
        focusable(false);

        // With a resolution scale of 1.5, the window sits at 15px, 150px.
        x((10.0f * MainApp.resolutionScale) + "px");
        y((100.0f * MainApp.resolutionScale) + "px");
        width(owner.width + "px");
        height(owner.height + "px");

        panel(new PlayPanelBuilder(this));
    }
}
