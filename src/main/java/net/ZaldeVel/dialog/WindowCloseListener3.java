/*
 * Closes the position popup when its window reports being closed. It acts only while the popup is
 * on top and no button has already finished it. Setting done first keeps later button events from
 * acting.
 */
package net.ZaldeVel.dialog;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowCloseListener3 implements EventTopicSubscriber
{
    private PositionPopup parent;

    WindowCloseListener3(final PositionPopup parent) {
        super();
        this.parent = parent;
    }

    public final void onEvent(final String topic, final Object data) {
        if (PopupManager2.getInstance().isTopPopup(this.parent.getId2()) && !this.parent.done) {
            this.parent.done = true;
            this.parent.refresh();
        }
    }
}
