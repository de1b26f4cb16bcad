package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * Black, left-aligned label whose text is the "inverted" translation.
 */
final class InvertedLabel extends TextBuilder {

    private InvertedLabelCell parent;

    /**
     *
     * @param parent Set the parent panel of the text element.
     */
    InvertedLabel(final InvertedLabelCell parent) {
        // The three parent links must lead cell, then row, then content builder, then owner, or
        // the text lookup fails.
        super();

        this.parent = parent;

        // Set the height:
        this.height(22 * resolutionScale + "px");

        // Set the font:
        this.font(FontManager.getInstance().getFontName());

        // Align the text to the left:
        this.textHAlignLeft();

        // Set the color:
        this.color(Color.BLACK);

        // Set the label text:
        this.text(this.parent.parent.parent.owner.owner.localizer
                .translate("inverted"));
    }
}
