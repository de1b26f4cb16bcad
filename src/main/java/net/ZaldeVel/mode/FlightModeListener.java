package net.ZaldeVel.mode;

/**
 * Interface for listeners of flight mode changes
 */
public interface FlightModeListener {

    /**
     * Receives the mode that is already stored, so getMode() returns the same value during the
     * callback.
     */
    public void onFlightModeChanged(FlightMode newMode);
}
