/*
 * Builds the left-aligned name text of a download row in the helixtext style, 20 scaled units
 * tall, with 4 scaled units of padding on the left.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DownloadNameTextBuilder extends TextBuilder {

    private DownloadNameCellBuilder parent;

    DownloadNameTextBuilder(DownloadNameCellBuilder parent) {
        this.parent = parent;

        alignLeft();
        textHAlignLeft();
        height((20f) * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        paddingLeft((4f) * MainApp.resolutionScale + "px");
        childClip(true);
        style("helixtext");
        // $thename is filled from the parameters the row control is created with.
        text("$thename");
    }
}
