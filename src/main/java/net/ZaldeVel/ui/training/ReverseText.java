/*
 * Black, left-aligned label for the reverse row, in the shared font at 22 scaled pixels high.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.nifty.FontManager;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class ReverseText extends TextBuilder {
    private ReverseCellPanel parent;
  
    ReverseText(ReverseCellPanel parent){
        this.parent = parent;
        height(22f*resolutionScale +"px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Climbs cell, reverse row, helix body and root panel to the row builder, then fetches
        // reverse from the popup strings with getText.
        text(this.parent.parent.parent.parent.parent.panelBuilder.windowBuilder.popup.strings.getText("reverse"));
    }
}
