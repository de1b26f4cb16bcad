/*
 * Listens to the checkbox state events of all eight checkboxes that PromenadePopup2 subscribes it
 * to, covering the pitch, nick, roll and rudder axes. When one box of an axis changes, it sets the
 * partner box of the same axis to the opposite of the new state.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class CheckBoxSyncListener2 implements EventTopicSubscriber {
	private PromenadePopup2 popup;

	CheckBoxSyncListener2(final PromenadePopup2 popup) {
		this.popup = popup;
	}

	// keeps each Helix/Me checkbox pair in opposite states
	public final void onEvent(final String id, final Object arg) {
		// The new state is negated onto the partner; ticking checkBoxRollMe (true) sets
		// checkBoxRollHelix to false.
		final CheckBoxStateChangedEvent event = ((CheckBoxStateChangedEvent)arg);

		// Topic ids are compared ignoring case; each branch matches one distinct id, and an id
		// that matches none changes nothing.
		if (id.equalsIgnoreCase("checkBoxPitchHelix")) {
			popup.popupElement.findNiftyControl("checkBoxPitchMe", CheckBox.class).setChecked(!event.isChecked());
		}
		if (id.equalsIgnoreCase("checkBoxPitchMe")) {
			popup.popupElement.findNiftyControl("checkBoxPitchHelix", CheckBox.class).setChecked(!event.isChecked());
		}
		
		if (id.equalsIgnoreCase("checkBoxNickHelix")) {
			popup.popupElement.findNiftyControl("checkBoxNickMe", CheckBox.class).setChecked(!event.isChecked());
		}
		if (id.equalsIgnoreCase("checkBoxNickMe")) {
			popup.popupElement.findNiftyControl("checkBoxNickHelix", CheckBox.class).setChecked(!event.isChecked());
		}
		
		if (id.equalsIgnoreCase("checkBoxRollHelix")) {
			popup.popupElement.findNiftyControl("checkBoxRollMe", CheckBox.class).setChecked(!event.isChecked());
		}
		if (id.equalsIgnoreCase("checkBoxRollMe")) {
			popup.popupElement.findNiftyControl("checkBoxRollHelix", CheckBox.class).setChecked(!event.isChecked());
		}
		
		if (id.equalsIgnoreCase("checkBoxRudderHelix")) {
			popup.popupElement.findNiftyControl("checkBoxRudderMe", CheckBox.class).setChecked(!event.isChecked());
		}
		if (id.equalsIgnoreCase("checkBoxRudderMe")) {
			popup.popupElement.findNiftyControl("checkBoxRudderHelix", CheckBox.class).setChecked(!event.isChecked());
		}
	}
}
