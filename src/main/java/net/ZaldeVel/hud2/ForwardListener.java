/*
 * Forwards each checked item id to the owning camera settings screen as the submenu to open;
 * clicks and unchecks do nothing.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.nifty.MenuListener;

/**
 * Submenu Selector.
 * @see CameraSettingsScreen
 */
public final class ForwardListener implements MenuListener {

    private CameraSettingsScreen owner;

    public ForwardListener(CameraSettingsScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void itemClicked(int id) {
        // do nothing
    }

    @Override
    public final void itemChecked(int id) {
        owner.selectSubmenu(id);
    }

    @Override
    public final void itemUnchecked(int id) {
        // do nothing
    }

}
