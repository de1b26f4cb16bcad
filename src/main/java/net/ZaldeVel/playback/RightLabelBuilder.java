/*
 * Builds a black, left-aligned text label, 100 by 20 pixels times the resolution scale, showing
 * the localized "recorderRight" string.
 */
package net.ZaldeVel.playback;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RightLabelBuilder extends TextBuilder {

    private RightPanelBuilder owner;  // keep in mind that this is the parent, not a predecessor!

    RightLabelBuilder(RightPanelBuilder owner, String id) {
        super(id);
        this.owner = owner;

        textHAlignLeft();
        alignLeft();

        height(20f * MainApp.resolutionScale + "px");
        width(100f * MainApp.resolutionScale + "px");

        font(FontManager.getInstance().getFontName());
        color(Color.BLACK);
        // The string table is reached from this panel's PlayPanelBuilder owner, then its window,
        // then that window's owner.
        text(owner.owner.window.owner.strings.get("recorderRight"));
    }
}
