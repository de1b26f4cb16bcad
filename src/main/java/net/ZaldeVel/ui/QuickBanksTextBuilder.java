/*
 * Builds the black, left-aligned label of the banks row. Its font comes from the shared font
 * manager and its string from the popup's text provider.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class QuickBanksTextBuilder extends TextBuilder
{
    private QuickBanksRowBuilder parent;

    QuickBanksTextBuilder(QuickBanksRowBuilder parent)
    {
        super();
        this.parent = parent;
        height(22 * MainApp.resolutionScale  + "px");
        // Of the five option labels, only this one adds left padding.
        paddingLeft(10 * MainApp.resolutionScale  + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The chain walks row, buttons column, top panel and main panel to the window, so every
        // one of those parent fields must already be set.
        text(parent.parent.parent.parent.window.owner.textProvider.getText("quickBanks"));
    }
}
