/*
 * Builds the black, left-aligned airport label of a server row, which fills the cell's width ("*")
 * and keeps a margin of 4 scaled units on each side.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class AirportTextBuilder extends TextBuilder {

    private AirportCellPanelBuilder parent;

    AirportTextBuilder(AirportCellPanelBuilder parent) {
        this.parent = parent;

        width("*");
        alignLeft();
        textHAlignLeft();
        childClip(true);
        font(FontManager.getInstance().getFontName());
        marginLeft((4f) * MainApp.resolutionScale + "px");
        marginRight((4f) * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        // $airport is a placeholder that Nifty fills from the control's parameters, so each row
        // shows its own value.
        text("$airport");
    }
}
