/*
 * When a window-closed event arrives, refreshes the playback popup only if the popup manager
 * reports its id from getId2() as the top popup; otherwise the event is ignored.
 */
package net.ZaldeVel.playback;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowClosedListener implements EventTopicSubscriber {

    private PlaybackPopup controller;
    
    WindowClosedListener(PlaybackPopup controller) {
        this.controller = controller;
    }   
    
    public void onEvent(String topic, Object data) {
        
        WindowClosedEvent event = (WindowClosedEvent) data;

        if (PopupManager2.getInstance().isTopPopup(controller.getId2())) {
            controller.refresh();
        }
    }

}
