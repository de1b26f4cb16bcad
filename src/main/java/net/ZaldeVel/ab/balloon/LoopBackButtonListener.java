/*
 * Handles clicks on both of the loop-back popup's buttons with one subscriber, telling them apart
 * by id. A click only acts while PopupManager2 reports this popup as the top popup. Cancel closes
 * the popup and calls the callback's onClose. OK copies the duration, rewind and no-acceleration
 * choices into TrainingSettings, closes the popup and then calls onStart.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

final class LoopBackButtonListener implements EventTopicSubscriber
{
    private LoopBackPopup popup;

    LoopBackButtonListener(LoopBackPopup popup) {
        this.popup = popup;
    }
    
    @Override
    public final void onEvent(String topic, Object data)
    {
        // The cast holds because the popup subscribes this listener only for ButtonClickedEvent.
        ButtonClickedEvent event = (ButtonClickedEvent) data;
        
        // Clicks are ignored unless PopupManager2 reports this popup as the top popup.
        if (PopupManager2.getInstance().isTopPopup(popup.getId2())) {
        
            if (event.getButton().getId().equals("loopBackButtonCancel")) {
                popup.refresh();
                
                if (popup.callback != null) {
                    popup.callback.onClose();
                }
            }

            if (event.getButton().getId().equals("loopBackButtonOk")) {
                DropDown drop1 = popup.popup.findNiftyControl("dropDownDuration", DropDown.class);
                // The selected index maps back through durations; for example, index 3 stores 5.
                TrainingSettings.getInstance().setLoopBackDuration(popup.durations[drop1.getSelectedIndex()]);
                
                DropDown drop2 = popup.popup.findNiftyControl("dropDownRewindDuration", DropDown.class);
                // The rewind items run from 0 s to 5 s, so the selected index is itself the
                // seconds value.
                TrainingSettings.getInstance().setLoopBackRewindDuration(drop2.getSelectedIndex());
                
                CheckBox checkBox = popup.popup.findNiftyControl("checkBoxNoAcceleration", CheckBox.class);
                TrainingSettings.getInstance().setLoopBackNoAcceleration(checkBox.isChecked());
                
                // The settings are written before the popup closes and before onStart runs, so
                // they are already stored when the callback fires.
                popup.refresh();
                
                if (popup.callback != null) {
                    popup.callback.onStart();
                }
            }
        }
    }
}
