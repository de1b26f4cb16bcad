/*
 * Closes the calibration popup through its refresh when its window is closed, as long as
 * PopupManager2 reports that popup as topmost.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;

/**
 * Subscriber listening for window closed events.
 */
final class WindowClosedSubscriber implements EventTopicSubscriber {
	private CalibrationPopup parent;
	
	WindowClosedSubscriber(final CalibrationPopup parent){
		super();
		this.parent = parent;
	}

	@Override
	public final void onEvent(String topic, Object data) {
		final WindowClosedEvent event = (WindowClosedEvent) data;
		if(!PopupManager2.getInstance().isTopPopup(parent.getId2())){
			return;
		}

		// Same exit as the buttons; refresh only closes, so the calibration keeps its value.
		parent.refresh();
	}
}
