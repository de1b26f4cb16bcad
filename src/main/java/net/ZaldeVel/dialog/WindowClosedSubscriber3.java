/*
 * Handles the terminal window's close event and hides the console log when the popup manager
 * reports "screen" as its top popup.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowClosedSubscriber3 implements EventTopicSubscriber {
    private TerminalWindow terminal;

    WindowClosedSubscriber3(TerminalWindow terminal) {
        this.terminal = terminal;
    }

    public final void onEvent(String topic, Object data) {
        // This cast throws ClassCastException if any other kind of payload is published on the
        // subscribed topic.
        WindowClosedEvent event = (WindowClosedEvent)data;
        if (PopupManager2.getInstance().isTopPopup("screen")) {
            ConsoleLog.getInstance().hide();
        }

    }
}
