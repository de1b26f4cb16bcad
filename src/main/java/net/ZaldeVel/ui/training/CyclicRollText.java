/*
 * Black, left-aligned label for the cyclic roll cell, in the managed font at a scaled height of 22
 * pixels.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.nifty.FontManager;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class CyclicRollText extends TextBuilder {
    private CyclicRollCellPanel parent;
  
    CyclicRollText(CyclicRollCellPanel parent){
        this.parent = parent;
        height(22f*resolutionScale +"px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Resolves cyclicRoll through cell, roll row and column builder to the popup strings; at a
        // scale of 1.5 the height above becomes 33.0px.
        text(parent.parent.parent.rowBuilder.panelBuilder.windowBuilder.popup.strings.get("cyclicRoll"));
    }
}
