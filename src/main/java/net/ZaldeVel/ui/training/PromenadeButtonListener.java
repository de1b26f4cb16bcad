/*
 * Handles clicks on the promenade popup's OK and Cancel buttons. OK copies the check boxes and
 * drop-down indices into TrainingSettings. Both buttons then close the popup through refresh;
 * afterwards OK calls onStart and Cancel calls onClose on the callback.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;

import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

import org.bushe.swing.event.EventTopicSubscriber;

final class PromenadeButtonListener implements EventTopicSubscriber {
   
	private PromenadePopup parent;

	PromenadeButtonListener(PromenadePopup argParent) {
		parent = argParent;
	}



	@SuppressWarnings("unchecked")
	@Override
	public void onEvent(final String topic, final Object data) {
	
        ButtonClickedEvent event = (ButtonClickedEvent)data;
		
        // Clicks are ignored unless this popup is the top one in PopupManager2, so while another
        // popup is open above it these buttons do nothing.
        if (PopupManager2.getInstance().isTopPopup(parent.getId2())) {
			
        	
        	// cancel clicked
			if (event.getButton().getId().equals("promenadeButtonCancel")) {
			
				// close the popup dialog
				parent.refresh();
				
				// notify the caller
				if (parent.callback != null) {
					parent.callback.onClose();
				}
				
			}
			
			
			// ok clicked
			if (event.getButton().getId().equals("promenadeButtonOk")) {

				
				CheckBox checkBox;
				
				// Only the Helix box of each pair is read. CheckBoxSyncListener keeps its Me
				// partner opposite, so the Helix state alone holds the choice.
				checkBox = parent.popupElement.findNiftyControl("checkBoxPitchHelix", CheckBox.class);
				TrainingSettings.getInstance().setPromenadePlanePitchControl(checkBox.isChecked());
			
				checkBox = parent.popupElement.findNiftyControl("checkBoxNickHelix", CheckBox.class);
				TrainingSettings.getInstance().setPromenadePlaneNickControl(checkBox.isChecked());

				checkBox = parent.popupElement.findNiftyControl("checkBoxRollHelix", CheckBox.class);
				TrainingSettings.getInstance().setPromenadePlaneRollControl(checkBox.isChecked());

				checkBox = parent.popupElement.findNiftyControl("checkBoxRudderHelix", CheckBox.class);
				TrainingSettings.getInstance().setPromenadePlaneYawControl(checkBox.isChecked());

				checkBox = parent.popupElement.findNiftyControl("checkBoxReverse", CheckBox.class);
				TrainingSettings.getInstance().setPromenadePlaneReverse(checkBox.isChecked());
				
				
				DropDown dropDown;
				
				// Drop-downs are saved as selected indices, which follow the order in which
				// PromenadePopup added the items; for example, index 2 of dropDownArea is L.
				dropDown = parent.popupElement.findNiftyControl("dropDownHeight", DropDown.class);
				TrainingSettings.getInstance().setPromenadePlaneHeight(dropDown.getSelectedIndex());

				dropDown = parent.popupElement.findNiftyControl("dropDownRevolveTime", DropDown.class);
				TrainingSettings.getInstance().setPromenadePlaneRotationSpeed(dropDown.getSelectedIndex());

				dropDown = parent.popupElement.findNiftyControl("dropDownArea", DropDown.class);
				TrainingSettings.getInstance().setPromenadePlaneArea(dropDown.getSelectedIndex());

				
				// close the popup dialog
				parent.refresh();
				
				// notify the caller
				if (parent.callback != null) {
					// onStart runs after all eight settings are written and the popup is closed,
					// so the callback sees the new values.
					parent.callback.onStart();
				}
				
			}
			
			
       }

	}    
    
    
   
}
