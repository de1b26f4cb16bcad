/*
 * Builds the left-aligned remote-version text of a download row in the helixtext style, 20 scaled
 * units tall, with 4 scaled units of padding on the left.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RemoteVersionTextBuilder extends TextBuilder {

    private RemoteVersionCellBuilder parent;

    RemoteVersionTextBuilder(RemoteVersionCellBuilder parent) {
        this.parent = parent;

        alignLeft();
        textHAlignLeft();
        height((20f) * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        paddingLeft((4f) * MainApp.resolutionScale + "px");
        childClip(true);
        style("helixtext");
        // $remoteversion is filled from the parameters of each row control.
        text("$remoteversion");
    }
}
