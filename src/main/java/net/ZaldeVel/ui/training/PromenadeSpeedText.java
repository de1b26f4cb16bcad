/*
 * Black, left-aligned label for promenade speed, using the managed font at 22 scaled pixels high.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.nifty.FontManager;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PromenadeSpeedText extends TextBuilder {
    private PromenadeSpeedCellPanel parent;
  
    PromenadeSpeedText(PromenadeSpeedCellPanel parent){
        this.parent = parent;
        height(22f*resolutionScale +"px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Climbs five parents, through cell, promenade row, helix body and root panel, to the row
        // builder, then fetches promenadeSpeed with getText; any null link throws during
        // construction.
        text(this.parent.parent.parent.parent.parent.panelBuilder.windowBuilder.popup.strings.getText("promenadeSpeed"));
    }
}
