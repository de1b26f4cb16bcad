/*
 * A countdown task that closes the shared popup through closeConfirmed once its time has run out.
 */
package net.ZaldeVel.dialog;

import net.ZaldeVel.control.TimedTask;

final class PopupAutoCloseTask extends TimedTask
{
    private PopupManager owner;

    PopupAutoCloseTask(PopupManager popupManager, float timeoutSeconds)
    {
        super(timeoutSeconds, true);
        this.owner = popupManager;
    }

    @Override
    public final boolean onTick(long dtNanos)
    {
        // Nanoseconds become seconds, so a 16,000,000 ns frame subtracts 0.016; the popup closes
        // only after remaining drops below zero.
        this.remaining -= dtNanos * 1e-9f;
        if (remaining < 0f)
        {
            PopupManager.getInstance().closeConfirmed();
            return true;
        }
        return false;
    }
}
