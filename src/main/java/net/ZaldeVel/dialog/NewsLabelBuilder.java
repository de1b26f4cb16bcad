/*
 * Builds a black, left-aligned label 72% wide and 20 scaled units tall, showing the localized
 * "statNews" text in the shared font with 4 scaled units of left padding.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class NewsLabelBuilder extends TextBuilder {

    private StatisticsPopup window;

    NewsLabelBuilder(StatisticsPopup window) {
        super();
        this.window = window;
        width("72%");
        alignLeft();
        textHAlignLeft();
        // At a scale of 1.25 the height string is "25.0px".
        height(20.0f * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        paddingLeft(4.0f * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        text(window.textResources.getText("statNews"));
    }
}
