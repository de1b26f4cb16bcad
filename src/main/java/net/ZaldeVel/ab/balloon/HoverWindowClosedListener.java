/*
 * When the hover window is closed, closes the popup through refresh if it is topmost in
 * PopupManager2; unlike Cancel, no TrainingCallback method is called.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class HoverWindowClosedListener implements EventTopicSubscriber {

    private HoverPopup popup;

    HoverWindowClosedListener(HoverPopup popup) {
        this.popup = popup;
    }

    public final void onEvent(String topic, Object data) {
        WindowClosedEvent event = (WindowClosedEvent) data;
        if (PopupManager2.getInstance().isTopPopup(popup.getId2())) {
            popup.refresh();
        }
    }

}
