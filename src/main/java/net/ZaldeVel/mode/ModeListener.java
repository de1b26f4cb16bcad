package net.ZaldeVel.mode;

/**
 * Interface for listeners of mode changes
 * 
 */
public interface ModeListener {

    /**
     * Called synchronously after the mode field is updated, in the order listeners were added.
     */
    public void onModeChanged(AppMode newMode);
}
