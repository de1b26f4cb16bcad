/*
 * Closes the balloon popup through refresh when its window is closed, but only while that popup is
 * the top one in PopupManager2.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.WindowClosedEvent;
import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class BalloonWindowCloseListener implements EventTopicSubscriber<WindowClosedEvent> {
	
	private BalloonPopup popup;
	
	BalloonWindowCloseListener(BalloonPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onEvent(String id, WindowClosedEvent event) {
		if(PopupManager2.getInstance().isTopPopup(popup.getId2())) {
			popup.refresh();
		}
	}

}
