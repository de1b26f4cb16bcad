/*
 * Left-aligned black text for the keep-ground option. Its height of 22 times
 * MainApp.resolutionScale pixels matches KeepGroundRow, and it sets FontManager's font directly
 * instead of a style. The text comes from the window's localizer under the key keepGroundInView,
 * reached through the parent chain.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class KeepGroundLabel extends TextBuilder {
    private KeepGroundCell parent;

    KeepGroundLabel(KeepGroundCell parent) {
        this.parent = parent;

        height((22*MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        text(parent.parent.parent.parent.parent.parent.parent.parent.window.localizer.getString("keepGroundInView"));
    }
}
