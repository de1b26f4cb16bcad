/*
 * Black, left-aligned label for the cyclic nick cell, using the shared font name and a height of
 * 22 scaled pixels.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.nifty.FontManager;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class CyclicNickText extends TextBuilder {
    private CyclicNickCellPanel parent;
  
    CyclicNickText(CyclicNickCellPanel parent){
        this.parent = parent;
        height(22f*resolutionScale +"px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Looks up cyclicNick by climbing cell, nick row and column builder to the popup strings,
        // so every ancestor's parent must already be set.
        text(parent.parent.parent.rowBuilder.panelBuilder.windowBuilder.popup.strings.get("cyclicNick"));
    }
}
