/*
 * Handles OK and Cancel clicks for one PointerDialog and picks the action by the clicked button's
 * id.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class PointerButtonSubscriber implements EventTopicSubscriber<ButtonClickedEvent> {
    private PointerDialog dialog;

    PointerButtonSubscriber(PointerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onEvent(String topic, ButtonClickedEvent event) {
        // Acts only while PopupManager2 reports this dialog's id as the top popup; otherwise the
        // click is ignored.
        if (PopupManager2.getInstance().isTopPopup(dialog.getId2())) {
            if (event.getButton().getId().equals("pointerButtonCancel")) {
                PointerDialog.cancel(dialog);
            }
            // The ids differ, so at most one branch runs. Cancel only closes, while OK first
            // writes the controls' values to TrainingSettings and then closes.
            if (event.getButton().getId().equals("pointerButtonOk")) {
                PointerDialog.applySettings(dialog);
            }
        }
    }
}
