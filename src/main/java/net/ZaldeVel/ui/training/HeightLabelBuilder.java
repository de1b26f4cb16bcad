/*
 * Left-aligned black label for the height setting, in the FontManager font and 22 pixels times the
 * resolution scale tall.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class HeightLabelBuilder
        extends TextBuilder
{

    private DetailsLabelCellPanel owner;

    HeightLabelBuilder(DetailsLabelCellPanel parentPanel)
    {
        owner = parentPanel;

        height(22 * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The "height" string is read from the window builder's text table, reached through four
        // owner links and one parent link.
        text(parentPanel.owner.owner.owner.owner.parent.windowBuilder.promenade.texts.get("height"));

    }

}
