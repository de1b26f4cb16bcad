/*
 * Keeps the percentage label beside the sliderSlow slider in step while the user moves it. It
 * never writes TrainingSettings; the value is saved only when OK is clicked.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Event handler responsible for the slider's position.
 */
final class SliderChangedHandler implements EventTopicSubscriber {
    private ReplayPopup owner;

    SliderChangedHandler(final ReplayPopup owner) {
        this.owner = owner;
    }
    
    @SuppressWarnings({ "unchecked" })
    @Override
    public void onEvent(String topic, Object data) {
        final SliderChangedEvent event = (SliderChangedEvent) data;
        // Events are ignored while another popup is on top of this one.
        if (PopupManager2.getInstance().isTopPopup(owner.getId2())) {
            if (event.getSlider().getId().equals("sliderSlow")) {
                final int value = (int) event.getValue();
                owner.updateSliderLabel(value);
            }
        }
    }
}
