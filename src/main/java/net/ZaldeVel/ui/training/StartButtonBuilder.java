/*
 * Focusable start button, shown when no training is active. Its "*" width shares the leftover row
 * width with the close button on the other side of the 8-pixel spacer, and its height is 22 pixels
 * times resolutionScale.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

/**
 * The button to start the training
 * 
 */
final class StartButtonBuilder extends ButtonBuilder {
    private StartTrainingRowBuilder parent;

    StartButtonBuilder(final StartTrainingRowBuilder builder, final String id, final String caption) {
        super(id, caption);
        parent = builder;
        width("*");
        height("" + (22 * resolutionScale) + "px");
        focusable(true);
    }
}
