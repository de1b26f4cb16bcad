/*
 * Builds one horizontal settings row whose height is scaled by resolutionScale. It is split into
 * the 40% caption panel and the 60% zoom slider panel, added in that order.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AZFactorRow extends PanelBuilder {
    final ViewSettingsColumn settings;
    AZFactorRow(final ViewSettingsColumn parent1){

        settings = parent1;


        childLayoutHorizontal();
        height(22.0f * MainApp.resolutionScale + "px");

        panel(new AZFactorLabelPanel(this));
        panel(new GlobalZoomSliderPanel(this));
    }
}
