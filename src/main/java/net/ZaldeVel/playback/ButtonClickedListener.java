/*
 * Turns Nifty button-click events from the playback popup into playback actions, choosing the
 * action by the event topic alone. Stop, pause and play call static PlaybackPopup methods; save
 * switches the mode and then opens a save prompt.
 */
package net.ZaldeVel.playback;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.ui.AskSavePopup;
import net.ZaldeVel.ui.GameMode;

import org.bushe.swing.event.EventTopicSubscriber;

final class ButtonClickedListener implements EventTopicSubscriber {

    private PlaybackPopup controller;

    ButtonClickedListener(PlaybackPopup controller) {
        this.controller = controller;
    }

    public void onEvent(String topic, Object data) {

        ButtonClickedEvent event = (ButtonClickedEvent) data;
        String eventId = topic;

        if (eventId.equals("buttonStop")) {
            PlaybackPopup.stop();
        }
        if (eventId.equals("buttonSave")) {
            // The mode is toggled before the save prompt for the flight part is built from the
            // popup's main app and its launcher.
            ModeToggle.getInstance().toggle();
            new AskSavePopup( controller.mainApp, GameMode.FLIGHT_PART, controller.mainApp.getLauncher());
        }
        if (eventId.equals("buttonPause")) {
            PlaybackPopup.togglePause();
        }
        if (eventId.equals("buttonPlay")) {
            PlaybackPopup.play();
        }
    }
}
