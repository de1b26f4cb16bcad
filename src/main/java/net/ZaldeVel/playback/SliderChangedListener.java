/*
 * Forwards slider changes from the playback popup to its controller, choosing the handler by the
 * event topic. Values are rounded to whole numbers before use. For the position, left, right and
 * rotation sliders, a handler runs only when the rounded value differs from the one the controller
 * holds. The speed slider has no such check.
 */
package net.ZaldeVel.playback;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class SliderChangedListener implements EventTopicSubscriber {

    private PlaybackPopup controller;
    
    SliderChangedListener(PlaybackPopup controller) {
        this.controller = controller;
    }
    
    public void onEvent(String topic, Object data) {

        SliderChangedEvent event = (SliderChangedEvent) data;
        String eventId = topic;

        // Ignore events while the controller is updating the interface
        if (controller.isUpdating) return;
        
        if (eventId.equals("sliderSpeed")) {
            // Speed is forwarded on every event, so values of 2.4 and then 2.2 both call
            // onSpeedChanged(2).
            controller.onSpeedChanged(Math.round(event.getValue()));
        }
        if (eventId.equals("sliderPosition")) {
            int position = Math.round(event.getValue());
            // Moves from 49.6 to 50.3 both round to 50, so if positionValue is already 50 the
            // event is dropped.
            if (position != controller.positionValue)
                controller.onPositionChanged(position);
        }
        if (eventId.equals("sliderLeft")) {
            int leftValue = Math.round(event.getValue());
            if (leftValue != controller.leftValue)
                controller.onLeftChanged(leftValue);
        }
        if (eventId.equals("sliderRight")) {
            int rightValue = Math.round(event.getValue());
            if (rightValue != controller.rightValue)
                controller.onRightChanged(rightValue);
        }
        if (eventId.equals("sliderRotation")) {
            int rotationValue = Math.round(event.getValue());
            if (rotationValue != controller.rotationValue)
                controller.onRotationChanged(rotationValue);
        }
    }

}
