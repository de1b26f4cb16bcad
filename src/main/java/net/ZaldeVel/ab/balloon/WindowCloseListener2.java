/*
 * Closes the dot popup when its window reports being closed, but only while the popup is topmost
 * in PopupManager2. This is the same guard used for the OK and Cancel buttons.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.WindowClosedEvent;
import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowCloseListener2 implements EventTopicSubscriber{

	private DotSettingsPopup popup;

	WindowCloseListener2(DotSettingsPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onEvent(String topic, Object data) {
		WindowClosedEvent e = (WindowClosedEvent) data;

		if(PopupManager2.getInstance().isTopPopup(popup.getId2())){
			popup.refresh();
		}
	}
}
