/*
 * Builds a black, left-aligned text label, 100 by 20 pixels times the resolution scale, that shows
 * the localized "recorderLeft" string reached through the owning panel's play panel, window and
 * its owner's strings.
 */
package net.ZaldeVel.playback;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class LeftLabelBuilder extends TextBuilder {

    private LeftPanel owner;  // keep in mind that this is the parent, not a predecessor!

    LeftLabelBuilder(LeftPanel owner, String id) {
        super(id);
        this.owner = owner;

        textHAlignLeft();
        alignLeft();

        // The size is a string built from a float, so a resolution scale of 1.5 gives "30.0px".
        height(20f * MainApp.resolutionScale + "px");
        width(100f * MainApp.resolutionScale + "px");

        font(FontManager.getInstance().getFontName());
        color(Color.BLACK);
        text(owner.playPanel.window.owner.strings.get("recorderLeft"));
    }
}
