/*
 * Handles clicks on the OK and cancel buttons of ReplayPopup, which subscribes one instance to
 * both button ids. Cancel just closes the popup and reports onClose. OK first copies every control
 * value into the shared TrainingSettings singleton, then closes the popup and reports onStart.
 * Clicks are ignored unless this popup is the topmost one in PopupManager2.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;

import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Event handler for the ok and cancel buttons.
 */
final class ButtonClickedHandler implements EventTopicSubscriber {
    private ReplayPopup owner;

    ButtonClickedHandler(final ReplayPopup popup) {
        this.owner = popup;
    }

    @SuppressWarnings({ "unchecked" })
    @Override
    public void onEvent(String topic, Object data) {
        final ButtonClickedEvent event = (ButtonClickedEvent) data;
        // Skip the event when another popup is stacked above this one, so clicks cannot change
        // settings behind a covering dialog.
        if (PopupManager2.getInstance().isTopPopup(owner.getId2())) {
            if (event.getButton().getId().equals("replayButtonCancel")) {
                owner.refresh();
                // A null callback is allowed; the popup is still closed.
                if (owner.callback != null) {
                	owner.callback.onClose();
                }
            }
            if (event.getButton().getId().equals("replayButtonOk")) {
                // Read dropDownRecordingDuration
                final DropDown dropDownRecordingDuration = owner.popupElement.findNiftyControl("dropDownRecordingDuration", DropDown.class);
                // The drop down holds only labels, so the selected index is mapped back to seconds
                // through recordingDurations, e.g. index 3 stores 20. This needs a selected item,
                // which the popup's constructor always sets.
                TrainingSettings.getInstance().setReplayRecordingDuration(owner.recordingDurations[dropDownRecordingDuration.getSelectedIndex()]);
                // Read dropDownRewindDuration
                final DropDown dropDownRewindDuration = owner.popupElement.findNiftyControl("dropDownRewindDuration", DropDown.class);
                // The rewind items are 0 s to 5 s in order, so the index itself is the stored
                // number of seconds.
                TrainingSettings.getInstance().setReplayRewindDuration(dropDownRewindDuration.getSelectedIndex());
                // Read checkboxNoAcceleration
                final CheckBox checkBoxNoAcceleration = owner.popupElement.findNiftyControl("checkBoxNoAcceleration", CheckBox.class);
                TrainingSettings.getInstance().setReplayNoAcceleration(checkBoxNoAcceleration.isChecked());
                // Read checkboxReplayWhenCrashed
                final CheckBox checkBoxReplayWhenCrashed = owner.popupElement.findNiftyControl("checkBoxReplayWhenCrashed", CheckBox.class);
                TrainingSettings.getInstance().setReplayWhenCrashed(checkBoxReplayWhenCrashed.isChecked());
                // Read slow motion slider position
                final Slider sliderSlow = owner.popupElement.findNiftyControl("sliderSlow", Slider.class);
                // The float slider value is truncated, e.g. 47.8 is stored as 47.
                TrainingSettings.getInstance().setReplaySpeedFactor((int) sliderSlow.getValue());
                // Close popup
                owner.refresh();
                if (owner.callback != null) {
                	owner.callback.onStart();
                }
            }
        }
    }
}
