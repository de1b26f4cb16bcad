/*
 * Holds one shared application mode, starting at DEFAULT, and calls each registered ModeListener
 * after a write. setMode writes only a different value. forceMode always writes and notifies.
 * clearMode and clearIfEither fall back to DEFAULT only when the current mode matches.
 */
package net.ZaldeVel.mode;

import java.util.ArrayList;

/**
 * Manager of objects with information about application mode
 *
 */
public final class ModeManager {

    private static ModeManager instance = null;
    private AppMode mode;

    /**
     * Creates the instance on the first call and reuses it afterwards.
     */
    public static ModeManager getInstance() {
        if (null == instance) {
            instance = new ModeManager();
        }
        return instance;
    }
    private ArrayList<ModeListener> listeners = new ArrayList<ModeListener>();

    private ModeManager() {
        mode = AppMode.DEFAULT;
    }

    public final void addListener(ModeListener listener) {
        // A listener already present (by equals) is skipped, so it is called once per
        // notification.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void notifyListeners() {
        for (ModeListener l : listeners) {
            l.onModeChanged(mode);
        }
    }

    public final void resetMode(AppMode newMode) {
        if (mode != newMode) {
            mode = AppMode.DEFAULT;
            notifyListeners();

        }
    }

    public final void setMode(AppMode newMode) {
        if (mode != newMode) {
            mode = newMode;
            notifyListeners();
        }
    }
    
    /**
     * Notifies even when newMode equals the current mode. For example, forceMode(VIDEO) while in
     * VIDEO still calls every listener.
     */
    public final void forceMode(AppMode newMode) {
            mode = newMode;
            notifyListeners();
    }    

    public final void clearMode(AppMode old) {
        if (mode == old) {
            mode = AppMode.DEFAULT;
            notifyListeners();
        }
    }

    public final void clearIfEither(AppMode old, AppMode old_1) {
        // For example, clearIfEither(VIDEO, ONLINE_CLIENT) while in ONLINE_CLIENT gives DEFAULT.
        // Any other mode stays, and no one is notified.
        if ((mode == old) || (mode == old_1)) {
            mode = AppMode.DEFAULT;
            notifyListeners();
        }

    }

    public final AppMode getMode() {
        return mode;
    }

}
