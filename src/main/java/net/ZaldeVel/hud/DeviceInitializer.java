package net.ZaldeVel.hud;

import net.ZaldeVel.app.FlightSimulation;

/**
 * Readies the input devices on the game loop's first tick, once sound and a joystick were found.
 */
public final class DeviceInitializer {

    private final FlightSimulation app;

    public DeviceInitializer(FlightSimulation app) {
        this.app = app;
    }

    /** Reads the configuration file of the controller in use again (axes, switches, key map). */
    public final void initialize() {
        // Each call reloads the configuration; nothing here prevents repeated calls.
        app.getSimulationDriver().reloadConfig();
    }
}
