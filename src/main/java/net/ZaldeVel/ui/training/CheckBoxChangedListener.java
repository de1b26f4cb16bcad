/*
 * Forwards each check-box change on the ring dialog directly to the shared Gizmo instance,
 * choosing the setter by the check box id, so the ring changes while TrainingSettings stays
 * untouched.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.terrain.Gizmo;

final class CheckBoxChangedListener implements EventTopicSubscriber {
	private RingConfigPopup ring;

	CheckBoxChangedListener(RingConfigPopup ring) {
		this.ring = ring;
	}
	
	@Override
	public void onEvent(String topic, Object data) {
		// The cast relies on the popup subscribing this listener only for
		// CheckBoxStateChangedEvent.
		CheckBoxStateChangedEvent event = (CheckBoxStateChangedEvent) data;
		if (event.getCheckBox().getId().equals("checkBoxActive")) {   
			Gizmo.getInstance().setEnabled(event.isChecked());
		}
		if (event.getCheckBox().getId().equals("checkBoxStaticActive")) {   
			Gizmo.getInstance().setActiveA(event.isChecked());
		}
		if (event.getCheckBox().getId().equals("checkBoxDynamicActive")) {   
			Gizmo.getInstance().setActiveB(event.isChecked());
		}

	}

}
