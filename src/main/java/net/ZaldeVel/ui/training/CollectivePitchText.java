/*
 * Label for the collective pitch cell: black, left-aligned, in the font manager's current font, at
 * 22 scaled pixels high.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.nifty.FontManager;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class CollectivePitchText extends TextBuilder {
    private CollectivePitchCellPanel parent;
  
    CollectivePitchText(CollectivePitchCellPanel parent){
        this.parent = parent;
        height(22f*resolutionScale +"px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Climbs cell, row panel and column builder to the popup's string table and looks up
        // collectivePitch; if any link along the way is null, this throws a NullPointerException
        // while the builder is constructed.
        text(parent.parent.parent.rowBuilder.panelBuilder.windowBuilder.popup.strings.get("collectivePitch"));
    }
}
