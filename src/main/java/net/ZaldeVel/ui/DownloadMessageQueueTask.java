/*
 * Buffers Addon entries delivered through onAddon and hands them to the owning popup one per 0.05
 * second period, oldest first. After finish is called the task keeps draining, and on the first
 * period that finds the queue empty it adds the installed entries and returns true. After cancel,
 * the next tick returns true at once without draining.
 */
package net.ZaldeVel.ui;

import java.util.Vector;

import net.ZaldeVel.control.TimedTask;
import net.ZaldeVel.scene.Addon;
import net.ZaldeVel.scene.AddonListener;

/**
 * this task receives Addon entries from the callback observer onAddon() and passes one of them
 * to the popup every 50 milli seconds.
 */
public final class DownloadMessageQueueTask extends TimedTask implements AddonListener {
    private Vector queue; // vector of Addon entries
    private boolean finishing = false;
    private boolean cancelled = false;
    private DownloadPopup owner;

    public DownloadMessageQueueTask(DownloadPopup owner) {
        super(0.05F, true);
        this.owner = owner;
        queue = new Vector();
    }

    @Override
    public final boolean onTick(long timeDelta) {
        if (cancelled) return true;
        // Converts nanoseconds to seconds: a delta of 50,000,000 ns subtracts 0.05, exactly one
        // period.
        remaining -= timeDelta * 1E-09F;
        if (remaining < 0.0F) {
            remaining = period;
            if (queue.size() > 0) {
                Addon message = (Addon) queue.get(0);
                queue.remove(0);
                owner.addEntry(message);
            }
            // Both checks see the same state, so the installed entries are added only on the tick
            // that also returns true.
            if (finishing && queue.size() == 0) {
                owner.addInstalledEntries();
            }
            if (finishing && queue.size() == 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void onAddon(Addon addon) {
        queue.add(addon);
    }
    
    public final void finish() {
    	finishing=true;
    }  

    public final void cancel() {
    	cancelled=true;
    }
}
