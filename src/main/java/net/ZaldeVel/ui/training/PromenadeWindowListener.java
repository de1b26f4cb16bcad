/*
 * Closes the promenade popup when its window is closed, without notifying the callback.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class PromenadeWindowListener implements EventTopicSubscriber {
   
	private PromenadePopup parent;

	PromenadeWindowListener(PromenadePopup argParent) {
		parent = argParent;
	}



	@SuppressWarnings("unchecked")
	@Override
	public void onEvent(final String topic, final Object data) {
	
		@SuppressWarnings("unused")
		WindowClosedEvent event = (WindowClosedEvent)data;
		
        // The close is skipped unless this popup is on top in PopupManager2, the same check
        // PromenadeButtonListener applies to clicks.
        if (PopupManager2.getInstance().isTopPopup(parent.getId2())) {
			
			// close the popup
			parent.refresh();
			
       }

		
	}    
    
    
   
}
