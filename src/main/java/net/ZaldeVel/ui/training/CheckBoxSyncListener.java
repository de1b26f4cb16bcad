/*
 * Keeps each Helix and Me pair of check boxes in the promenade popup opposite to each other.
 * PromenadePopup subscribes this listener to all eight box ids, and each event sets the partner
 * box to the negation of the box's new state.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class CheckBoxSyncListener implements EventTopicSubscriber {
   
	private PromenadePopup parent;

	CheckBoxSyncListener(PromenadePopup argParent) {
		parent = argParent;
	}



	@SuppressWarnings("unchecked")
	@Override
	public void onEvent(final String eventTopic, final Object data) {
	
		// The cast holds because PromenadePopup registers this listener only for
		// CheckBoxStateChangedEvent topics.
		CheckBoxStateChangedEvent event = (CheckBoxStateChangedEvent)data;
		
		String topic = eventTopic;
		
		// Topics are compared ignoring case, and a topic that matches none of the eight ids
		// changes nothing. For example, checking checkBoxPitchHelix (isChecked true) sets
		// checkBoxPitchMe to false, so one box of the pair stays checked.
		if (topic.equalsIgnoreCase("checkBoxPitchHelix")) {
			CheckBox helixBox = parent.popupElement.findNiftyControl("checkBoxPitchMe", CheckBox.class);
			helixBox.setChecked(!event.isChecked());
		}
		
		// In the mirror case a change to the Me box drives its Helix partner, so the pair follows
		// whichever box the user touched.
		if (topic.equalsIgnoreCase("checkBoxPitchMe")) {
			CheckBox helixBox = parent.popupElement.findNiftyControl("checkBoxPitchHelix", CheckBox.class);
			helixBox.setChecked(!event.isChecked());
		}
		
		
		if (topic.equalsIgnoreCase("checkBoxNickHelix")) {
			CheckBox helixBox = parent.popupElement.findNiftyControl("checkBoxNickMe", CheckBox.class);
			helixBox.setChecked(!event.isChecked());
		}
		
		if (topic.equalsIgnoreCase("checkBoxNickMe")) {
			CheckBox helixBox = parent.popupElement.findNiftyControl("checkBoxNickHelix", CheckBox.class);
			helixBox.setChecked(!event.isChecked());
		}		
		
		
		if (topic.equalsIgnoreCase("checkBoxRollHelix")) {
			CheckBox helixBox = parent.popupElement.findNiftyControl("checkBoxRollMe", CheckBox.class);
			helixBox.setChecked(!event.isChecked());
		}
		
		if (topic.equalsIgnoreCase("checkBoxRollMe")) {
			CheckBox helixBox = parent.popupElement.findNiftyControl("checkBoxRollHelix", CheckBox.class);
			helixBox.setChecked(!event.isChecked());
		}		
		

		if (topic.equalsIgnoreCase("checkBoxRudderHelix")) {
			CheckBox helixBox = parent.popupElement.findNiftyControl("checkBoxRudderMe", CheckBox.class);
			helixBox.setChecked(!event.isChecked());
		}
		
		if (topic.equalsIgnoreCase("checkBoxRudderMe")) {
			CheckBox helixBox = parent.popupElement.findNiftyControl("checkBoxRudderHelix", CheckBox.class);
			helixBox.setChecked(!event.isChecked());
		}
		
	}    
    
    
   
}
