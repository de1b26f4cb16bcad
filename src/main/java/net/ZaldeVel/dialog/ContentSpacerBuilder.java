/*
 * Builds an empty gap 16 units tall, scaled by MainApp.resolutionScale, which
 * StatisticsContentBuilder places between the tab group and the checkbox rows.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ContentSpacerBuilder extends PanelBuilder {

    private StatisticsContentBuilder contentBuilder;

    ContentSpacerBuilder(StatisticsContentBuilder contentBuilder) {
        super();
        this.contentBuilder = contentBuilder;
        height(16.0f * MainApp.resolutionScale + "px");
    }
}
