package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Copies the "#push" checkbox state into the slider and into its config flag slot.
 */
final class PushCheckBoxListener implements EventTopicSubscriber {

    private DoublePercentageSlider slider;

    PushCheckBoxListener(DoublePercentageSlider controller) {
        this.slider = controller;
    }

    @Override
    public final void onEvent(String arg0, Object arg1) {
        PushCheckBoxListener self = this;
        CheckBoxStateChangedEvent event = ((CheckBoxStateChangedEvent) arg1);
        String id = event.getCheckBox().getId();
        // IDs are compared case-insensitively; events from other checkboxes are ignored.
        if (id.equalsIgnoreCase(self.slider.controllerId + "#push")) {
            self.slider.checked = event.isChecked();
            self.slider.config.enabled[self.slider.configIndex] = self.slider.checked;
        }
    }
}
