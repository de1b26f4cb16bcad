/*
 * Builds the label for the third checkbox of group 0: 100 by 20 scaled pixels, black, left
 * aligned, in the font FontManager names at construction time, showing $text02.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class Text02Builder extends TextBuilder {
    private CheckGroup0PanelBuilder parent;

    Text02Builder(CheckGroup0PanelBuilder parent) {
        this.parent = parent;

        this.width(100*MainApp.resolutionScale+"px");
        this.alignLeft();
        this.textHAlignLeft();
        this.height(20*MainApp.resolutionScale+"px");
        this.font(FontManager.getInstance().getFontName());
        this.color(Color.BLACK);
        this.marginLeft(10*MainApp.resolutionScale+"px");
        
        this.text("$text02");
    }
}
