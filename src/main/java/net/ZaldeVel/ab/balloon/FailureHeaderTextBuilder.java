/*
 * Produces the black, left-aligned header label of the failure-name column, 22 scaled pixels tall,
 * in the font manager's font.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class FailureHeaderTextBuilder extends TextBuilder {

    private FailureHeaderCellPanel parent;

    FailureHeaderTextBuilder(FailureHeaderCellPanel parent) {
        super();
        this.parent = parent;
        height(22.0F * MainApp.resolutionScale +"px");
        FontManager fontManager = FontManager.getInstance();
        font(fontManager.getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The label is the translator string for key failure, reached from this cell through the
        // header panel and content panel.
        text(parent.parent.screen.parent.parent.translator.getString("failure"));
    }
}
