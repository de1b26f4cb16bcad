/*
 * Handles clicks from both buttons of the ask-controller popup. Both buttons share this one
 * subscriber and are told apart by button id. Nothing happens unless PopupManager2 reports this
 * popup as topmost.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.app.ModeToggle;

import org.bushe.swing.event.EventTopicSubscriber;

final class AskButtonListener implements EventTopicSubscriber 
{	
 
	private AskControllerPopup controller;
    
	AskButtonListener(AskControllerPopup controller)
	{
		this.controller = controller;
    }
                
    public final void onEvent(String topic, Object data)
    {
    	ButtonClickedEvent e = (ButtonClickedEvent)data;
                  
    	// only react while this popup is the topmost one
    	if(PopupManager2.getInstance().isTopPopup(controller.getId2()))
    	{
    		if (e.getButton().getId().equals("askControllerButtonCancel"))
    		{
    			controller.refresh();
    		}
                      
    		if (e.getButton().getId().equals("askControllerButtonOk"))
    		{	
                   	// The popup is closed first. Then the mode is toggled and a
                   	// ControllerSetupPopup is opened on the same host.
                   	controller.refresh();
                   	
            		ModeToggle.getInstance().toggle();
                   	
            		new ControllerSetupPopup(controller.host,true);
    		}
    	}
     }
	
}
