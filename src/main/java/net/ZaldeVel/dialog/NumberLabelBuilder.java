/*
 * Builds a black, left-aligned label 15% wide and 20 scaled units tall, showing the localized
 * "statNumber" text in the shared font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class NumberLabelBuilder extends TextBuilder {

    private StatisticsPopup window;

    NumberLabelBuilder(StatisticsPopup window) {
        super();
        this.window = window;
        width("15%");
        alignLeft();
        textHAlignLeft();
        height(20.0f * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        // Left padding is 4 units times MainApp.resolutionScale, so "4.0px" at a scale of 1 and
        // "6.0px" at 1.5.
        paddingLeft(4.0f * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        text(window.textResources.getText("statNumber"));
    }
}
