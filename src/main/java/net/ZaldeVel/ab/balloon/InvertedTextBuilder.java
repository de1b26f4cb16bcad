/*
 * Builds a left-aligned black label in the shared font, 22 px scaled tall.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class InvertedTextBuilder extends TextBuilder {
    private InvertedRowBuilder parent;
    InvertedTextBuilder(InvertedRowBuilder parent) {
        super();
        this.parent = parent;
        
        height((22*MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The text comes from a settings object reached through a chain of parent and owner
        // fields, not from the loop-back popup's localizer.
        text(parent.parent.parent.owner.parent.settings.getText("inverted"));
    }
}
