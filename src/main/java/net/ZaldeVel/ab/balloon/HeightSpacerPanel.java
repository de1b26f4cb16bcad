/*
 * Builds an empty centered spacer for the details panel, 16 pixels times the resolution scale
 * tall, so 32 pixels at scale 2.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeightSpacerPanel extends PanelBuilder {

    private DetailsPanel parent;

    HeightSpacerPanel(final DetailsPanel parent) {
        super();

        this.parent = parent;

        // Initialize to center the content:
        this.childLayoutCenter();

        // Set the height:
        this.height(16 * resolutionScale + "px");
    }
}
