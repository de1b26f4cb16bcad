/*
 * Listens for window-closed events and refreshes the AskControllerPopup given at construction, but
 * only while PopupManager2 reports that popup's id as the top popup.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowClosedSubscriber2 implements EventTopicSubscriber {
    private AskControllerPopup screen;

    WindowClosedSubscriber2(AskControllerPopup screen) {
        this.screen = screen;
    }

    public final void onEvent(String topic,
            Object data) {
        // The event data must be a WindowClosedEvent; any other object makes this cast throw.
        WindowClosedEvent windowClosedEvent = (WindowClosedEvent) data;
        if (PopupManager2.getInstance().isTopPopup(this.screen.getId2())) {
            this.screen.refresh();
        }
    }

}
