/*
 * Handles OK and Cancel clicks for the stick mover popup, and acts only while that popup is the
 * top one.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class ButtonClickListener implements EventTopicSubscriber
{
    private StickMoverPopup popup;

    ButtonClickListener(StickMoverPopup popup)
    {
    	this.popup = popup;
    }

    public void onEvent(final String topic, final Object data)
    {
    	final ButtonClickedEvent event = ((ButtonClickedEvent) data);
        // Clicks that arrive while another popup sits above this one are ignored.
        if (PopupManager2.getInstance().isTopPopup(popup.getId2()))
        {
	        if (!popup.busy)
	        {
				popup.busy = true;
	            // Both ids must match the ones set in ButtonRowPanelBuilder. Cancel only closes
	            // the popup, while OK saves the settings first and then closes it.
	            if (event.getButton().getId().equals("StickMoverButtonCancel"))
	        		popup.refresh();
	            if (event.getButton().getId().equals("StickMoverButtonOk"))
	        		popup.applyExpoSettings();
				popup.busy = false;
	        }
    	}
    }
}
