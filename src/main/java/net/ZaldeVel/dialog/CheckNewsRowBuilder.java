/*
 * Lays out a horizontal row, 40 by 100 scaled units, with the "checkBoxCheckNews" checkbox first
 * and its caption label to its right.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CheckNewsRowBuilder extends PanelBuilder {

    StatisticsContentBuilder contentBuilder;

    CheckNewsRowBuilder(StatisticsContentBuilder contentBuilder) {
        super();
        // Assigned before the children are built because the label reads contentBuilder while it
        // is being constructed.
        this.contentBuilder = contentBuilder;
        childLayoutHorizontal();
        height(40.0f * MainApp.resolutionScale + "px");
        width(100.0f * MainApp.resolutionScale + "px");
        control(new CheckNewsCheckboxBuilder(this, "checkBoxCheckNews"));
        text(new CheckNewsLabelBuilder(this));
    }
}
