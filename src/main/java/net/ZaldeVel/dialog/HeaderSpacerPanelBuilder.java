/*
 * Builds a 6-unit horizontal gap, scaled by MainApp.resolutionScale, with the same settings as
 * TableSpacerPanelBuilder and TopSpacerPanelBuilder.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class HeaderSpacerPanelBuilder extends PanelBuilder {

    private StatisticsPopup window;

    HeaderSpacerPanelBuilder(StatisticsPopup window) {
        super();
        this.window = window;
        height(6.0f * MainApp.resolutionScale + "px");
        childLayoutHorizontal();
    }
}
