/*
 * Builds the balloon row's black, left-aligned caption text, localized through the popup's
 * localizer.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Builds the balloon caption text.
 */
final class CaptionTextBuilder extends TextBuilder {

    private CaptionCellPanelBuilder parent;

    CaptionTextBuilder(CaptionCellPanelBuilder parent) {
        this.parent = parent;
        height(22f * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Five parent hops reach the ShadowPanelBuilder; this only resolves because each ancestor
        // stores its parent before it builds its children.
        text(parent.parent.parent.parent.parent.windowBuilder.popup.localizer.getString("shadowBalloon"));
    }
}
