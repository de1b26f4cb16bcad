/*
 * Builds the black, left-aligned $private label of a server row, 20 scaled units tall, which fills
 * its cell.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class PrivateTextBuilder extends TextBuilder {

    private PrivateCellPanelBuilder parent;

    PrivateTextBuilder(PrivateCellPanelBuilder parent) {
        this.parent = parent;

        width("100%");
        alignLeft();
        textHAlignLeft();
        height((20f) * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        // Only a left margin is set here, unlike the other labels of the row, so the text may run
        // up to the row's right edge.
        marginLeft((4f) * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        text("$private");
    }
}
