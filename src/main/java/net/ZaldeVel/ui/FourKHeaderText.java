/*
 * Builds a left-aligned, untranslated "4K" header 20 scaled pixels tall, with a 10 scaled pixel
 * left margin in the helixtext style; unlike the other headers it sets no width.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class FourKHeaderText extends TextBuilder {

    private DownloadPopup owner;

    FourKHeaderText(DownloadPopup owner) {

        this.owner = owner;
        alignLeft();
        textHAlignLeft();
        height((20 * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        marginLeft((10 * MainApp.resolutionScale) + "px");
        style("helixtext");
        text("4K");
    }
}
