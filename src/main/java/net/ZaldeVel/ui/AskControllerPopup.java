/*
 * Asks the user to set up a controller. The constructor builds the Nifty popup and its window,
 * wires both buttons and the window-close event to listeners, and shows the popup through
 * PopupManager2. refresh closes it by the same id.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.app.FlightSimulation;

//! Popup asking the user to set up a controller
public final class AskControllerPopup extends ResizablePopupBase
          {
	private Screen screen;
	
	private Nifty nifty;
	
	FlightSimulation host;
	
	Localizer settings; 
	
	private AskButtonListener buttonListener;
	
	private WindowClosedSubscriber2 windowListener;
		
	private Element popup=null;

	
	public AskControllerPopup(FlightSimulation host )
	{
		super(450, 100, 450,450,100,100,"popupAskController");
		
		this.host = host;
		
		screen = host.getScreen();
		nifty = host.getNifty();
		settings = LocalizationManager.getInstance().getLocalizer();
		
		// popup starts as null, so this always runs. The definition is registered under getId2()
		// plus "Builder" before createPopupWithId makes an instance of it with id getId2().
		if(popup==null)
		{
			PopupBuilder popupBuilder = new PopupBuilder(getId2()+"Builder");
			popupBuilder.childLayoutAbsolute();
	        popupBuilder.registerPopup(nifty);

	        popup = nifty.createPopupWithId(getId2()+"Builder", getId2());
	    }
	       
		// element is inherited; the window is built into the popup only when no element exists
		// yet.
		if (element==null)
		{
			HelixSettingsWindow window = new HelixSettingsWindow(this,"windowAskController","Information");
			
			element = window.build(popup);
	    }
			        
		buttonListener = new AskButtonListener(this);
		        
		windowListener = new WindowClosedSubscriber2(this);
		  
		// Subscribing before showing lets the first clicks and a window close reach the listeners.
		nifty.subscribe(screen, "askControllerButtonCancel", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "askControllerButtonOk", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "windowAskController", WindowClosedEvent.class, windowListener);
			              
		PopupManager2.getInstance().showPopup(screen,getId2(),this);
			    
		focusButtonLater("askControllerButtonOk");
            }
	
	//! close the popup
	@Override
	public final void refresh()
	{	      
		PopupManager2.getInstance().closePopup(getId2());
	}
	
}
