package net.ZaldeVel.ui;

import net.ZaldeVel.control.TimedTask;
import net.ZaldeVel.scene.StatusListener;

/**
 * this class implements a TimedTask that can be used to update the user interface.
 * <p/>
 * a thread may store the new status in variable pendingValue. subclasses process this
 * variable in the task and not in the worker thread.
 * <p/>
 * when the thread has terminated it may call markDone() to notify the TimedTask that
 * the task may now shut down.
 * <p/>
 * this class implements StatusListener so that status messages can be re-delivered
 * through this task.
 */
public abstract class AbstractTimedTask extends TimedTask implements StatusListener {

    protected String pendingValue = null;
    protected boolean done = false;
    private DownloadPopup owner;

    /**
     * Ticks every 0.1 seconds. Worker threads only store values, and each tick hands the latest
     * value to the UI thread. Values set between ticks overwrite each other, so only the last one
     * is shown.
     */
    public AbstractTimedTask(DownloadPopup owner) {
        super(0.1f, true);
        this.owner = owner;
    }

    @Override
    public final void onStatus(String value) {
        pendingValue = value;
    }

    /**
     * Tells the task to stop: onTick returns true from the next tick on.
     */
    public final void markDone() {
        done = true;
    }
}
