/*
 * Keeps one shared current flight mode, starting at DEFAULT, and reports changes to registered
 * listeners. Callers get the shared instance from getInstance and register listeners. They then
 * change the mode through setMode, resetRaceMode or refreshMode. Each of these writes the field
 * before calling notifyListeners, so listeners that read getMode see the new value. getTimerStatus
 * turns the current mode into a localized status string.
 */
package net.ZaldeVel.mode;

import java.util.ArrayList;

import net.ZaldeVel.control.PlaybackController;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;

/**
 * Holds current flight mode
 * 
 */
public final class FlightModeManager {

    private static FlightModeManager instance = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static FlightModeManager getInstance() {
        if (null == instance) {
            instance = new FlightModeManager();
        }
        return instance;
    }
    private FlightMode mode;
    /**
     * Notification order is registration order, because this is an ArrayList.
     */
    private ArrayList<FlightModeListener> listeners = new ArrayList<FlightModeListener>();

    private FlightModeManager() {
        mode = FlightMode.DEFAULT;
    }

    /**
     * Accepts only PlaybackController objects. One already present (by equals) is not added again,
     * so it still gets one call per change.
     */
    public final void addListener(PlaybackController toAdd) {
        if (!listeners.contains(toAdd)) {
            listeners.add(toAdd);
        }
    }

    private void notifyListeners() {
        // Each listener runs synchronously on the caller's thread before the changing method
        // returns.
        for (FlightModeListener l : listeners) {
            l.onFlightModeChanged(mode);
        }
    }

    public final void setMode(FlightMode newMode) {

        // Setting the current mode again does nothing, so this method never notifies without a
        // change.
        if (mode != newMode) {
            mode = newMode;
            notifyListeners();
        }
    }

    public final void resetRaceMode() {
        // Clears only RACE back to DEFAULT; any other mode is left as is, and no one is notified.
        if (mode == FlightMode.RACE) {
            mode = FlightMode.DEFAULT;
            notifyListeners();
        }
    }

    // falls back to race mode while a plane is selected
    public final void refreshMode(FlightMode old) {
        // Acts only while the mode is still old. For example, refreshMode(HOVER) while in HOVER
        // gives RACE if camera2 has a current plane, otherwise DEFAULT. Listeners are notified
        // even when the result equals old.
        if (mode == old) {
            // Requires MainApp's utilities to be a HudLayout; anything else throws
            // ClassCastException.
            HudLayout u = (HudLayout) MainApp.getUtilities();
            if (u.getCamera2().getCurrentPlane() != null) {
                mode = FlightMode.RACE;
            } else {
                mode = FlightMode.DEFAULT;
            }

            notifyListeners();
        }
    }

    public final FlightMode getMode() {
        return mode;
    }

    public final String getTimerStatus() {
        // DEFAULT and PROMENADE_PLANE have no case here, so they fall through to the default
        // branch.
        switch (mode) {
            case HOVER:
                // Each call fetches the bundle from LocalizationManager again; no result is cached
                // in this class.
                return LocalizationManager.getInstance().getBundle().getString("timerStatusHover");
            case PROMENADE:
                return LocalizationManager.getInstance().getBundle().getString("timerStatusPromenade");
            case REACTION:
                return LocalizationManager.getInstance().getBundle().getString("timerStatusReaction");
            case AUTOROTATION:
                return LocalizationManager.getInstance().getBundle().getString("timerStatusAutorotation");
            case BALLON:
                return  LocalizationManager.getInstance().getBundle().getString("timerStatusBalloon");
            case BASKET:
                return LocalizationManager.getInstance().getBundle().getString("timerStatusBasket");
            case LASSO:
                return LocalizationManager.getInstance().getBundle().getString("timerStatusLasso");
            case CAGE:
                return LocalizationManager.getInstance().getBundle().getString("timerStatusCage");
            case CARGO:
                return LocalizationManager.getInstance().getBundle().getString("timerStatusCargo");
            case RECORD:
                return LocalizationManager.getInstance().getBundle().getString("timerStatusRecord");
            case PLAY:
                return LocalizationManager.getInstance().getBundle().getString("timerStatusPlay");
            case RACE:
                return LocalizationManager.getInstance().getBundle().getString("timerStatusRace");
            case TORQUE:
                return LocalizationManager.getInstance().getBundle().getString("timerStatusTorque");
            case EMERGENCY:
                return LocalizationManager.getInstance().getBundle().getString("timerStatusEmergency");
            default:
                // Modes without a status text get a single space, not an empty string.
                return " ";
        }

    }
}
