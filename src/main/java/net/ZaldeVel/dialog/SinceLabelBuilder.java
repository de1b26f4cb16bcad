/*
 * Builds a black, left-aligned label 15% wide and 20 scaled units tall that shows the localized
 * "statSince" text in the shared font, with 4 scaled units of left padding.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class SinceLabelBuilder extends TextBuilder {

    private StatisticsPopup window;

    SinceLabelBuilder(StatisticsPopup window) {
        super();
        this.window = window;
        width("15%");
        alignLeft();
        textHAlignLeft();
        // For example, "20.0px" at a scale of 1.
        height(20.0f * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        paddingLeft(4.0f * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        text(window.textResources.getText("statSince"));
    }
}
