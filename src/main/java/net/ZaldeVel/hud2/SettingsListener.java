/*
 * Maps items of a camera settings menu to actions on camera 2. Clicks on items 0 and 1 narrow or
 * widen its field of view by 1.0, while checking or unchecking items 3 and 7 toggles single-view
 * mode and camera locking.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.app.SingleViewSelector;
import net.ZaldeVel.control.CameraController;
import net.ZaldeVel.nifty.MenuListener;

/**
 * Settings Menu.
 * @see CameraSettingsScreen
 */
public final class SettingsListener implements MenuListener {

    private CameraSettingsScreen owner;

    public SettingsListener(CameraSettingsScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void itemClicked(int id) {
        if (id == 0) {
            CameraController.getInstance(2).narrowFov(1.0f);
        } else if(id == 1) {
            CameraController.getInstance(2).widenFov(1.0f);
        }
    }

    /**
     * Check and uncheck both call this, so they act on the same ids; any id other than 3 or 7 does
     * nothing.
     */
    private static void applyToggle(int id, boolean on) {
        if(id == 3) {
            if (on) {
                SingleViewSelector.getInstance(2).activate(2);
            } else {
                SingleViewSelector.getInstance(2).deactivate();
            }
        }
        if(id == 7) {
            CameraController.getInstance(2).setLocked(on);
        }
    }

    @Override
    public final void itemChecked(int id) {
        applyToggle(id, true);
    }

    @Override
    public final void itemUnchecked(int id) {
        applyToggle(id, false);
    }

}
