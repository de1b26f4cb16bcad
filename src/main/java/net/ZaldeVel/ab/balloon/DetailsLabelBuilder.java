/*
 * Builds the black, left-aligned label of the details row in the shared font. Its text is
 * localized from the key ropeDetailsgrad.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class DetailsLabelBuilder extends TextBuilder {
    private DetailsLabelCellBuilder2 parent;

    DetailsLabelBuilder(
            final DetailsLabelCellBuilder2 parent) {
        super();
        this.parent = parent;

        height((22.0f * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Walks up through the label cell, row, panel and window builders to the popup's
        // localizer, which LassoPopup sets before it builds the window.
        text(parent.parent.parent.windowBuilder.lasso.text.localize("ropeDetailsgrad"));
    }
}
