/*
 * IntervalTrigger with a fixed period that, on each interval, advances view selector 1 to its next
 * view.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.app.ViewSelector;

/**
 * Triggers an event after a fixed delay.
 */
public final class DelayedTrigger extends IntervalTrigger {


    public DelayedTrigger () {
        super (20000000000L);
    }


    @Override
    public final boolean onInterval (long clock) {
        ViewSelector.getInstance (1).selectNext (true);
        return false;
    }
}
