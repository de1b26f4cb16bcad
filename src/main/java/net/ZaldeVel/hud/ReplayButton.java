package net.ZaldeVel.hud;

import net.ZaldeVel.app.FlightSimulation;

/**
 * Text label with the fixed caption "Replay".
 */
public final class ReplayButton extends TextLabel {
    public ReplayButton(FlightSimulation game) {
        super(game, "Replay");
    }
}
