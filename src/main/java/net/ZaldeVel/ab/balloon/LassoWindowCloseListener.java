/*
 * Closes the lasso popup through refresh when its window reports a close, but only while this
 * popup is the top one. Unlike cancel, this path does not notify the training callback.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.WindowClosedEvent;
import net.ZaldeVel.nifty.PopupManager2;
import org.bushe.swing.event.EventTopicSubscriber;

final class LassoWindowCloseListener implements EventTopicSubscriber {
    private LassoPopup lasso;

    LassoWindowCloseListener(LassoPopup lasso) {
        this.lasso = lasso;
    }

    @Override
    public void onEvent(String topic, Object data) {
        WindowClosedEvent e = (WindowClosedEvent) data;
        final LassoWindowCloseListener self = this;
        if (PopupManager2.getInstance().isTopPopup(self.lasso.getId2())) {
            self.lasso.refresh();
        }
    }
}
