/*
 * Builds an empty column that separates buttons in a training button row by 8 pixels times the
 * resolution scale.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SpacerPanel2 extends PanelBuilder {

    private TrainingButtonRowBuilder2 parent;

    SpacerPanel2(final TrainingButtonRowBuilder2 parent) {
        super();

        this.parent = parent;

        // Set the width:
        this.width(8 * resolutionScale + "px");
    }
}
