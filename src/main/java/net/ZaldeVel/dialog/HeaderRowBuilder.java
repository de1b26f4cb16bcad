/*
 * Builds a full-width horizontal row 20 scaled units tall, filled with the theme's mid colour,
 * with the same settings as TableHeaderRowBuilder.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.NiftyTheme;

final class HeaderRowBuilder extends PanelBuilder {

    private StatisticsPopup window;

    HeaderRowBuilder(StatisticsPopup window) {
        super();
        this.window = window;
        width("100%");
        height(20.0f * MainApp.resolutionScale + "px");
        childLayoutHorizontal();
        backgroundColor(NiftyTheme.midColorHex);
    }
}
