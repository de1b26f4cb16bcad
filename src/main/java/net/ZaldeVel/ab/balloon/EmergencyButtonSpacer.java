/*
 * Builds an empty panel that puts a horizontal gap of 8 pixels times the resolution scale between
 * the emergency dialog's buttons.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class EmergencyButtonSpacer extends PanelBuilder {

    private EmergencyButtonsPanel parent;

    EmergencyButtonSpacer(final EmergencyButtonsPanel parent) {
        super();

        this.parent = parent;

        // Set the width:
        this.width(8 * resolutionScale + "px");
    }
}
