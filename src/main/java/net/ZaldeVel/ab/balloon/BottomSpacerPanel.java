/*
 * Builds an empty centered panel that adds a vertical gap to the emergency content. Its height is
 * 6 pixels times the resolution scale, so 12 pixels at scale 2.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class BottomSpacerPanel extends PanelBuilder {

    private EmergencyContentPanelBuilder parent;

    BottomSpacerPanel(final EmergencyContentPanelBuilder parent) {
        super();

        this.parent = parent;
        this.childLayoutCenter();

        // Set the height:
        this.height(6 * resolutionScale + "px");
    }
}
