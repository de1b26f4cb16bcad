/*
 * Fixed-width gap of 8 pixels times resolutionScale between the continue and stop buttons. The two
 * "*" wide buttons split whatever row width is left.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The spacer between the continue and stop buttons
 * 
 */
final class ButtonSpacerBuilder extends PanelBuilder {

    private TrainingButtonRowBuilder parent;

    ButtonSpacerBuilder(final TrainingButtonRowBuilder trainingButtonRowBuilder) {
        super();
        parent = trainingButtonRowBuilder;
        width("" + (8 * resolutionScale) + "px");
    }
}
