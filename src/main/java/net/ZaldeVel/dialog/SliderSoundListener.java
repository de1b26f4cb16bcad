/*
 * Keeps the percentage label beside each of the sound popup's six volume sliders in step with its
 * slider. SoundOptionsPopup subscribes this one instance to every slider id. onEvent matches the
 * slider id and calls the popup's update method for that slider, which rewrites the text element
 * named by the slider id plus "Value".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Listens to slider events
 */
final class SliderSoundListener implements EventTopicSubscriber<SliderChangedEvent>
{
    /**
     * This is the popup whose label update methods each event is routed to.
     */
    private SoundOptionsPopup popup;

    /**
     * Constructor
     * 
     * @param popup
     */
    SliderSoundListener(SoundOptionsPopup popup)
    {
        this.popup = popup;
    }

    /**
     * Process event
     */
    public final void onEvent(String topic, SliderChangedEvent event)
    {
        // Events are ignored unless this popup is the top one, so slider moves while another popup
        // covers it leave the labels unchanged.
        if (net.ZaldeVel.nifty.PopupManager2.getInstance().isTopPopup(popup.getId2()))
        {
            if (event.getSlider().getId().equals("sliderModelSound"))
            {
                // The value is truncated before display, so 42.7 becomes 42 and shows as "42%".
                int value = (int) event.getValue();
                popup.updateModelSoundLabel(value);
            }

            if (event.getSlider().getId().equals("sliderAmbientSound"))
            {
                int value = (int) event.getValue();
                popup.updateAmbientSoundLabel(value);
            }

            if (event.getSlider().getId().equals("sliderCommandSound"))
            {
                int value = (int) event.getValue();
                popup.updateCommandSoundLabel(value);
            }

            if (event.getSlider().getId().equals("sliderBeepSound"))
            {
                int value = (int) event.getValue();
                popup.updateBeepSoundLabel(value);
            }

            if (event.getSlider().getId().equals("sliderRemoteSound"))
            {
                int value = (int) event.getValue();
                popup.updateRemoteSoundLabel(value);
            }

            if (event.getSlider().getId().equals("sliderGlobalSound"))
            {
                int value = (int) event.getValue();
                popup.updateGlobalSoundLabel(value);
            }
        }
    }
}
