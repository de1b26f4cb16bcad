/*
 * Builds a centred message window whose title depends on a type code and whose body shows the
 * message, a checkbox and OK/Cancel buttons, then asks for the OK button to be focused.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.elements.Element;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.app.FlightSimulation;

/**
 * The message window implementation.
 * 
 */
public final class WarningWindow extends PopupBase {
	String message;
	private int type;

	/**
	 * Main constructor, creates and show the message window.
	 */
	public WarningWindow(FlightSimulation host, Element parentElement, String message,  int type){
		super((int)(300.f*MainApp.resolutionScale), (int)(220.f*MainApp.resolutionScale), host, parentElement);
		// Must be set before building, since the message text builder reads it through the builder
		// chain.
		this.message = message;
		this.type    = type;
		
		final String title;
		// Type 1 selects the warning title and 2 the error title; any other value, 0 included,
		// gets the info title.
		switch(this.type) {
		case 1:
			title = LocalizationManager.getInstance().getLocalizer().getText("windowTitleWarning"); // warning
			break;
		case 2:
			title = LocalizationManager.getInstance().getLocalizer().getText("windowTitleError");// error
			break;
		default:
			title = LocalizationManager.getInstance().getLocalizer().getText("windowTitleInfo");// default = info
			break;
		}

		element = new WarningWindowBuilder(this, "wi", title).build(element2);
		focusButtonLater("buttonWarningOkMitCheckBox");
	}

	/**
	 * Nothing is redrawn for this window, so refresh leaves it unchanged.
	 */
	@Override
	public final void refresh() {

	}
}
