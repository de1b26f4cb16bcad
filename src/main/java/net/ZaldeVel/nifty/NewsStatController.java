/*
 * Fills in and handles the "popupStatistics" popup. init subscribes an OnlineButtonListener, built
 * with this controller, to "<id>#buttonOnline" once. setOnline stores the target address and
 * disables that button unless the address starts with "http". setDate writes a
 * LocalizationManager-formatted date into "<id>#date". online opens the stored address with
 * BrowserLaunch, re-checking the "http" prefix.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.locale.LocalizationManager;
import utils.BrowserLaunch;

public class NewsStatController implements Controller{

	private Nifty nifty;
	private Screen screen;
	private String controllerId;	
	private String onlineUrl;
	private OnlineButtonListener onlineButtonListener; 

	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameter) {
		this.nifty = nifty;
		this.screen = screen;
	}

	@Override
	public void init(Parameters parameter) {
		controllerId = parameter.get("id");
		// The guard keeps repeated init calls from subscribing the button twice.
		if(onlineButtonListener == null){
			onlineButtonListener = new OnlineButtonListener(this);			
			nifty.subscribe(screen, controllerId + "#buttonOnline", ButtonClickedEvent.class, onlineButtonListener);
		}
	}

	public boolean inputEvent(NiftyInputEvent inputEvent) {
		return false;
	}

	public void onFocus(boolean getFocus) {
		
	}
	
	public void onStartScreen() {		
	}

	public void onEndScreen() {		
	}
	
	public void setOnline(String online){
		// The address is stored even when it is rejected, and online checks the prefix again
		// before opening anything.
		onlineUrl = online;
		// Any value starting with "http", including "https", keeps the button enabled.
		if(!online.startsWith("http")){
			Button buttonOnline = nifty.findPopupByName("popupStatistics").findNiftyControl(controllerId + "#buttonOnline", Button.class);
			buttonOnline.setEnabled(false);
		}
	}

	public void setDate(int year, int month, int day) {
		LocalizationManager manager = LocalizationManager.getInstance();
		// The formatting of year, month and day is left entirely to LocalizationManager.
		String dateString = manager.formatDate(year, month, day);
		Element dateElement = nifty.findPopupByName("popupStatistics").findElementById(controllerId + "#date");
		TextRenderer textRenderer = dateElement.getRenderer(TextRenderer.class);
		textRenderer.setText(dateString);
	}

	final void online() {
		// online must follow setOnline, because onlineUrl is read without a null test.
		if(onlineUrl.startsWith("http")){
			BrowserLaunch.openURL(onlineUrl);
		}
	}
	
}
