/*
 * Black, left-aligned text in the shared font, 22 scaled pixels high.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.nifty.FontManager;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PitchTitleText extends TextBuilder {
    private PitchTitleCell parent;
  
    PitchTitleText(PitchTitleCell parent){
        this.parent = parent;
        height(22f*resolutionScale +"px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Unlike the sibling labels, the content is set directly here and is not looked up in the
        // popup strings.
        text("");
    }
}
