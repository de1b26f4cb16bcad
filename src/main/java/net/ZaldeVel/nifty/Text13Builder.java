/*
 * Builds the label for the fourth checkbox of group 1, 100 scaled pixels wide and black.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class Text13Builder extends TextBuilder {
    private CheckGroup1PanelBuilder parent;

    Text13Builder(CheckGroup1PanelBuilder parent) {
        this.parent = parent;

        this.width(100*MainApp.resolutionScale+"px");
        this.alignLeft();
        this.textHAlignLeft();
        this.height(20*MainApp.resolutionScale+"px");
        this.font(FontManager.getInstance().getFontName());
        this.color(Color.BLACK);
        // Leaves 10 scaled pixels before the text; an integer scale of 2 gives 20px.
        this.marginLeft(10*MainApp.resolutionScale+"px");
        
        this.text("$text13");
    }
}
