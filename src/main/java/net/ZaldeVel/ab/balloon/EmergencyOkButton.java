/*
 * Configures the emergency dialog's start button. It has a "*" width and a height of 22 pixels
 * times the resolution scale, which gives it the same size as the close button beside it.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

final class EmergencyOkButton extends ButtonBuilder {

    private EmergencyButtonsPanel parent;

    EmergencyOkButton(final EmergencyButtonsPanel parent,
            final String buttonId, final String text) {
        super(buttonId, text);

        this.parent = parent;

        this.width("*");

        // Set the height:
        this.height(22 * resolutionScale + "px");

        // Set the width:
        this.width("*");
    }
}
