package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * "#checkFavorites" shows only favorites; "#checkFavorite" marks the selected entry, except while the observer itself sets that box.
 */
final class FavoriteCheckBoxListener implements EventTopicSubscriber {
	private TypeController owner;

	FavoriteCheckBoxListener(TypeController owner) {
		this.owner = owner;
	}

	public final void onEvent(final String topic, final Object data) {
		final CheckBoxStateChangedEvent event = (CheckBoxStateChangedEvent) data;
		if (owner.typeObserver == null) {
			return;
		}
		// Checked by topic suffix, so both boxes can share this listener.
		if (topic.endsWith("#checkFavorites")) {
			owner.typeObserver.setLoadFavorites(event.isChecked());
		} else if (!owner.typeObserver.isFavoriteMode()) {
			owner.typeObserver.setFavorite(event.isChecked());
		}
	}
}
