package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * Black, left-aligned label whose text is the "arSpeed" translation.
 */
final class SpeedLabel extends TextBuilder {

    private SpeedLabelCell parent;

    /**
     *
     * @param parent Set the parent panel of the text element.
     */
    SpeedLabel(final SpeedLabelCell parent) {
        // The text lookup walks cell, then row, then content builder, then owner, so each parent
        // must be set.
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
                .translate("arSpeed"));
    }
}
