/*
 * Continue button shown while training is active. Its "*" width shares the row with the stop
 * button on the other side of the 8-pixel spacer. Its height is 22 pixels times resolutionScale,
 * and it is made focusable.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

/**
 * The button to continue the training
 * 
 */
final class ContinueButtonBuilder extends ButtonBuilder {
    private TrainingButtonRowBuilder parent;

    ContinueButtonBuilder(final TrainingButtonRowBuilder trainingButtonRowBuilder, final String id, final String caption) {
        super(id, caption);
        parent = trainingButtonRowBuilder;
        width("*");
        height("" + (22 * resolutionScale) + "px");
        focusable(true);
    }
}
