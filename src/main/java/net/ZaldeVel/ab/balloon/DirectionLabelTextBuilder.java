/*
 * Creates the black, left-aligned label text of the view-direction row, using the shared font and
 * the localized "viewDirection" string.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class DirectionLabelTextBuilder extends TextBuilder
{
    private DirectionLabelPanelBuilder owner;

    DirectionLabelTextBuilder(final DirectionLabelPanelBuilder owner)
    {
        super();

        this.owner = owner;

        this.height(22 * MainApp.resolutionScale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignLeft();
        this.color(Color.BLACK);
        // The lookup takes five owner hops (label panel, direction row, content panel, window
        // builder, EmergencyPopup); EmergencyPopup sets its localizer before it builds the window.
        this.text(owner.owner.owner.owner.owner.localizer.getString("viewDirection"));
    }
}
