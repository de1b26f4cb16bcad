/*
 * Builds the fixed "Z:" label. It is left-aligned and black, uses the shared font, and is 22 px
 * tall at scale 1, the same height as its row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class ZLabelBuilder extends TextBuilder
{
    private ZLabelCellBuilder parent;

    ZLabelBuilder(final ZLabelCellBuilder parent) {
        super();
        this.parent = parent;
        this.height(22.0f * MainApp.resolutionScale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignLeft();
        this.color(Color.BLACK);
        this.text("Z:");
    }
}
