/*
 * Forwards the type picked in the drop down, as the selected item's toString, to the owning
 * TypeController's observer.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.DropDownSelectionChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Tells the observer the type chosen in the type drop down.
 */
final class TypeSelectionListener implements EventTopicSubscriber {
	private TypeController owner;

	TypeSelectionListener(TypeController owner) {
		this.owner = owner;
	}

	public final void onEvent(final String topic, final Object data) {
		final DropDownSelectionChangedEvent event = (DropDownSelectionChangedEvent) data;
		// Nothing is sent without an observer or while the selection is null, so the observer
		// never gets a null name.
		if (owner.typeObserver != null && event.getSelection() != null) {
			owner.typeObserver.setTypeName(event.getSelection().toString());
		}
	}
}
