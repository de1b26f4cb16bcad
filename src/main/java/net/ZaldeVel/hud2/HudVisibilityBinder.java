package net.ZaldeVel.hud2;

import net.ZaldeVel.nifty.CheckboxListener;

/**
 * Binds the visibility of the HUD to the menu
 */
final class HudVisibilityBinder implements CheckboxListener {

    // The application this binder updates
    private MainApp hud;

    /**
     * Create a new checkbox for the HUD menu visibility.
     */
    private HudVisibilityBinder(MainApp hud) {
        // Save the application
        this.hud = hud;
    }

    /**
     * The checkbox has been toggled.
     */
    @Override
    public final void onToggle(boolean hidden) {
        // Hide or restore the menu
        hud.askQuitConfirmation = (!hidden);
    }

    /**
     * Package-private entry to the private constructor; the byte argument is ignored.
     */
    HudVisibilityBinder(MainApp hud, byte unused) {
        this(hud);
    }


}
