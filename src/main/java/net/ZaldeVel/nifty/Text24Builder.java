/*
 * Builds the label after the fifth checkbox of group 2: 100 by 20 scaled pixels, left aligned,
 * black, 10 scaled pixels of left margin, text from $text24.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class Text24Builder extends TextBuilder {
    private CheckGroup2PanelBuilder parent;

    Text24Builder(CheckGroup2PanelBuilder parent) {
        this.parent = parent;

        this.width(100*MainApp.resolutionScale+"px");
        this.alignLeft();
        this.textHAlignLeft();
        this.height(20*MainApp.resolutionScale+"px");
        // Read from FontManager once, at construction.
        this.font(FontManager.getInstance().getFontName());
        this.color(Color.BLACK);
        this.marginLeft(10*MainApp.resolutionScale+"px");
        
        this.text("$text24");
    }
}
