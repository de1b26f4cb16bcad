/*
 * Mirrors the algorithm slider's position into the "textAlgorithm" label of the hover popup as a
 * whole number; HoverPopup subscribes this listener to "sliderAlgorithm" changes.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import org.bushe.swing.event.EventTopicSubscriber;

final class AlgorithmSliderListener implements EventTopicSubscriber {

    private HoverPopup popup;

    AlgorithmSliderListener(HoverPopup popup) {
        this.popup = popup;
    }

    public final void onEvent(String topic, Object data) {
        SliderChangedEvent event = (SliderChangedEvent) data;
        // Math.round gives the nearest int, so 2.5 shows as 3 and 2.4 as 2, the same rounding
        // HoverButtonListener uses when saving.
        int round = Math.round(event.getValue());
        Element algorithmText = popup.popup
                .findElementById("textAlgorithm");
        algorithmText.getRenderer(TextRenderer.class).setText(
                String.valueOf(round));
    }

}
