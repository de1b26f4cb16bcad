/*
 * Builds an empty centered panel that adds a gap of 6 pixels times the resolution scale to the
 * emergency content, for example 12 pixels at scale 2.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SpeedSpacerPanel extends PanelBuilder {

    private EmergencyContentPanelBuilder parent;

    SpeedSpacerPanel(final EmergencyContentPanelBuilder parent) {
        super();

        this.parent = parent;

        // Initialize to center the content:
        this.childLayoutCenter();

        // Set the height:
        this.height(6 * resolutionScale + "px");
    }
}
