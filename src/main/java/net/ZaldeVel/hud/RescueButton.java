package net.ZaldeVel.hud;

import net.ZaldeVel.app.FlightSimulation;

/**
 * Text label with the fixed caption "Rescue".
 */
public final class RescueButton extends TextLabel {
    public RescueButton(FlightSimulation game) {
        super(game, "Rescue");
    }
}
