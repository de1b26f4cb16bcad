package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/*
 * Listens to the slider changes and updates the transparency label.
 */
final class SliderChangeListener implements EventTopicSubscriber
{
    /**
     * Keeps the transparency label in step with the slider while it moves.
     */
    private CagePopup owner;

    SliderChangeListener(CagePopup pOwner)
    {
        // save reference to the popup.
        owner = pOwner;
    }

    public final void onEvent(final String topic, final Object data)
    {
        SliderChangedEvent lEvent = (SliderChangedEvent)data;
        // Only the transparency slider is handled; events from other sliders are ignored.
        if(lEvent.getSlider().getId().equals("sliderTransparency"))
        {
            //Retrieve the slider's current value.
            int lValue = (int)(lEvent.getValue());
            //Update the label value.
            owner.updateTransparencyLabel(lValue);
        }
    }
}//class SliderChangeListener
