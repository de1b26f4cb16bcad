/*
 * Keeps the slow-motion popup's factor and percentage label in step with the slider while it
 * moves. Events are ignored unless that popup is on top and the source is "sliderSlow". Nothing is
 * sent to SlowMotion here; that happens only on OK.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;

final class SliderChangedSubscriber2 implements EventTopicSubscriber {
    private SlowMotionPopup popup;

    SliderChangedSubscriber2(SlowMotionPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onEvent(String s, Object o) {
        final SliderChangedEvent event = (SliderChangedEvent) o;
        if (PopupManager2.getInstance().isTopPopup(this.popup.getId2()) && event.getSlider().getId().equals("sliderSlow")) {
            // The cast truncates, so 42.7 becomes 42.
            this.popup.factor = (int) event.getValue();
            this.popup.setValueText(this.popup.factor);
        }
    }
}
