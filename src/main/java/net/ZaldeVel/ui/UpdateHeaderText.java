/*
 * Builds a left-aligned column header 10% wide and 20 scaled pixels tall, with 4 scaled pixels of
 * left padding in the helixtext style, showing the owner's translation of downloadUpdate.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class UpdateHeaderText extends TextBuilder {

    private DownloadPopup owner;

    UpdateHeaderText(DownloadPopup owner) {
        this.owner = owner;
        width("10%");
        alignLeft();
        textHAlignLeft();
        height((20 * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        paddingLeft((4 * MainApp.resolutionScale) + "px");
        style("helixtext");
        text(owner.translator.translate("downloadUpdate"));
    }
}
