/*
 * Builds the distance row's label in black, left-aligned and in the shared font, 22 px high at
 * scale 1.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class DistanceLabelBuilder extends TextBuilder {
    private DistanceLabelCellBuilder parent;

    DistanceLabelBuilder(DistanceLabelCellBuilder parent) {
        super();
        this.parent = parent;
        this.height(22.0F * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The text is localized once at build time through the popup's localizer, eight parent
        // hops up, and the label keeps that string afterwards.
        text(parent.parent.parent.parent.parent.parent.parent.parent.window.localizer.localize("fpvDistance"));
    }
}
