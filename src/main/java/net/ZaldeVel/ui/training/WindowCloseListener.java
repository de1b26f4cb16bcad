/*
 * Handles the close event of the "windowPromenade" window by closing the popup through refresh().
 * It saves no settings and does not call the TrainingCallback.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowCloseListener implements EventTopicSubscriber {
	private PromenadePopup2 popup;
	
	WindowCloseListener(final PromenadePopup2 popup) {
		this.popup = popup;
	}

	public final void onEvent(final String id, final Object arg) {
		final WindowClosedEvent event = ((WindowClosedEvent)arg);

		// The close is ignored unless PopupManager2 reports this popup as the top one, the same
		// check ButtonClickListener makes.
		if (!PopupManager2.getInstance().isTopPopup(popup.getId2())) return;

		popup.refresh();
	}
	
}
