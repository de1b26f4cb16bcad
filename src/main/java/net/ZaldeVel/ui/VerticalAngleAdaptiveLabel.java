/*
 * Left-aligned black text using FontManager's font, 22 times MainApp.resolutionScale pixels high
 * to match VerticalAngleRow. It shows the verticalViewAngleAdaptive string, fetched from the
 * window's localizer by walking up the parent chain from VerticalAngleCell.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class VerticalAngleAdaptiveLabel extends TextBuilder {
    private VerticalAngleCell parent;

    VerticalAngleAdaptiveLabel(VerticalAngleCell parent) {
        this.parent = parent;

        height((22*MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        text(parent.parent.parent.parent.parent.parent.parent.parent.window.localizer.getString("verticalViewAngleAdaptive"));
    }
}
