/*
 * Black left-aligned label, 22 scaled pixels high in the FontManager font, showing
 * "showStartWindow"; its nine owner links climb through cell, row, options column and tab content
 * first.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class StartWindowLabel extends TextBuilder {
    private StartWindowCell owner;

    StartWindowLabel(StartWindowCell owner) {
        super();
        this.owner = owner;
        height(22 * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        text(this.owner.owner.owner.owner.owner.owner.owner.owner.owner.strings.getText("showStartWindow"));
    }

}
