/*
 * Builds the cage caption from the localized "shadowCage" string, in the shared font, black and
 * left-aligned, 22 scaled pixels high.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class ShadowCageLabel extends TextBuilder {

    private CaptionCellPanelBuilderB parent;

    ShadowCageLabel(CaptionCellPanelBuilderB parent) {
        this.parent = parent;
        height(22.0F*MainApp.resolutionScale+"px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The localizer lookup walks five parent links from the caption cell, so each link must
        // already be set when this runs.
        text(this.parent.parent.parent.parent.parent.windowBuilder.popup.localizer.getString("shadowCage"));
    }
}
