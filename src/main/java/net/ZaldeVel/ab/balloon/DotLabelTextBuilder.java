/*
 * Creates the black, left-aligned label of the check row from the localized "dotIsActive" string,
 * in the shared font.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class DotLabelTextBuilder extends TextBuilder
{
    private DotLabelPanelBuilder owner;

    DotLabelTextBuilder(final DotLabelPanelBuilder owner)
    {
        super();

        this.owner = owner;

        this.height(22 * MainApp.resolutionScale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignLeft();
        this.color(Color.BLACK);
        // The lookup walks from the label panel to the check row to DotPanelBuilder, then follows
        // two parent links to the localizer; each link must already be set.
        this.text(owner.owner.owner.parent.parent.localizer.getString("dotIsActive"));
    }
}
