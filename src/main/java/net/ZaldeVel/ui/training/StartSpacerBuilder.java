/*
 * Fixed gap of 8 pixels times resolutionScale between the start and close buttons. The two "*"
 * wide buttons split the remaining width of the row.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The spacer between the start and close buttons
 * 
 */
final class StartSpacerBuilder extends PanelBuilder {

    private StartTrainingRowBuilder parent;

    StartSpacerBuilder(final StartTrainingRowBuilder builder) {
        super();
        parent = builder;
        width("" + (8 * resolutionScale) + "px");
    }
}
