/*
 * Stores one on/off flag, off at construction, reached through a lazily created instance returned
 * by getInstance.
 */
package net.ZaldeVel.mode;

import java.util.ArrayList;

/**
 * Предоставляет информацию о переключении режимов
 * 
 */
public final class ToggleManager {

    private static ToggleManager instance = null;

    public static ToggleManager getInstance() {
        if (null == instance) {
            instance = new ToggleManager();
        }
        return instance;
    }
    private boolean enabled;
    private ArrayList<ToggleListener> listeners = new ArrayList<ToggleListener>();

    public ToggleManager() {
        this.enabled = false;

    }

    public final void setEnabled(boolean newState) {
        // The flag is written only when newState differs from the stored value.
        if (enabled != newState) {
            enabled = newState;
            for (ToggleListener l : listeners) {
                // listeners are not notified
            }
        }
    }
}
