/*
 * Stop button shown while training is active, created with the cancel id. Its "*" width splits the
 * row with the continue button, its height is 22 pixels times resolutionScale, and it is not made
 * focusable.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

/**
 * The button to stop the training
 * 
 */
final class StopButtonBuilder extends ButtonBuilder {

    private TrainingButtonRowBuilder parent;

    StopButtonBuilder(final TrainingButtonRowBuilder trainingButtonRowBuilder, final String id, final String caption) {
        super(id, caption);
        parent = trainingButtonRowBuilder;
        width("*");
        height("" + (22 * resolutionScale) + "px");
    }
}
