/*
 * Builds the start button of the idle-training row. It shares the row's free width, has a scaled
 * height, and is focusable so LassoPopup can focus it on opening.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StartTrainingButtonBuilder2 extends ButtonBuilder {
    private TrainingRowBuilder parent;

    StartTrainingButtonBuilder2(
            final TrainingRowBuilder parent,
            String id,
            String name) {
        super(id, name);
        this.parent = parent;

        width("*");
        height((22.0f * MainApp.resolutionScale) + "px");
        focusable(true);
    }
}
