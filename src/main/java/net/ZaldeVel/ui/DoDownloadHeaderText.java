/*
 * Builds a left-aligned column header 10% wide and 20 scaled pixels tall, in the helixtext style
 * with 4 scaled pixels of left padding, showing the owner's translation of the doDownload key.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class DoDownloadHeaderText extends TextBuilder {

    private DownloadPopup owner;

    DoDownloadHeaderText(DownloadPopup owner) {
        this.owner = owner;
        width("10%");
        alignLeft();
        textHAlignLeft();
        height((20 * MainApp.resolutionScale) + "px");
        style("helixtext");
        font(FontManager.getInstance().getFontName());
        paddingLeft((4 * MainApp.resolutionScale) + "px");
        text(owner.translator.translate("doDownload"));
    }
}
