/*
 * Mirrors the slider's "#push" check box into the slider's checked flag and into the config's
 * enabled array at the slider's configIndex. Events from boxes with other ids are ignored.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class PushCheckBoxListener implements EventTopicSubscriber {

    private DoublePercentageSlider slider;

    PushCheckBoxListener(DoublePercentageSlider controller) {
        this.slider = controller;
    }

    @Override
    public final void onEvent(String topic, Object data) {
        CheckBoxStateChangedEvent event = ((CheckBoxStateChangedEvent) data);
        String id = event.getCheckBox().getId();
        if (id.equalsIgnoreCase(slider.controllerId + "#push")) {
            slider.checked = event.isChecked();
            slider.config.enabled[slider.configIndex] = slider.checked;
        }
    }
}
