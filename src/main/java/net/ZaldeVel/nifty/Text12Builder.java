/*
 * Builds the label after the third checkbox of group 1: 100 by 20 scaled pixels, black, left
 * aligned and justified, in the FontManager font, showing $text12.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class Text12Builder extends TextBuilder {
    private CheckGroup1PanelBuilder parent;

    Text12Builder(CheckGroup1PanelBuilder parent) {
        this.parent = parent;

        this.width(100*MainApp.resolutionScale+"px");
        this.alignLeft();
        this.textHAlignLeft();
        this.height(20*MainApp.resolutionScale+"px");
        this.font(FontManager.getInstance().getFontName());
        this.color(Color.BLACK);
        this.marginLeft(10*MainApp.resolutionScale+"px");
        
        this.text("$text12");
    }
}
