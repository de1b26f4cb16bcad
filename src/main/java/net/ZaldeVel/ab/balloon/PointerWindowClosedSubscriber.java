/*
 * Treats closing the pointer window like Cancel: when this dialog is the top popup, the popup
 * closes without saving.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class PointerWindowClosedSubscriber implements EventTopicSubscriber<WindowClosedEvent> {
    private PointerDialog dialog;

    PointerWindowClosedSubscriber(PointerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onEvent(String topic, WindowClosedEvent event) {
        // This check keeps a close event from acting while a different popup is on top.
        if (PopupManager2.getInstance().isTopPopup(dialog.getId2())) {
            PointerDialog.cancel(dialog);
        }
    }
}
