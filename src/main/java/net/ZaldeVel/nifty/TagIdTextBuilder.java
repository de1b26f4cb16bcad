/*
 * Builds the black, left-aligned $tagid label of an XML label panel, 50 by 20 scaled units, with 4
 * scaled units of padding on the left.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class TagIdTextBuilder extends TextBuilder {

    private XmlLabelPanelBuilder parent;

    TagIdTextBuilder(XmlLabelPanelBuilder parent) {
        this.parent = parent;

        width((50f) * MainApp.resolutionScale + "px");
        alignLeft();
        textHAlignLeft();
        height((20f) * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        font(FontManager.getInstance().getFontName());
        paddingLeft((4f) * MainApp.resolutionScale + "px");
        // $tagid is a placeholder that Nifty fills from the parameters of each control.
        text("$tagid");
    }
}
