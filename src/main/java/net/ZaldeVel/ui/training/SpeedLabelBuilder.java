/*
 * Black, left-aligned label in the FontManager font showing the "promenadeSpeed" text, 22 pixels
 * times the resolution scale tall.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class SpeedLabelBuilder
        extends TextBuilder
{

    private SpeedLabelPanelBuilder owner;

    SpeedLabelBuilder(SpeedLabelPanelBuilder parentPanel)
    {

        owner = parentPanel;

        height(22 * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The chain climbs from SpeedLabelPanelBuilder to the promenade row and the settings
        // column, then through further owners and a parent to the text table.
        text(parentPanel.owner.owner.owner.owner.parent.windowBuilder.promenade.texts.get("promenadeSpeed"));

    }

}
