/*
 * Sets the fixed-width gap between the start and close buttons. At scale 1.5 the width string is
 * 12.0px.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TrainingRowSpacerBuilder extends PanelBuilder {
    private TrainingRowBuilder parent;

    TrainingRowSpacerBuilder(
            final TrainingRowBuilder parent) {
        super();
        this.parent = parent;

        width((8.0f * MainApp.resolutionScale) + "px");
    }
}
