package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Passes the visibility check box of a pilot row to the row's observer.
 */
final class HeliVisibleCheckBoxListener implements EventTopicSubscriber {
	private PilotInfoController owner;

	HeliVisibleCheckBoxListener(PilotInfoController owner) {
		this.owner = owner;
	}

	public final void onEvent(final String topic, final Object data) {
		final CheckBoxStateChangedEvent event = (CheckBoxStateChangedEvent) data;
		if (owner.checkboxObserver != null) {
			// Passes the row index, so one observer can serve every pilot row.
			owner.checkboxObserver.onFlagChanged(owner.pilotIndex, event.isChecked());
		}
	}
}
