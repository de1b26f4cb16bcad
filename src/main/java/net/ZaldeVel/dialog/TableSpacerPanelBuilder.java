/*
 * Builds an empty horizontal gap 6 units tall times MainApp.resolutionScale, for instance "9.0px"
 * at a scale of 1.5.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class TableSpacerPanelBuilder extends PanelBuilder {

    private StatisticsPopup window;

    TableSpacerPanelBuilder(StatisticsPopup window) {
        super();
        this.window = window;
        height(6.0f * MainApp.resolutionScale + "px");
        childLayoutHorizontal();
    }
}
