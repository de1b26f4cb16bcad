/*
 * Each tick shows the latest pending status on the given message label and clears it, even with no
 * label; a status replaced before a tick is never shown.
 */
package net.ZaldeVel.ui;

import net.ZaldeVel.hud.MessageLabel;

final class ValueSubmitTask extends AbstractTimedTask {
    private MessageLabel handler;
    private DownloadPopup owner2;

    public ValueSubmitTask(DownloadPopup owner2, MessageLabel handler) {
        super(owner2);
        this.owner2 = owner2;
        this.handler = handler;
    }

    @Override
    public final boolean onTick(long time) {
        if (pendingValue != null) {
            if (handler != null) {
                handler.setText(pendingValue);
            }
            pendingValue = null;
        }
        // Returns true only after markDone has been called.
        return done;
    }
}
