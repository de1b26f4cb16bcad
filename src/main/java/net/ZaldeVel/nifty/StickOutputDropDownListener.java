package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.DropDownSelectionChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Passes the stick chosen in the drop down of a stick row to the row's observer.
 */
final class StickOutputDropDownListener implements EventTopicSubscriber {
	private StickOutputController owner;

	StickOutputDropDownListener(StickOutputController owner) {
		this.owner = owner;
	}

	public final void onEvent(final String topic, final Object data) {
		final DropDownSelectionChangedEvent event = (DropDownSelectionChangedEvent) data;
		// The stick is stored as the item's position in the drop down, even when no observer is
		// set.
		owner.stickIndex = event.getSelectionItemIndex();
		if (owner.stickOutputObserver != null) {
			owner.stickOutputObserver.onPairChanged(owner.internalIndex, owner.stickIndex);
		}
	}
}
