/*
 * Builds a black text label, 50 by 20 pixels times the resolution scale, that starts out reading
 * "100%". The element sits at the left of its parent, and its text is right-aligned.
 */
package net.ZaldeVel.playback;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RightValueLabelBuilder extends TextBuilder {

    private RightPanelBuilder owner;  // keep in mind that this is the parent, not a predecessor!

    RightValueLabelBuilder(RightPanelBuilder owner, String id) {
        super(id);
        this.owner = owner;

        textHAlignRight();
        alignLeft();

        height(20f * MainApp.resolutionScale + "px");
        width(50f * MainApp.resolutionScale + "px");

        font(FontManager.getInstance().getFontName());
        color(Color.BLACK);
        text("100%");
    }
}
