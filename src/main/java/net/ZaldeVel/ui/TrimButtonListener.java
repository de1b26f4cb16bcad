/*
 * Handles clicks on the trim window's three buttons: Cancel closes the popup, OK applies the
 * slider values, and OK-and-save applies and then saves them. Clicks are ignored unless this
 * window is the top popup, or while a previous click is still being handled.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class TrimButtonListener implements EventTopicSubscriber {

    private TrimWindow window;

    TrimButtonListener(TrimWindow window) {
        this.window = window;
    }

    @Override
    public final void onEvent(String topic, Object data) {
        // The cast holds because TrimWindow.show subscribes this listener only for
        // ButtonClickedEvent.
        ButtonClickedEvent event = (ButtonClickedEvent) data;

        if (PopupManager2.getInstance().isTopPopup(window.getId2())) {
            if (!window.busy) { //prevent double firing
                window.busy = true;

                if (event.getButton().getId().equals("trimButtonCancel")) {
                    //destroy window
                    window.refresh();

                }

                if (event.getButton().getId().equals("trimButtonOk")) {
                    //close window
                    window.applyTrimValues(false);
                }

                if (event.getButton().getId().equals("trimButtonOkSave")) {
                    //close and save window
                    window.applyTrimValues(true);
                }

                // Cleared again so the next click is handled.
                window.busy = false;
            }
        }
    }
}
