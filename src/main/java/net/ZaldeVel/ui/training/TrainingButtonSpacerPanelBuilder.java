/*
 * Separates the continue and stop buttons by 8 pixels times the resolution scale, for example
 * "16.0px" at a scale of 2.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class TrainingButtonSpacerPanelBuilder extends PanelBuilder {
    private TrainingButtonRowPanelBuilder rowBuilder;

    TrainingButtonSpacerPanelBuilder(TrainingButtonRowPanelBuilder rowBuilder) {
        super();
        this.rowBuilder = rowBuilder;

        this.width(8f * MainApp.resolutionScale + "px");
    }
}
