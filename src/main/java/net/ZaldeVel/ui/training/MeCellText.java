/*
 * Black, left-aligned label for the me cell, using the font manager's font name at 22 scaled
 * pixels high.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.nifty.FontManager;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class MeCellText extends TextBuilder {
    private MeCellPanel parent;
  
    MeCellText(MeCellPanel parent){
        this.parent = parent;
        height(22f*resolutionScale +"px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Reaches the popup strings through the control row's columnBuilder and rowBuilder rather
        // than a longer parent chain, then looks up the key me.
        text(parent.parent.columnBuilder.rowBuilder.panelBuilder.windowBuilder.popup.strings.get("me"));
    }
}
