/*
 * Builds a black, left-aligned label 14% of its parent's width and 20 scaled units tall, showing
 * the localized "statDate" text in the shared font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class DateLabelBuilder extends TextBuilder {

    private StatisticsPopup window;

    DateLabelBuilder(StatisticsPopup window) {
        super();
        this.window = window;
        width("14%");
        alignLeft();
        textHAlignLeft();
        height(20.0f * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        // Left padding is 4 units times the scale, so a scale of 2 gives "8.0px".
        paddingLeft(4.0f * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        text(window.textResources.getText("statDate"));
    }
}
