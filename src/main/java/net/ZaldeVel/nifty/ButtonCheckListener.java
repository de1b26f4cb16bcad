/*
 * Copies a check box state into the button input controller. The box whose id is the controller id
 * plus "#check" sets checked, and any other box this listener receives sets momentary.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class ButtonCheckListener implements EventTopicSubscriber {

    private ExtendedButtonInputController controller;

    ButtonCheckListener(ExtendedButtonInputController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(String topic, Object data) {
        CheckBoxStateChangedEvent event = ((CheckBoxStateChangedEvent) data);
        String id = event.getCheckBox().getId();
        // The controller is cast to ButtonInputController to reach controllerId and checked. The
        // id match ignores case.
        if (id.equalsIgnoreCase(((ButtonInputController) controller).controllerId + "#check")) {
            ((ButtonInputController) controller).checked = event.isChecked();
        } else {
            controller.momentary = event.isChecked();
        }
    }
}
