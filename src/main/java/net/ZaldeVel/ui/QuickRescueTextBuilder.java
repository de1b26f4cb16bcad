/*
 * Builds the black, left-aligned rescue label. It uses the shared font manager's font and a string
 * from the popup's text provider.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class QuickRescueTextBuilder extends TextBuilder
{
    private QuickRescueRowBuilder parent;

    QuickRescueTextBuilder(QuickRescueRowBuilder parent)
    {
        super();
        this.parent = parent;
        height(22 * MainApp.resolutionScale  + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The lookup walks row, buttons column, top panel and main panel to the window, so all of
        // those must already be set.
        text(parent.parent.parent.parent.window.owner.textProvider.getText("quickRescue"));
    }
}
