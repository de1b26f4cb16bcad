/*
 * Builds the label that follows the first checkbox of group 0: 100 by 20 scaled pixels, left
 * aligned and left justified, black, with 10 scaled pixels of left margin.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class Text00Builder extends TextBuilder {
    private CheckGroup0PanelBuilder parent;

    Text00Builder(CheckGroup0PanelBuilder parent) {
        this.parent = parent;

        this.width(100*MainApp.resolutionScale+"px");
        this.alignLeft();
        this.textHAlignLeft();
        this.height(20*MainApp.resolutionScale+"px");
        // The font name is read from FontManager when this builder is constructed.
        this.font(FontManager.getInstance().getFontName());
        this.color(Color.BLACK);
        this.marginLeft(10*MainApp.resolutionScale+"px");
        
        this.text("$text00");
    }
}
