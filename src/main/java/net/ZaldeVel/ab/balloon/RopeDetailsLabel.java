/*
 * Builds a black, left-aligned caption 22 scaled pixels tall, using the font that FontManager
 * reports.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RopeDetailsLabel extends TextBuilder
{
    private BottomLabelColumn owner;

    RopeDetailsLabel(BottomLabelColumn pOwner)
    {
        owner = pOwner;
        height(22.f * MainApp.resolutionScale +"px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The text is the "ropeDetailsgrad" key, taken from the localizer of the popup that is
        // reached through the owner chain's window field.
        text(owner.owner.owner.window.popup.localizer.getText("ropeDetailsgrad"));
    }
}
