/*
 * Applies a checked menu entry as the zoom level of the camera controller for the stored index;
 * the id passes through unchanged, so entry 0 sets zoom level 0.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.control.CameraController;
import net.ZaldeVel.nifty.MenuListener;

/**
 * View Zoom-Level Menu.
 * @see CameraSettingsScreen
 */
public final class LevelListener implements MenuListener {

    private CameraSettingsScreen owner;
    private int index;

    public LevelListener(CameraSettingsScreen owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void itemClicked(int id) {
        // do nothing
    }

    @Override
    public final void itemChecked(int id) {
        CameraController.getInstance(index).setZoomLevel(id);
    }

    @Override
    public final void itemUnchecked(int id) {
        // do nothing
    }

}
