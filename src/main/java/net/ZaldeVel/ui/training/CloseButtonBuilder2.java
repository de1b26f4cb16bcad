/*
 * Close button in the start row. Its "*" width shares the leftover row width with the start
 * button, its height is 22 pixels times resolutionScale, and it is not made focusable.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

/**
 * The button to close the window
 * 
 */
final class CloseButtonBuilder2 extends ButtonBuilder {

    private StartTrainingRowBuilder parent;

    CloseButtonBuilder2(final StartTrainingRowBuilder builder, final String id, final String caption) {
        super(id, caption);
        parent = builder;
        width("*");
        height("" + (22 * resolutionScale) + "px");
    }
}
