/*
 * Builds the black, left-aligned $mode label of a server row, 20 scaled units tall, which fills
 * its cell and keeps a margin of 4 scaled units on each side.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class ModeTextBuilder extends TextBuilder {

    private ModeCellPanelBuilder parent;

    ModeTextBuilder(ModeCellPanelBuilder parent) {
        this.parent = parent;

        width("100%");
        alignLeft();
        textHAlignLeft();
        height((20f) * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        marginLeft((4f) * MainApp.resolutionScale + "px");
        marginRight((4f) * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        // $mode is a placeholder that Nifty fills from the parameters of each row control.
        text("$mode");
    }
}
