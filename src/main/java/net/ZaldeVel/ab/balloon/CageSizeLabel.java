/*
 * Builds the black, left-aligned label of the cage size row, 22 scaled pixels high, in the font
 * FontManager supplies.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class CageSizeLabel extends TextBuilder
{
    private CageSizePanel parent;

    CageSizeLabel(CageSizePanel panel)
    {
        super();
        this.parent = panel;

        this.height(22f * MainApp.resolutionScale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignLeft();
        this.color(Color.BLACK);
        // The localized "cageSize" text is read through the parent chain, so CageSizePanel must
        // assign its parent field before it constructs this label.
        this.text(parent.parent.owner.owner.owner.strings.getText("cageSize"));
    }
}
