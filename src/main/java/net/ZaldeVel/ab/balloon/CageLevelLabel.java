/*
 * Builds the black, left-aligned level caption in the font that FontManager reports, 22 scaled
 * pixels tall to match the drop down beside it.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class CageLevelLabel extends TextBuilder
{
    private CageLevelLabelPanel owner;

    CageLevelLabel(CageLevelLabelPanel pOwner)
    {
        owner = pOwner;
        height(22.f * MainApp.resolutionScale +"px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Five owner hops (label panel, row, content panel, window builder, popup) reach the
        // popup's strings.
        text(owner.owner.owner.owner.owner.strings.getText("cageLevel"));
    }
}
