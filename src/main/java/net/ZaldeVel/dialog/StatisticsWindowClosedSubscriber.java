/*
 * Listens for window-closed events and refreshes the statistics popup, but only while
 * PopupManager2 reports that popup's id as the top popup.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class StatisticsWindowClosedSubscriber implements EventTopicSubscriber<WindowClosedEvent> {

    private StatisticsPopup window;
    StatisticsWindowClosedSubscriber(StatisticsPopup window) { this.window = window; }

    @Override
    public final void onEvent(String topic, WindowClosedEvent event) {
        if (PopupManager2.getInstance().isTopPopup(window.getId2()))
            window.refresh();
    }
}
