/*
 * Shows the no-pitch training setup popup. The constructor builds and shows the window, fills the
 * height drop-down from the caller's labels, restores the saved height index and the
 * only-height-fixed flag from TrainingSettings, then subscribes handlers for OK, Cancel and window
 * close. The static onOk, onCancel and onWindowClosed methods each close the popup through
 * refresh; onOk first saves both settings and afterwards calls onStart.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.training.ZoomCamera;

public final class NoPitchPopup extends ResizablePopupBase {
	
	private Screen screen;
	private Nifty nifty;
	FlightSimulation game;
	Localizer texts;
	
	private ButtonClickHandler buttonListener;
	private WindowClosedHandler windowListener;
	
	Element popupElement;
	boolean onlyHeightFixed;
	
	TrainingCallback callback;
	private String[] heights;
	
	
    public NoPitchPopup (FlightSimulation argGame, boolean argOnlyHeightFixed,
    		ZoomCamera argCallback, String[] argHeights) {
    	
    	// Sizes are scaled by MainApp.resolutionScale and truncated to int. At a scale of 1.5 the
    	// 320 by 155 base becomes 480 by 232, because 232.5 is cut down.
    	super((int) (320 * MainApp.resolutionScale), (int) (155 * MainApp.resolutionScale),
    		(int) (320 * MainApp.resolutionScale), (int) (320 * MainApp.resolutionScale),
    		(int) (155 * MainApp.resolutionScale), (int) (155 * MainApp.resolutionScale),
    		"popupNopitch");
    	
    	popupElement = null;
    	
    	this.game = argGame;
    	
		// set the callback for the popup
    	this.callback = argCallback;
		
		// store some objects for future use
    	this.heights = argHeights;
		this.screen = game.getScreen();
		this.nifty = game.getNifty();
		texts = LocalizationManager.getInstance().getLocalizer();
		
		this.onlyHeightFixed = argOnlyHeightFixed;
		
		
		if (popupElement == null) {
			// A popup template is registered under the popup id plus Builder, then created under
			// the popup id itself, so getId2() names the element that PopupManager2 shows and
			// closes.
			PopupBuilder popupBuilder = new PopupBuilder(getId2() + "Builder");
			popupBuilder.childLayoutAbsolute();
			popupBuilder.registerPopup(nifty);
			popupElement = nifty.createPopupWithId(getId2()
				+ "Builder", getId2());
		}
		
		// create popup window object on screen
		if (element == null) {
			element = (new PromenadeWindowBuilder2(this,
					"windowNopitch", 
					texts.getText("noPitchConfiguration")))
					.build(popupElement);
		}
		
		// show the popup
	    PopupManager2.getInstance().showPopup(screen, this.getId2(), this);
		
		
		// Items are added in array order, so drop-down index i stands for heights[i]. Both the
		// index restored below and the index stored by onOk use this numbering.
		DropDown<String> heightList = this.popupElement.findNiftyControl("dropDownHeight", DropDown.class); 
			for (int i = 0; i < heights.length; i++) {	
				heightList.addItem(heights[i]);
			}
		
		
		DropDown<String> heightSelect = popupElement.findNiftyControl("dropDownHeight", DropDown.class);
		// The saved index is selected only after the items were added, so it refers to a filled
		// list.
		heightSelect.selectItemByIndex(TrainingSettings.getInstance().getNoCollectiveHeight());
		
		CheckBox chkOnlyHeightBox = popupElement.findNiftyControl("checkBoxOnlyHeightFixed", CheckBox.class);
		chkOnlyHeightBox.setChecked(TrainingSettings.getInstance().isNoCollectiveOnlyHeightFixed());
  	    
		
		
		
		// Event handling
		
		buttonListener = new ButtonClickHandler(this);
		windowListener = new WindowClosedHandler(this);
		
		// Button events

		nifty.subscribe(screen,
			"nopitchButtonCancel", ButtonClickedEvent.class,
					buttonListener);
	    
		nifty.subscribe(screen,
				"nopitchButtonOk", ButtonClickedEvent.class,
						buttonListener);

		// Window events
		
		nifty.subscribe(screen, "windowNopitch", WindowClosedEvent.class, windowListener);
		
				
		this.focusButtonLater("nopitchButtonOk");	
		
    }
    


	/**
	 * Closes the popup through PopupManager2 under its id; all three static action methods close
	 * it through here.
	 */
	@Override
	public final void refresh() {
			
    	
    	// close and release the popup
        PopupManager2.getInstance().closePopup(this.getId2());        
        
    }
		

	/**
	 * OK: stores the only-height-fixed flag and the height index, closes the popup, then starts
	 * the training through the callback.
	 */
	static void onOk(NoPitchPopup popup) {
		// Both values are read from the popup's controls and saved before refresh closes the
		// popup.
		CheckBox onlyHeight = popup.popupElement.findNiftyControl("checkBoxOnlyHeightFixed", CheckBox.class);
		TrainingSettings.getInstance().setNoCollectiveOnlyHeightFixed(onlyHeight.isChecked());
		DropDown height = popup.popupElement.findNiftyControl("dropDownHeight", DropDown.class);
		TrainingSettings.getInstance().setNoCollectiveHeight(height.getSelectedIndex());
		popup.refresh();
		// The popup is already closed when onStart runs, and a null callback skips only the
		// notification, not the save.
		if (popup.callback != null) {
			popup.callback.onStart();
		}
	}

	/** Cancel: closes the popup without saving and tells the callback. */
	static void onCancel(NoPitchPopup popup) {
		// Nothing is written to TrainingSettings here, so the values restored the next time the
		// popup opens stay unchanged.
		popup.refresh();
		if (popup.callback != null) {
			popup.callback.onClose();
		}
	}

	/** Closing the window only closes the popup, as in the spin dialog. */
	static void onWindowClosed(NoPitchPopup popup) {
		// Unlike onCancel, this does not notify the callback of the close.
		popup.refresh();
	}
}
