/*
 * Each tick writes the latest pending status to the owner's log text and clears it; the tick
 * returns true once markDone has been called.
 */
package net.ZaldeVel.ui;

final class ValueApplyTask extends AbstractTimedTask {

    private DownloadPopup owner;

    ValueApplyTask(DownloadPopup owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public final boolean onTick(long time) {
        if (pendingValue != null) {
            owner.setLogText(pendingValue);
            pendingValue = null;
        }
        return done;
    }

}
