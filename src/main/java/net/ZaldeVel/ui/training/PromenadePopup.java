/*
 * Shows the promenade-plane setup popup and wires up its controls. The constructor builds the
 * window through PromenadeWindowBuilder, shows it, fills three drop-downs, restores the nine check
 * boxes and three selections from TrainingSettings, and only then subscribes the listeners.
 * PromenadeButtonListener saves the settings on OK and notifies the callback on OK or Cancel;
 * PromenadeWindowListener closes the popup when the window closes; CheckBoxSyncListener keeps each
 * Helix box opposite its Me box. The builders read back the game, texts and helixMode fields, and
 * the listeners read popupElement and callback.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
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
import net.ZaldeVel.training.PromenadePlaneCamera;

public final class PromenadePopup extends ResizablePopupBase {
	
	private Screen screen;
	private Nifty nifty;
	FlightSimulation game;
	Localizer texts;
	
	private PromenadeButtonListener buttonListener;
	private CheckBoxSyncListener checkBoxListener;
	private PromenadeWindowListener windowListener;
	
	Element popupElement;
	boolean helixMode;
	
	TrainingCallback callback;
	
	
    public PromenadePopup (FlightSimulation argGame, boolean argHelixMode, 
    		PromenadePlaneCamera argCallback) {
    	
    	// Width is 620 and height 289, scaled by MainApp.resolutionScale and truncated; at a scale
    	// of 1.5 they become 930 and 433, because 433.5 is cut down. PromenadeWindowBuilder sizes
    	// and centres the window from the base class's width and height fields.
    	super((int) (620 * MainApp.resolutionScale), (int) (289 * MainApp.resolutionScale),
    		(int) (620 * MainApp.resolutionScale), (int) (620 * MainApp.resolutionScale),
    		(int) (289 * MainApp.resolutionScale), (int) (289 * MainApp.resolutionScale),
    		"popupPromenadePlane");
    	
    	popupElement = null;
    	
    	game = argGame;
    	
		// set the callback for the popup
		callback = argCallback;
		
		// store some objects for future use
		screen = game.getScreen();
		nifty = game.getNifty();
		texts = LocalizationManager.getInstance().getLocalizer();
		
		// PromenadeRootPanel reads helixMode to choose the bottom row: TrainingButtonsPanelBuilder
		// when it is true, StartButtonsPanelBuilder otherwise.
		helixMode = argHelixMode;
		
		
		
		// The template is registered under the popup id plus Builder and created under the popup
		// id itself, so getId2() names the element that PopupManager2 shows, checks as the top
		// popup and closes.
		if (this.popupElement == null) {
			PopupBuilder popupBuilder = new PopupBuilder(this.getId2() + "Builder");
			popupBuilder.childLayoutAbsolute();
			popupBuilder.registerPopup(this.nifty);
			this.popupElement = this.nifty.createPopupWithId(this.getId2()
				+ "Builder", this.getId2());
		}
		
		// create popup window object on screen
		if (this.element == null) {
			// The window must be built before any findNiftyControl call below, because these
			// controls come from this window's panel builders.
			this.element = (new PromenadeWindowBuilder(this,
					"windowPromenade",  
					this.texts.getText("promenadeConfiguration")))
					.build(this.popupElement);
		}
		
		// show the popup
	    PopupManager2.getInstance().showPopup(screen, this.getId2(), this);
		
		
		DropDown<String> heightList = this.popupElement.findNiftyControl("dropDownHeight", DropDown.class); 
			// There are twelve height labels, heightsListM1 first through heightsList10 last;
			// drop-down index 0 is the M1 entry and index 11 the 10 entry, and saved height
			// indices follow this order.
			String[] heights = {texts.getText("heightsListM1"),
					texts.getText("heightsList0"),
					texts.getText("heightsList1"),
					texts.getText("heightsList2"),
					texts.getText("heightsList3"),
					texts.getText("heightsList4"),
					texts.getText("heightsList5"),
					texts.getText("heightsList6"),
					texts.getText("heightsList7"),
					texts.getText("heightsList8"),
					texts.getText("heightsList9"),
					texts.getText("heightsList10")};
			for (int i = 0; i < heights.length; i++) {	
				heightList.addItem(heights[i]);
			}
		

		DropDown<String> revolveList = this.popupElement.findNiftyControl("dropDownRevolveTime", DropDown.class); 
			// Four revolve speed labels at indices 0 to 3, matching the index
			// PromenadeButtonListener stores as the rotation speed.
			String[] speed = {texts.getText("promenadeSpeedList0"),
					texts.getText("promenadeSpeedList1"),
					texts.getText("promenadeSpeedList2"),
					texts.getText("promenadeSpeedList3")};
			for (int i = 0; i < speed.length; i++) {
				revolveList.addItem(speed[i]);
			}
		

		DropDown<String> areaList = this.popupElement.findNiftyControl("dropDownArea", DropDown.class); 
			// Area labels are fixed and untranslated; indices 0 to 3 for S, M, L and XL are the
			// values TrainingSettings holds as the area.
			areaList.addItem("S");
			areaList.addItem("M");
			areaList.addItem("L");
			areaList.addItem("XL");
		

		// Each Helix box takes the stored flag and its Me box the negation, so exactly one box of
		// each pair starts checked; for example, a stored pitch flag of false checks only
		// checkBoxPitchMe.
		CheckBox pitchHelixBox = this.popupElement.findNiftyControl("checkBoxPitchHelix", CheckBox.class);
		pitchHelixBox.setChecked(TrainingSettings.getInstance().isPromenadePlanePitchControl());
		
		CheckBox pitchMeBox = this.popupElement.findNiftyControl("checkBoxPitchMe", CheckBox.class);
		pitchMeBox.setChecked(!TrainingSettings.getInstance().isPromenadePlanePitchControl());
		
		CheckBox nickHelixBox = this.popupElement.findNiftyControl("checkBoxNickHelix", CheckBox.class);
		nickHelixBox.setChecked(TrainingSettings.getInstance().isPromenadePlaneNickControl());
		
		CheckBox nickMeBox = this.popupElement.findNiftyControl("checkBoxNickMe", CheckBox.class);
		nickMeBox.setChecked(!TrainingSettings.getInstance().isPromenadePlaneNickControl());
		
		CheckBox rollHelixBox = this.popupElement.findNiftyControl("checkBoxRollHelix", CheckBox.class);
		rollHelixBox.setChecked(TrainingSettings.getInstance().isPromenadePlaneRollControl());
		
		CheckBox rollMeBox = this.popupElement.findNiftyControl("checkBoxRollMe", CheckBox.class);
		rollMeBox.setChecked(!TrainingSettings.getInstance().isPromenadePlaneRollControl());
		
		CheckBox rudderHelixBox = this.popupElement.findNiftyControl("checkBoxRudderHelix", CheckBox.class);
		rudderHelixBox.setChecked(TrainingSettings.getInstance().isPromenadePlaneYawControl());
		
		CheckBox rudderMeBox = this.popupElement.findNiftyControl("checkBoxRudderMe", CheckBox.class);
		rudderMeBox.setChecked(!TrainingSettings.getInstance().isPromenadePlaneYawControl());
		
		// The reverse box has no partner and is not subscribed to CheckBoxSyncListener.
		CheckBox reverseBox = this.popupElement.findNiftyControl("checkBoxReverse", CheckBox.class);
		reverseBox.setChecked(TrainingSettings.getInstance().isPromenadePlaneReverse());
		
		
		
		// Saved indices are selected only after the lists above are filled, so each index refers
		// to existing items.
		DropDown<String> heightSelect = this.popupElement.findNiftyControl("dropDownHeight", DropDown.class);
		heightSelect.selectItemByIndex(TrainingSettings.getInstance().getPromenadePlaneHeight());
		
		
		DropDown<String> revolveSelect = this.popupElement.findNiftyControl("dropDownRevolveTime", DropDown.class);
		revolveSelect.selectItemByIndex(TrainingSettings.getInstance().getPromenadePlaneRotationSpeed());
		
		
		DropDown<String> areaSelect = this.popupElement.findNiftyControl("dropDownArea", DropDown.class);
		areaSelect.selectItemByIndex(TrainingSettings.getInstance().getPromenadePlaneArea());
  	    
		
		
		
		// Event handling
		
		
		
		this.checkBoxListener = new CheckBoxSyncListener(this);
		this.buttonListener = new PromenadeButtonListener(this);
		this.windowListener = new PromenadeWindowListener(this);
		
		// Button events

		this.nifty.subscribe(this.screen,
			"promenadeButtonCancel", ButtonClickedEvent.class,
					this.buttonListener);
	    
		this.nifty.subscribe(this.screen,
				"promenadeButtonOk", ButtonClickedEvent.class,
						this.buttonListener);

		// Window events
		
		this.nifty.subscribe(this.screen, "windowPromenade", WindowClosedEvent.class, this.windowListener);
		
		this.nifty.subscribe(this.screen, "checkBoxPitchHelix", CheckBoxStateChangedEvent.class, this.checkBoxListener);
		this.nifty.subscribe(this.screen, "checkBoxPitchMe", CheckBoxStateChangedEvent.class, this.checkBoxListener);
		
		this.nifty.subscribe(this.screen, "checkBoxNickHelix", CheckBoxStateChangedEvent.class, this.checkBoxListener);
		this.nifty.subscribe(this.screen, "checkBoxNickMe", CheckBoxStateChangedEvent.class, this.checkBoxListener);
		
		this.nifty.subscribe(this.screen, "checkBoxRollHelix", CheckBoxStateChangedEvent.class, this.checkBoxListener);
		this.nifty.subscribe(this.screen, "checkBoxRollMe", CheckBoxStateChangedEvent.class, this.checkBoxListener);
		
		this.nifty.subscribe(this.screen, "checkBoxRudderHelix", CheckBoxStateChangedEvent.class, this.checkBoxListener);
		this.nifty.subscribe(this.screen, "checkBoxRudderMe", CheckBoxStateChangedEvent.class, this.checkBoxListener);
		
				
		this.focusButtonLater("promenadeButtonOk");	
		
    }
    


	/**
	 * Closes the popup through PopupManager2 under its id; the button and window listeners call
	 * this to close it.
	 */
	@Override
	public final void refresh() {
			
		
    	// close and release the popup
        PopupManager2.getInstance().closePopup(this.getId2());        
        
    }
		
}
