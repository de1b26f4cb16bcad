/*
 * Builds the close button of the idle-training row. Width * makes it share the row's free width
 * with the start button, and its height scales with the resolution.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CloseTrainingButtonBuilder extends ButtonBuilder {
    private TrainingRowBuilder parent;

    CloseTrainingButtonBuilder(
            final TrainingRowBuilder parent,
            String id,
            String name) {
        super(id, name);
        this.parent = parent;

        width("*");
        height((22.0f * MainApp.resolutionScale) + "px");
    }
}
