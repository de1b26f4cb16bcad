/*
 * A TextLabel showing "Rescue (fade out)", with no behavior of its own.
 */
package net.ZaldeVel.hud;

import net.ZaldeVel.app.FlightSimulation;

public final class FadeOutRescueButton extends TextLabel {
    public FadeOutRescueButton(FlightSimulation game) {
        super(game, "Rescue (fade out)");
    }
}
