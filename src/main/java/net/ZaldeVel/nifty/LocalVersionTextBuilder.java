/*
 * Builds the left-aligned local-version text of a download row in the helixtext style, 20 scaled
 * units tall, with 4 scaled units of padding on the left.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import net.ZaldeVel.hud2.MainApp;

final class LocalVersionTextBuilder extends TextBuilder {

    private LocalVersionCellBuilder parent;

    LocalVersionTextBuilder(LocalVersionCellBuilder parent) {
        this.parent = parent;

        alignLeft();
        textHAlignLeft();
        height((20f) * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        paddingLeft((4f) * MainApp.resolutionScale + "px");
        childClip(true);
        style("helixtext");
        // $localversion is filled from the parameters of each row control.
        text("$localversion");
    }
}
