/*
 * Builds the title at the start of group 1's row, sized and colored like the labels.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class Title1TextBuilder extends TextBuilder {
    private CheckGroup1PanelBuilder parent;

    Title1TextBuilder(CheckGroup1PanelBuilder parent) {
        this.parent = parent;

        this.width(100*MainApp.resolutionScale+"px");
        this.alignLeft();
        this.textHAlignLeft();
        // Its 20-pixel height matches the checkboxes and labels, so the whole row shares one
        // height.
        this.height(20*MainApp.resolutionScale+"px");
        this.font(FontManager.getInstance().getFontName());
        this.color(Color.BLACK);
        this.marginLeft(10*MainApp.resolutionScale+"px");
        
        // Nifty resolves a leading $ from the control parameter of that name.
        this.text("$title1");
    }
}
