/*
 * Builds an untranslated "HD" header 10% wide and 20 scaled pixels tall, with a 10 scaled pixel
 * left margin in the helixtext style; it aligns only its text left.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class HdHeaderText extends TextBuilder {

    private DownloadPopup owner;

    HdHeaderText(DownloadPopup owner) {
        this.owner = owner;
        width("10%");
        textHAlignLeft();
        height((20 * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        marginLeft((10 * MainApp.resolutionScale) + "px");
        style("helixtext");
        text("HD");
    }
}
