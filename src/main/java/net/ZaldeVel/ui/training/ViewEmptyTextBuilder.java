/*
 * Builds a black, left-aligned text element with empty text and the shared font, used as the label
 * of the view row.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Builder for the label.
 */
final class ViewEmptyTextBuilder extends TextBuilder {
    /** Parent cell builder. */
    private ViewLabelCellBuilder cellBuilder;

    /**
     * Constructor.
     *
     * @param builder   parent cell builder
     */
    ViewEmptyTextBuilder(final ViewLabelCellBuilder builder) {
        super();
        this.cellBuilder = builder;
        // The height is 22 px times the resolution scale, for example 33 px at a scale of 1.5,
        // which matches the view row's own height.
        this.height(22f * MainApp.resolutionScale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignLeft();
        this.color(Color.BLACK);
        this.text("");
    }
}
