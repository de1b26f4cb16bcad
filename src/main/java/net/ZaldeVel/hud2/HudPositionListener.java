package net.ZaldeVel.hud2;

import net.ZaldeVel.control.OrientationUpdater;
import net.ZaldeVel.control.SpeedGauge;
import net.ZaldeVel.control.ViewSync;
import net.ZaldeVel.nifty.MenuListener;

/**
 * Listener for the HUD position submenu
 */
public final class HudPositionListener implements MenuListener {

    // The HUD screen this listener works for
    private HudMenu hudScreen;

    /**
     * Create a new listener for this HUD screen
     */
    protected HudPositionListener(HudMenu hud) {
        // Save the HUD screen for the listener
        hudScreen = hud;
    }

    // The item was clicked
    @Override
    public final void itemClicked(int position) {
    }

    /**
     * Item toggled to enabled state
     */
    @Override
    public final void itemChecked(int position) {
        // The check state is forwarded to the static handler; indexes outside 0 to 2 do nothing.
        setItemEnabled(position, true);
    }

    /**
     * Item toggled to disabled state
     */
    @Override
    public final void itemUnchecked(int position) {
        setItemEnabled(position, false);
    }

    /**
     * Toggle the status of a checkbox item
     */
    public static void setItemEnabled(int item, boolean selected) {

        // Item numbers must match the order of the three children added in HudMenu.onPrepare and
        // the positionItems cases in effectToggled.
        if (item == 0) {

            // Start the position display
            if (selected) {
                OrientationUpdater.getInstance().start();
            } else {
                OrientationUpdater.getInstance().stop();
            }

        } else if (item == 1) {

            // Start the position afterglow display
            if (selected) {
                ViewSync.getInstance().start();
            } else {
                ViewSync.getInstance().stop();
            }

        } else if (item == 2) {

            // Start the height display
            if (selected) {
                SpeedGauge.getInstance().start();
            } else {
                SpeedGauge.getInstance().stop();
            }

        }

    }


}
