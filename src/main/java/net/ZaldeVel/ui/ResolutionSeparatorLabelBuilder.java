/*
 * Draws the fixed text " x " centered in black, 22 scaled pixels tall, so the two fields read as
 * width by height. This text is literal and not looked up by key.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class ResolutionSeparatorLabelBuilder extends TextBuilder {
    private ResolutionSeparatorBuilder parent;

    ResolutionSeparatorLabelBuilder(final ResolutionSeparatorBuilder caller) {
        parent = caller;
        height((22f * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        alignCenter();
        color(Color.BLACK);
        text(" x ");
    }
}
