/*
 * Handles the window's close event, and only while the button configuration popup is topmost. It
 * copies every snapshot entry back over the matching live entry, so the caller gets the state from
 * when the popup opened. It then ends the popup through refresh().
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowClosedListener2 implements EventTopicSubscriber {

	private ButtonConfigPopup popup;

	public final void onEvent(String topic, Object data) {
		WindowClosedEvent event = (WindowClosedEvent) data;

		// Closing the window discards the edits, like Cancel
		if (PopupManager2.getInstance().isTopPopup(popup.getId2())) {
			for (int i = 0; i < popup.assignmentSnapshot.length; i++)
				popup.assignmentSnapshot[i].copyTo(popup.liveAssignments[i]);
			for (int i = 0; i < popup.rangeSnapshot.length; i++)
				popup.rangeSnapshot[i].copyTo(popup.liveRanges[i]);
			popup.refresh();
		}
	}
	
	WindowClosedListener2(ButtonConfigPopup popup) {
		this.popup = popup;
	}
}
