/*
 * Black left-aligned label in the FontManager font, 22 scaled pixels high, showing "usePBR" found
 * nine owner links up: cell, row, options column, tab content, then five more.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class PbrLabel extends TextBuilder {
    private PbrCell owner;

    PbrLabel(PbrCell owner) {
        super();
        this.owner = owner;
        height(22 * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        text(this.owner.owner.owner.owner.owner.owner.owner.owner.owner.strings.getText("usePBR"));
    }

}
