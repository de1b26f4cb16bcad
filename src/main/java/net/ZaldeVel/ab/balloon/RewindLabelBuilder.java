/*
 * Builds the rewind row's label: left-aligned black text in the shared font, 22 px scaled tall.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RewindLabelBuilder extends TextBuilder {
    private RewindLabelPanelBuilder parent;
    RewindLabelBuilder(RewindLabelPanelBuilder parent) {
        super();
        this.parent = parent;
        
        height((22*MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Reaches the popup through the label panel, the row, LoopBackPanelBuilder and the window
        // builder, then reads the localized rewindDuration text.
        text(parent.parent.parent.builder.popup.textResources.getText("rewindDuration"));
    }
}
