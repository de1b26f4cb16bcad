/*
 * Black, left-aligned label in the FontManager font showing the "hoverAreaSize" text, 22 pixels
 * times the resolution scale tall.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class HoverSizeLabelBuilder
        extends TextBuilder
{

    private HoverLabelPanelBuilder owner;

    HoverSizeLabelBuilder(HoverLabelPanelBuilder parentPanel)
    {

        owner = parentPanel;

        height(22 * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The first two owner links reach the hover row and the settings column, and the remaining
        // links climb on to the window builder's text table.
        text(parentPanel.owner.owner.owner.owner.parent.windowBuilder.promenade.texts.get("hoverAreaSize"));

    }

}
