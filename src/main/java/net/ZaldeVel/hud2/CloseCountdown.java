/*
 * A repeating timed task that counts down five ticks and then selects the first item of the given
 * menu, if it has any items.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.control.TimedTask;
import net.ZaldeVel.nifty.ScreenController2;

/**
 * Selects the first menu entry after a few ticks.
 *
 */
final class CloseCountdown extends TimedTask {

    private int ticksLeft;
    private ScreenController2 menu;
    private PilotPositionMenu pilotMenu;

    public CloseCountdown(PilotPositionMenu pilotMenu, ScreenController2 menu) {
        super(0.1f, true);
        this.pilotMenu = pilotMenu;
        this.menu = menu;
        ticksLeft = 5;
    }

    @Override
    public final boolean onTick(long time) {
        ticksLeft--;
        // Returns true only on the fifth tick, when the selection is made; earlier ticks return
        // false.
        if(ticksLeft == 0) {
            if(menu.getItemCount() > 0) {
                menu.select(0);
            }
            return true;
        }
        return false;
    }
}
