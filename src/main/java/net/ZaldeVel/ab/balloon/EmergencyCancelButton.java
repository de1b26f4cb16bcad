/*
 * Configures the emergency dialog's close button. It is 22 pixels times the resolution scale tall
 * and uses a "*" width, so it shares the free row width with the start button.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

final class EmergencyCancelButton extends ButtonBuilder {

    private EmergencyButtonsPanel parent;

    EmergencyCancelButton(final EmergencyButtonsPanel parent,
            final String buttonId, final String text) {
        super(buttonId, text);

        this.parent = parent;

        // Set the height:
        this.height(22 * resolutionScale + "px");
        this.width("*");
    }
}
