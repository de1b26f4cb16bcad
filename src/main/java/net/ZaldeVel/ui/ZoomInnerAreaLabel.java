/*
 * Left-aligned black text using FontManager's font, 22 times MainApp.resolutionScale pixels high
 * to match ZoomInnerAreaRow. It shows the zoomInnerArea string from the window's localizer,
 * reached through the parent chain.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class ZoomInnerAreaLabel extends TextBuilder {
    private ZoomInnerAreaCell parent;

    ZoomInnerAreaLabel(ZoomInnerAreaCell parent) {
        this.parent = parent;

        height((22*MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        text(parent.parent.parent.parent.parent.parent.parent.parent.window.localizer.getString("zoomInnerArea"));
    }
}
