package net.ZaldeVel.input;

import net.ZaldeVel.app.FlightSimulation;

public final class ControllerRescanThread extends Thread {

    private FlightSimulation simulation;
    private boolean state;

    // rescans the joystick devices while input processing is paused
    public ControllerRescanThread(final FlightSimulation simulation,
            final boolean state) {
        this.simulation = simulation;
        this.state = state;
    }

    /**
     * Runs the rescan with updating set, so update neither reads nor dispatches until it is
     * cleared again.
     */
    @Override
    public final void run() {
        final CameraSettings driver;
        if ((driver = this.simulation.getSimulationDriver()) != null) {
            final boolean plugged = state;

            // Do not accept new button states or axis changes while updating
            driver.updating = true;

            driver.joystickController.onStateChanged(plugged, false);
            // Reloads only when the joystick is the active choice, so a trainer in use keeps
            // control.
            if (!driver.usingTraining) {
                driver.useDefault();
            }

            driver.updating = false;
        }
    }

}
