/*
 * Keeps four pairs of check boxes mutually exclusive: pitch, nick, roll and rudder each have a
 * "Helix" box and a "Me" box, and when one changes the other is set to the opposite state.
 * HoverPopup subscribes this one instance to all eight box ids, and the topic string tells which
 * box fired.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class CheckBoxSyncListener implements EventTopicSubscriber {

    private HoverPopup popup;

    CheckBoxSyncListener(HoverPopup popup) {
        this.popup = popup;
    }

    public final void onEvent(String topic, Object data) {
        CheckBoxStateChangedEvent event = (CheckBoxStateChangedEvent) data;
        // Topics are compared ignoring case, and the eight ids are distinct, so at most one branch
        // matches and one partner box is updated per event; an unknown topic does nothing.
        if (topic.equalsIgnoreCase("checkBoxPitchHelix")) {
            CheckBox pitchMeBox = popup.popup.findNiftyControl(
                    "checkBoxPitchMe", CheckBox.class);
            // The partner gets the negation of the new state, so checking the Helix box unchecks
            // the Me box and the reverse. If that change raises its own event, the matching
            // handler writes back the value this box already holds, so the pair settles.
            pitchMeBox.setChecked(!event.isChecked());
        }
        if (topic.equalsIgnoreCase("checkBoxPitchMe")) {
            CheckBox pitchHelixBox = popup.popup.findNiftyControl(
                    "checkBoxPitchHelix", CheckBox.class);
            pitchHelixBox.setChecked(!event.isChecked());
        }

        if (topic.equalsIgnoreCase("checkBoxNickHelix")) {
            CheckBox nickMeBox = popup.popup.findNiftyControl(
                    "checkBoxNickMe", CheckBox.class);
            nickMeBox.setChecked(!event.isChecked());
        }
        if (topic.equalsIgnoreCase("checkBoxNickMe")) {
            CheckBox nickHelixBox = popup.popup.findNiftyControl(
                    "checkBoxNickHelix", CheckBox.class);
            nickHelixBox.setChecked(!event.isChecked());
        }

        if (topic.equalsIgnoreCase("checkBoxRollHelix")) {
            CheckBox rollMeBox = popup.popup.findNiftyControl(
                    "checkBoxRollMe", CheckBox.class);
            rollMeBox.setChecked(!event.isChecked());
        }
        if (topic.equalsIgnoreCase("checkBoxRollMe")) {
            CheckBox rollHelixBox = popup.popup.findNiftyControl(
                    "checkBoxRollHelix", CheckBox.class);
            rollHelixBox.setChecked(!event.isChecked());
        }

        if (topic.equalsIgnoreCase("checkBoxRudderHelix")) {
            CheckBox rudderMeBox = popup.popup.findNiftyControl(
                    "checkBoxRudderMe", CheckBox.class);
            rudderMeBox.setChecked(!event.isChecked());
        }
        if (topic.equalsIgnoreCase("checkBoxRudderMe")) {
            CheckBox rudderHelixBox = popup.popup.findNiftyControl(
                    "checkBoxRudderHelix", CheckBox.class);
            rudderHelixBox.setChecked(!event.isChecked());
        }
    }

}
