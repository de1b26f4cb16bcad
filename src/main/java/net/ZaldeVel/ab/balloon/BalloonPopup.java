/*
 * Builds and shows the balloon training configuration popup, then fills its five dropdowns,
 * restores their selections from TrainingSettings and subscribes the button and window-close
 * listeners. The constructor's order matters: the popup element is created first, then the window
 * is built into it, then the popup is shown. Only after that are the dropdowns, found by id inside
 * that element, filled. refresh closes the popup, and the listeners call it on Cancel, Ok and
 * window close.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.training.BalloonTraining;
import net.ZaldeVel.ui.training.TrainingCallback;

public final class BalloonPopup extends ResizablePopupBase{

	private Screen screen;
	private Nifty nifty;
	
	FlightSimulation gui;
	Localizer localizer;

	private BalloonButtonListener buttonListener;
	private BalloonWindowCloseListener windowListener;
	
	/**
	 * Nifty popup element that holds the window; every dropdown lookup in this class and in
	 * BalloonButtonListener goes through it.
	 */
	Element popup = null;
	
	/**
	 * Read by BalloonContentBuilder to pick the continue/stop row or the start/close row.
	 */
	boolean continueTraining;
	
	/**
	 * Told onClose or onStart by BalloonButtonListener, which skips it when null.
	 */
	TrainingCallback callback;

	private String[] numberOptions;
	
	public BalloonPopup(FlightSimulation gui, boolean continueTraining, BalloonTraining training, String[] numberOptions) { 
		
		// All six sizes passed up are 320 or 265 times MainApp.resolutionScale, truncated to int;
		// at a scale of 1.5, 265 becomes 397.
		super((int)(320*MainApp.resolutionScale),(int)(265*MainApp.resolutionScale),
			  (int)(320*MainApp.resolutionScale),(int)(320*MainApp.resolutionScale),(int)(265*MainApp.resolutionScale), (int)(265*MainApp.resolutionScale), "popupBalloon");
		
		this.gui = gui;
		this.callback = training;
		
		this.screen = gui.getScreen();
		this.nifty = gui.getNifty();
		this.localizer = LocalizationManager.getInstance().getLocalizer();
		
		this.numberOptions = numberOptions;
		
		this.continueTraining = continueTraining;
		
		//popup
		if(popup == null){
	        // A builder is registered under the id plus Builder and then instantiated with
	        // getId2(), the id that PopupManager2 and the listeners use.
	        PopupBuilder popupBuilder = new PopupBuilder(getId2() + "Builder");
	        popupBuilder.childLayoutAbsolute();
	        popupBuilder.registerPopup(nifty);
	        
	        popup = nifty.createPopupWithId(getId2() + "Builder", getId2());
		}
		
		//window
		if(element == null) {
		
			// The window's build creates the dropdown controls inside popup, so this must precede
			// the lookups below.
			element = new BalloonWindowBuilder(this, "windowBalloon", localizer.get("bpConfiguration")).build(popup);
		}
		
        // Showing under getId2() is what the listeners later test with isTopPopup.
        PopupManager2.getInstance().showPopup(screen, getId2(), this);
		
		//DropDowns füllen
		DropDown ddsize = popup.findNiftyControl("dropDownSize", DropDown.class);
		// Eight entries: index 0 is random, 1 to 5 are the fixed sizes from 0.2 to 1.0 m, and 6
		// and 7 are the two localized area labels.
		String[] sizespinner = new String[]{localizer.get("bpRandom"), "0.2 m","0.4 m","0.6 m","0.8 m","1.0 m", localizer.get("bpAreaSmall"), localizer.get("bpAreaLarge")};
		for (int i=0; i<sizespinner.length; i++) {
			ddsize.addItem(sizespinner[i]);
		}
		
		DropDown ddarea = popup.findNiftyControl("dropDownArea", DropDown.class);
		String[] areaspinner = new String[]{localizer.get("bpAreaSmall"), localizer.get("bpAreaMiddle"), localizer.get("bpAreaLarge")};
			for (int i=0; i<areaspinner.length; i++) {
			ddarea.addItem(areaspinner[i]);
		}
		
		DropDown ddnumber = popup.findNiftyControl("dropDownNumber", DropDown.class);
			// The stored balloon number is an index into whatever list the caller passes here.
			for (int i=0; i<numberOptions.length; i++) {
			ddnumber.addItem(numberOptions[i]);
		}
		
		DropDown ddlength = popup.findNiftyControl("dropDownLength", DropDown.class);
		// Six entries, with index 0 random, matching the six items RopeLengthDropDownBuilder
		// displays.
		String[] lengthspinner = new String[]{localizer.get("bpRandom"), "0.5","0.75","1","1.25","1.5"};
		String[] speedspinner = new String[]{"0 km/h","5 km/h","10 km/h","20 km/h","30 km/h", "40 km/h"};
		for (int i=0; i<lengthspinner.length; i++) {
			ddlength.addItem(lengthspinner[i]);
		}
		
		DropDown dddetails = popup.findNiftyControl("dropDownDetails", DropDown.class);
		String[] detailsispinner = new String[]{localizer.get("coarse"), localizer.get("normal"), localizer.get("fine")};
		for (int i=0; i<detailsispinner.length; i++) {
			dddetails.addItem(detailsispinner[i]);
		}
		
		//Setzt den DropDown auf gespeicherten Wert
		DropDown ddnumber0 = popup.findNiftyControl("dropDownNumber", DropDown.class);
		// Stored indices are applied only after every list is filled, so each index refers to an
		// item already present.
		ddnumber0.selectItemByIndex(TrainingSettings.getInstance().getBalloonNumber());
		
		DropDown ddarea0 = popup.findNiftyControl("dropDownArea", DropDown.class);
		ddarea0.selectItemByIndex(TrainingSettings.getInstance().getBalloonArea());
		
		DropDown ddsize0 = popup.findNiftyControl("dropDownSize", DropDown.class);
		ddsize0.selectItemByIndex(TrainingSettings.getInstance().getBalloonSize());
		
		DropDown ddlength0 = popup.findNiftyControl("dropDownLength", DropDown.class);
		ddlength0.selectItemByIndex(TrainingSettings.getInstance().getBalloonLength());
		
		DropDown dddetails0 = popup.findNiftyControl("dropDownDetails", DropDown.class);
		dddetails0.selectItemByIndex(TrainingSettings.getInstance().getBalloonDetails());
		
		//Subscribe
		buttonListener = new BalloonButtonListener(this);
		windowListener = new BalloonWindowCloseListener(this);
		// One button listener serves both button ids; the close listener uses the window id given
		// in the constructor call above.
		nifty.subscribe(screen, "balloonButtonCancel", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "balloonButtonOk", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "windowBalloon", WindowClosedEvent.class, windowListener);

		// The Ok button gets focus whether it reads start or continue.
		focusButtonLater("balloonButtonOk");
		
	}
	
	@Override 
	public final void refresh() {
		PopupManager2.getInstance().closePopup(getId2());
	}

}
