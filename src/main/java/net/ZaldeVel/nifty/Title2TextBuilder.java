/*
 * Builds the title that starts group 2's row: 100 by 20 scaled pixels, black, left aligned and
 * justified, in the FontManager font, showing $title2.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class Title2TextBuilder extends TextBuilder {
    private CheckGroup2PanelBuilder parent;

    Title2TextBuilder(CheckGroup2PanelBuilder parent) {
        this.parent = parent;

        this.width(100*MainApp.resolutionScale+"px");
        this.alignLeft();
        this.textHAlignLeft();
        this.height(20*MainApp.resolutionScale+"px");
        this.font(FontManager.getInstance().getFontName());
        this.color(Color.BLACK);
        this.marginLeft(10*MainApp.resolutionScale+"px");
        
        this.text("$title2");
    }
}
