/*
 * Builds an empty centered panel that leaves a gap below the speed row, 6 pixels times the
 * resolution scale tall, so 9 pixels at scale 1.5.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SpeedBottomSpacerPanel extends PanelBuilder {

    private EmergencyContentPanelBuilder parent;

    SpeedBottomSpacerPanel(final EmergencyContentPanelBuilder parent) {
        super();

        this.parent = parent;
        this.childLayoutCenter();

        // Set the height:
        this.height(6 * resolutionScale + "px");
    }
}
