/*
 * Lays out a horizontal row, 40 by 100 scaled units, with the "checkBoxShowStatisticsAtStart"
 * checkbox first and its caption label to its right.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ShowAtStartRowBuilder extends PanelBuilder {

    StatisticsContentBuilder contentBuilder;

    ShowAtStartRowBuilder(StatisticsContentBuilder contentBuilder) {
        super();
        // Set before the label is built because the label reads this field while it is being
        // constructed.
        this.contentBuilder = contentBuilder;
        childLayoutHorizontal();
        height(40.0f * MainApp.resolutionScale + "px");
        width(100.0f * MainApp.resolutionScale + "px");
        control(new ShowAtStartCheckboxBuilder(this, "checkBoxShowStatisticsAtStart"));
        text(new ShowAtStartLabelBuilder(this));
    }
}
