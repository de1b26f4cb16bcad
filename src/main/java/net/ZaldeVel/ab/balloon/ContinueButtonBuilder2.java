/*
 * Configures the training-mode confirm button. TrainingButtonRowBuilder2 gives it the id
 * "emergencyButtonOk", so EmergencyClickListener handles it as OK and saves the settings.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ContinueButtonBuilder2 extends ButtonBuilder
{
    private TrainingButtonRowBuilder2 owner;

    ContinueButtonBuilder2(final TrainingButtonRowBuilder2 owner, final String id, final String text)
    {
        super(id, text);

        this.owner = owner;

        // The button is explicitly focusable, unlike the drop-downs and check boxes in the same
        // dialog, which are built non-focusable.
        this.focusable(true);
        this.width("*");
        this.height(22 * MainApp.resolutionScale + "px");
    }
}
