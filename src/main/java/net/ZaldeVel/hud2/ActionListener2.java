/*
 * Reacts to checks in a view selection menu by switching the view selector for the stored index;
 * clicks and unchecks are ignored.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.app.ViewSelector;
import net.ZaldeVel.nifty.MenuListener;

/**
 * View Selection Menu.
 * @see CameraSettingsScreen
 */
public final class ActionListener2 implements MenuListener {

    private CameraSettingsScreen owner;
    private int index;

    public ActionListener2(CameraSettingsScreen owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void itemClicked(int id) {
        // do nothing
    }

    @Override
    public final void itemChecked(int id) {
        // Only ids 0 and 1 have an effect: 0 picks the first view and 1 the preferred one, while
        // any other id does nothing.
        if(id == 0) {
            ViewSelector.getInstance(index).selectFirst();
        } else if(id == 1) {
            ViewSelector.getInstance(index).selectPreferred();
        }
    }

    @Override
    public final void itemUnchecked(int id) {
        // do nothing
    }

}
