/*
 * Builds an empty horizontal gap whose height is 6 units scaled by MainApp.resolutionScale, the
 * same as the other 6-unit spacers.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class TopSpacerPanelBuilder extends PanelBuilder {

    private StatisticsPopup window;

    TopSpacerPanelBuilder(StatisticsPopup window) {
        super();
        this.window = window;
        height(6.0f * MainApp.resolutionScale + "px");
        childLayoutHorizontal();
    }
}
