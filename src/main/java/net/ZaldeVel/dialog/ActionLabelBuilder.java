/*
 * Builds a black, left-aligned text label 60% of its parent's width, in the shared font, that
 * shows the localized "statAction" text.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class ActionLabelBuilder extends TextBuilder {

    private StatisticsPopup window;

    ActionLabelBuilder(StatisticsPopup window) {
        super();
        this.window = window;
        width("60%");
        alignLeft();
        textHAlignLeft();
        // Sizes are multiplied by MainApp.resolutionScale and turned into pixel strings, so a
        // scale of 1.5 gives a height of "30.0px".
        height(20.0f * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        paddingLeft(4.0f * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        text(window.textResources.getText("statAction"));
    }
}
