/*
 * Builds the black, left-aligned $tag label of an XML edit row, 200 by 20 scaled units, padded 4
 * units on the left and clipped so that long tags do not overflow.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class TagTextBuilder extends TextBuilder {

    private TagPanelBuilder parent;

    TagTextBuilder(TagPanelBuilder parent) {
        this.parent = parent;

        width((200f) * MainApp.resolutionScale + "px");
        alignLeft();
        textHAlignLeft();
        height((20f) * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        font(FontManager.getInstance().getFontName());
        paddingLeft((4f) * MainApp.resolutionScale + "px");
        childClip(true);
        // $tag is a placeholder that Nifty fills from the parameters of each control.
        text("$tag");
    }
}
