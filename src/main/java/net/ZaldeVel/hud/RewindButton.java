package net.ZaldeVel.hud;

import net.ZaldeVel.app.FlightSimulation;

/**
 * Text label with the fixed caption "Rewind".
 */
public final class RewindButton extends TextLabel {
    public RewindButton(FlightSimulation game) {
        super(game, "Rewind");
    }
}
