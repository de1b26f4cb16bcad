package net.ZaldeVel.settings;

import net.ZaldeVel.control.GameLoop;

/**
 * Holds the selectable speed factor and the fast mode flag.
 */
public class SpeedSettings {
    private static SpeedSettings instance = null;
    /**
     * Index 0 selects 0.8, so the default speed is below 1.0.
     */
    private float[] speedSteps = new float[]{0.8f, 1.0f, 1.2f, 1.5f, 1.8f, 2.2f, 2.7f, 3.2f, 4.0f};
    private int speedIndex = 0;
    private boolean fastMode = false;

    public static SpeedSettings getInstance() {
        if (instance == null) {
            instance = new SpeedSettings();
        }
        return instance;
    }

    /**
     * Whether fast mode is enabled.
     */
    public final boolean isFastMode() {
        return this.fastMode;
    }

    /**
     * Get an id of a selected speed factor.
     */
    public final int getSpeedIndex() {
        return speedIndex;
    }

    /**
     * Get a speed factor value.
     */
    public final float getSpeedFactor() {
        return speedSteps[speedIndex];
    }

    /**
     * Use the next speed factor, wrapping around to the first.
     */
    public final void nextSpeed() {
        this.speedIndex++;
        if (this.speedIndex >= this.speedSteps.length) {
            this.speedIndex = 0;
        }
    }

    /**
     * Enable/disable fast mode.
     */
    public final void setFastMode(boolean fastMode) {
        if (fastMode == this.fastMode) {
            return;
        }
        this.fastMode = fastMode;
        // Objects restart only when the mode really changes.
        GameLoop.getInstance().restartObjects();
    }

    /**
     * Update the speed factor index.
     */
    public final void setSpeedIndex(final int newIndex) {
        // The index is not range-checked; getSpeedFactor throws for values outside 0..8.
        speedIndex = newIndex;
    }

    public final boolean isFastModeEnabled() {
        return fastMode;
    }
}
