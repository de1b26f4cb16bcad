/*
 * Builds the black, left-aligned difficulty caption, 22 scaled pixels tall, using the font that
 * FontManager reports.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RopeDifficultyLabel extends TextBuilder
{
    private RopeDifficultyLabelPanel owner;

    RopeDifficultyLabel(RopeDifficultyLabelPanel pOwner)
    {
        owner = pOwner;
        height(22.f * MainApp.resolutionScale +"px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Three owner hops lead to the basket content panel, whose window's popup supplies the
        // localizer for "ropeDifficulty".
        text(owner.owner.owner.window.popup.localizer.getText("ropeDifficulty"));
    }
}
