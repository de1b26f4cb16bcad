package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * This subscriber is responsible for synchronizing the checkboxes (which can
 * never have both values set to "helix" or "me" for a particular axis at the
 * same time).
 */
final class CheckBoxSyncSubscriber implements EventTopicSubscriber {
    /** The popup to whom checkboxes belong to. */
    private TorquePopup popup;

    /**
     * Constructor.
     * 
     * @param torquePopup the popup to whom checkboxes belong
     */
    CheckBoxSyncSubscriber(final TorquePopup torquePopup) {
        // The subscriber reads the boxes through the popup's element, so the popup must have been
        // built before any event arrives.
        this.popup = torquePopup;
    }

    /**
     * This method is invoked when a CheckBoxStateChangedEvent occurs.
     * @param topic    the id of the changed checkbox
     * @param data     the event
     */
    @Override
    public void onEvent(final String topic, final Object data) {
        // The cast assumes the subscriber is registered only for CheckBoxStateChangedEvent topics.
        CheckBoxStateChangedEvent event = (CheckBoxStateChangedEvent) data;

        // pitch, helix
        if (topic.equalsIgnoreCase("checkBoxPitchHelix")) {
            // The partner box is set to the opposite of this box, which keeps exactly one box per
            // axis checked. Setting the partner box may raise its own event, which then sets this
            // box to the value it already has.
            CheckBox box = popup.popup.findNiftyControl("checkBoxPitchMe",
                                              CheckBox.class);
            box.setChecked(!event.isChecked());
        }

        // pitch, me
        if (topic.equalsIgnoreCase("checkBoxPitchMe")) {
            // This is the mirror of the pitch "helix" case.
            CheckBox box = popup.popup.findNiftyControl("checkBoxPitchHelix",
                                              CheckBox.class);
            box.setChecked(!event.isChecked());
        }

        // nick, helix
        if (topic.equalsIgnoreCase("checkBoxNickHelix")) {
            // This keeps the nick pair mutually exclusive.
            CheckBox box = popup.popup.findNiftyControl("checkBoxNickMe",
                                              CheckBox.class);
            box.setChecked(!event.isChecked());
        }

        // nick, me
        if (topic.equalsIgnoreCase("checkBoxNickMe")) {
            // This is the mirror of the nick "helix" case.
            CheckBox box = popup.popup.findNiftyControl("checkBoxNickHelix",
                                              CheckBox.class);
            box.setChecked(!event.isChecked());
        }

        // roll, helix
        if (topic.equalsIgnoreCase("checkBoxRollHelix")) {
            // This keeps the roll pair mutually exclusive.
            CheckBox box = popup.popup.findNiftyControl("checkBoxRollMe",
                                              CheckBox.class);
            box.setChecked(!event.isChecked());
        }
        
        // roll, me
        if (topic.equalsIgnoreCase("checkBoxRollMe")) {
            // This is the mirror of the roll "helix" case.
            CheckBox box = popup.popup.findNiftyControl("checkBoxRollHelix",
                                              CheckBox.class);
            box.setChecked(!event.isChecked());
        }
        
        // rudder, helix
        if (topic.equalsIgnoreCase("checkBoxRudderHelix")) {
            // This keeps the rudder pair mutually exclusive.
            CheckBox box = popup.popup.findNiftyControl("checkBoxRudderMe",
                                              CheckBox.class);
            box.setChecked(!event.isChecked());
        }

        // rudder, me
        if (topic.equalsIgnoreCase("checkBoxRudderMe")) {
            // This is the mirror of the rudder "helix" case.
            CheckBox box = popup.popup.findNiftyControl("checkBoxRudderHelix",
                                              CheckBox.class);
            box.setChecked(!event.isChecked());
        }
    }
}
