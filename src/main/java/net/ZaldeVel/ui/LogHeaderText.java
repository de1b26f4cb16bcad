/*
 * Builds a left-aligned, untranslated "Log" header 10% wide and 20 scaled pixels tall in the
 * helixtext style, with 4 scaled pixels of left padding and the font from the shared font manager.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * header for the log text area
 */
final class LogHeaderText extends TextBuilder {

    private DownloadPopup owner;

    LogHeaderText(DownloadPopup owner) {
        this.owner = owner;
        width("10%");
        alignLeft();
        textHAlignLeft();
        height((20 * MainApp.resolutionScale) + "px");
        style("helixtext");
        font(FontManager.getInstance().getFontName());
        paddingLeft((4 * MainApp.resolutionScale) + "px");
        style("helixtext");
        text("Log");
    }
}
