/*
 * Builds the black, left-aligned caption whose text is the vbarActive string, read through nine
 * owner links starting at the ExtraCell, so the whole chain must be set when this runs.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class VBarActiveLabel extends TextBuilder
{
    private ExtraCell owner;

    VBarActiveLabel(ExtraCell instance2)
    {
        super();
        this.owner = instance2;
        height(22 * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        text(owner.owner.owner.owner.owner.owner.owner.owner.owner.strings.get("vbarActive"));
    }

}
