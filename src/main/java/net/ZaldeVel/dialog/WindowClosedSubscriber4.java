/*
 * Closes the update popup when its window reports closing. It acts only while that popup is on top
 * of PopupManager2's stack, so a close event while another popup covers it does nothing.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;

final class WindowClosedSubscriber4 implements EventTopicSubscriber {
    private UpdatePopup popup;
    
    WindowClosedSubscriber4(UpdatePopup updatePopup) {
        this.popup = updatePopup;
    }
    
    @Override
    public final void onEvent(final String topic, final Object data) {
        final WindowClosedEvent event = (WindowClosedEvent) data;
        if (PopupManager2.getInstance().isTopPopup(popup.getId2())) {
            popup.refresh();
        }
    }
}
