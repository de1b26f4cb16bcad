/*
 * Treats closing the window as a cancel of AskSavePopup, but only while that popup is the top one;
 * in every other case the event is ignored.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowClosedListener implements EventTopicSubscriber<WindowClosedEvent> {
	
	private AskSavePopup parent;
	
	WindowClosedListener(final AskSavePopup parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onEvent(final String topic, final WindowClosedEvent data) {
		if(PopupManager2.getInstance().isTopPopup(parent.getId2())) parent.cancel();
	}
}
