/*
 * Builds the label after the second checkbox of group 0, in black, 100 scaled pixels wide.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class Text01Builder extends TextBuilder {
    private CheckGroup0PanelBuilder parent;

    Text01Builder(CheckGroup0PanelBuilder parent) {
        this.parent = parent;

        this.width(100*MainApp.resolutionScale+"px");
        this.alignLeft();
        this.textHAlignLeft();
        // The 20-pixel height matches the checkbox beside it, so both share one row height.
        this.height(20*MainApp.resolutionScale+"px");
        this.font(FontManager.getInstance().getFontName());
        this.color(Color.BLACK);
        this.marginLeft(10*MainApp.resolutionScale+"px");
        
        // Nifty treats a leading $ as a reference to the control parameter of that name.
        this.text("$text01");
    }
}
