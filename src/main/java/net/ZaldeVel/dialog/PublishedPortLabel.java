/*
 * Builds the black, left-aligned published-port label, 22 × resolutionScale px high; its text is a
 * fixed English string rather than a translator lookup, so it is the same in every language.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PublishedPortLabel extends TextBuilder {
    private PublishedPortLabelPanel owner;

    PublishedPortLabel(PublishedPortLabelPanel owner) {
        this.owner = owner;
        height(22f * resolutionScale + "px");
        font(net.ZaldeVel.nifty.FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        text("Published port (optional)");
    }
}
