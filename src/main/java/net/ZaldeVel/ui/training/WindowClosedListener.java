package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * lets the owner instance know, when window was closed
 */
final class WindowClosedListener
implements EventTopicSubscriber <WindowClosedEvent> {
	
	/**
	 * instance that constructed this listener, ie RescuePopup
	 */
	private RescuePopup	owner;

	/**
	 * constructs
	 */
	WindowClosedListener(RescuePopup owner){
		this.owner	= owner;
	}
	
	@Override
	public final void onEvent(String topic, WindowClosedEvent event) {
		// The window only hides on close, so react only when this popup is on top of the popup
		// stack; otherwise the event belongs to another popup.
		if (PopupManager2.getInstance().isTopPopup(owner.getId2())){
			owner.refresh();
		}
	}
	
}
