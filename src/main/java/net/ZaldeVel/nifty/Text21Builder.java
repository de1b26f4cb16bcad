/*
 * Builds the label for the second checkbox of group 2, black and left justified.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class Text21Builder extends TextBuilder {
    private CheckGroup2PanelBuilder parent;

    Text21Builder(CheckGroup2PanelBuilder parent) {
        this.parent = parent;

        this.width(100*MainApp.resolutionScale+"px");
        this.alignLeft();
        this.textHAlignLeft();
        // Same 20-pixel height as the checkbox beside it, so the pair lines up.
        this.height(20*MainApp.resolutionScale+"px");
        this.font(FontManager.getInstance().getFontName());
        this.color(Color.BLACK);
        this.marginLeft(10*MainApp.resolutionScale+"px");
        
        // Nifty reads a leading $ as the name of a control parameter.
        this.text("$text21");
    }
}
