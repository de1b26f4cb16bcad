/*
 * Puts a fixed gap of 8 scaled pixels between the start and close buttons; at a scale of 1.5 that
 * is "12.0px".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class StartTrainingButtonSpacerPanelBuilder extends PanelBuilder {
    private StartTrainingButtonRowPanelBuilder rowBuilder;

    StartTrainingButtonSpacerPanelBuilder(StartTrainingButtonRowPanelBuilder rowBuilder) {
        super();
        this.rowBuilder = rowBuilder;

        this.width(8f * MainApp.resolutionScale + "px");
    }
}
