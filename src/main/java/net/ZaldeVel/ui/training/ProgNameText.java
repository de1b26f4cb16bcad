/*
 * Black, left-aligned label for the prog name cell, in the font manager's current font at a height
 * of 22 scaled pixels.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.nifty.FontManager;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class ProgNameText extends TextBuilder {
    private ProgNameCellPanel parent;
  
    ProgNameText(ProgNameCellPanel parent){
        this.parent = parent;
        height(22f*resolutionScale +"px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Goes through the control row's columnBuilder, rowBuilder and panelBuilder to the popup
        // strings and looks up the key progName.
        text(parent.parent.columnBuilder.rowBuilder.panelBuilder.windowBuilder.popup.strings.get("progName"));
    }
}
