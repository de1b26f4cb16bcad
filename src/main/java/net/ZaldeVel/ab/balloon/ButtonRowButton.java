/*
 * Configures a button for a training button row. Its "*" width takes a share of the free row
 * space, and its height is 22 pixels times the resolution scale.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

final class ButtonRowButton extends ButtonBuilder {

    private TrainingButtonRowBuilder2 parent;

    ButtonRowButton(final TrainingButtonRowBuilder2 parent,
            final String buttonId, final String text) {
        super(buttonId, text);

        this.parent = parent;

        // Set the width:
        this.width("*");

        // Set the height:
        this.height(22 * resolutionScale + "px");
    }
}
