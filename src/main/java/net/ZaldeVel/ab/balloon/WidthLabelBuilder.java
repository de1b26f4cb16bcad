/*
 * Builds the black, left-aligned label of the width row in the shared font. Its text is localized
 * from the key ropeWidth.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class WidthLabelBuilder extends TextBuilder {
    private WidthLabelCellBuilder parent;

    WidthLabelBuilder(
            final WidthLabelCellBuilder parent) {
        super();
        this.parent = parent;

        height((22.0f * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Climbs through the cell, row, panel and window builders to the popup's localizer, so
        // each parent field must be set before this runs.
        text(parent.parent.parent.windowBuilder.lasso.text.localize("ropeWidth"));
    }
}
