/*
 * Builds the title that opens group 0's row: 100 by 20 scaled pixels, left aligned, black, with 10
 * scaled pixels of left margin and text from $title0.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class Title0TextBuilder extends TextBuilder {
    private CheckGroup0PanelBuilder parent;

    Title0TextBuilder(CheckGroup0PanelBuilder parent) {
        this.parent = parent;

        this.width(100*MainApp.resolutionScale+"px");
        this.alignLeft();
        this.textHAlignLeft();
        this.height(20*MainApp.resolutionScale+"px");
        // The font name is read from FontManager when this builder is constructed.
        this.font(FontManager.getInstance().getFontName());
        this.color(Color.BLACK);
        this.marginLeft(10*MainApp.resolutionScale+"px");
        
        this.text("$title0");
    }
}
