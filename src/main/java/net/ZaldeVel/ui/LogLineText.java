/*
 * Builds a full-width, left-aligned text with the caller's id that starts empty, is 20 scaled
 * pixels tall with 4 scaled pixels of left padding, clips its children and uses the helixtext
 * style.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class LogLineText extends TextBuilder {

    private DownloadPopup owner;

    LogLineText(DownloadPopup owner, String id) {
        super(id);
        this.owner = owner;
        width("100%");
        alignLeft();
        textHAlignLeft();
        height((20 * MainApp.resolutionScale) + "px");
        childClip(true);
        font(FontManager.getInstance().getFontName());
        paddingLeft((4 * MainApp.resolutionScale) + "px");
        style("helixtext");
        text("");
    }
}
