/*
 * Builds a name label in one of two forms, chosen by the constructor that is called: a black
 * $nameServer label with margins inside a server row's name cell, or a $thename label in the
 * helixtext style with padding, owned by a NameCellPanel.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class NameTextBuilder extends TextBuilder {

    private NameCellPanelBuilder parent;

    NameTextBuilder(NameCellPanelBuilder parent) {
        this.parent = parent;

        // The width matches the 160-unit name cell, so text longer than the cell is clipped and
        // does not wrap.
        width((160f) * MainApp.resolutionScale + "px");
        alignLeft();
        textHAlignLeft();
        height((20f) * MainApp.resolutionScale + "px");
        childClip(true);
        font(FontManager.getInstance().getFontName());
        marginLeft((4f) * MainApp.resolutionScale + "px");
        marginRight((4f) * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        text("$nameServer");
    }

    private NameCellPanel cellParent;

    /**
     * This constructor sets no width and uses padding where the other uses margins, so the two
     * forms lay out differently even at the same height.
     */
    NameTextBuilder(NameCellPanel newparent){
        super();
        cellParent = newparent;
        alignLeft();
        textHAlignLeft();
        height(20*MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        paddingLeft(4*MainApp.resolutionScale + "px");
        paddingRight(4*MainApp.resolutionScale + "px");
        childClip(true);
        style("helixtext");
        text("$thename");
    }
}
