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

/**
 * Plane-promenade settings dialog. Each control axis has a paired Helix and Me checkbox, and the
 * pair is kept mutually exclusive.
 */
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
    	
    	// Fixed size of 620 by 289, scaled. Equal minimum and maximum make the popup
    	// non-resizable.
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
		
		helixMode = argHelixMode;
		
		PromenadePopup localThis = this;
		
		
		// popupElement was nulled at the start of the constructor, so a fresh popup is always
		// registered here.
		if (localThis.popupElement == null) {
			PopupBuilder popupBuilder = new PopupBuilder(localThis.getId2() + "Builder");
			popupBuilder.childLayoutAbsolute();
			popupBuilder.registerPopup(localThis.nifty);
			localThis.popupElement = localThis.nifty.createPopupWithId(localThis.getId2()
				+ "Builder", localThis.getId2());
		}
		
		// create popup window object on screen
		if (localThis.element == null) {
			localThis.element = (new PromenadeWindowBuilder(localThis,
					"windowPromenade",  
					localThis.texts.getText("promenadeConfiguration")))
					.build(localThis.popupElement);
		}
		
		// show the popup
	    PopupManager2.getInstance().showPopup(screen, this.getId2(), this);
		
		
		// Items are filled after showPopup, because the controls exist only once the window is
		// built from popupElement.
		DropDown<String> heightList = this.popupElement.findNiftyControl("dropDownHeight", DropDown.class); 
			// Twelve entries, so the stored height index must be in the range 0 to 11. Their order
			// maps directly to the saved index.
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
		

		DropDown<String> revolveList = localThis.popupElement.findNiftyControl("dropDownRevolveTime", DropDown.class); 
			// Four speed entries, so the saved rotation speed index must be in the range 0 to 3.
			String[] speed = {texts.getText("promenadeSpeedList0"),
					texts.getText("promenadeSpeedList1"),
					texts.getText("promenadeSpeedList2"),
					texts.getText("promenadeSpeedList3")};
			for (int i = 0; i < speed.length; i++) {
				revolveList.addItem(speed[i]);
			}
		

		// These fixed labels are not localized. The saved area index must be in the range 0 to 3.
		DropDown<String> areaList = localThis.popupElement.findNiftyControl("dropDownArea", DropDown.class); 
			areaList.addItem("S");
			areaList.addItem("M");
			areaList.addItem("L");
			areaList.addItem("XL");
		

		CheckBox pitchHelixBox = this.popupElement.findNiftyControl("checkBoxPitchHelix", CheckBox.class);
		// Each Me box starts as the inverse of its Helix box, so exactly one box in each pair
		// begins checked.
		pitchHelixBox.setChecked(TrainingSettings.getInstance().isPromenadePlanePitchControl());
		
		PromenadePopup localThis3 = this;
		CheckBox pitchMeBox = localThis3.popupElement.findNiftyControl("checkBoxPitchMe", CheckBox.class);
		pitchMeBox.setChecked(!TrainingSettings.getInstance().isPromenadePlanePitchControl());
		
		PromenadePopup localThis4 = this;
		CheckBox nickHelixBox = localThis4.popupElement.findNiftyControl("checkBoxNickHelix", CheckBox.class);
		nickHelixBox.setChecked(TrainingSettings.getInstance().isPromenadePlaneNickControl());
		
		PromenadePopup localThis5 = this;
		CheckBox nickMeBox = localThis5.popupElement.findNiftyControl("checkBoxNickMe", CheckBox.class);
		nickMeBox.setChecked(!TrainingSettings.getInstance().isPromenadePlaneNickControl());
		
		PromenadePopup localThis6 = this;
		CheckBox rollHelixBox = localThis6.popupElement.findNiftyControl("checkBoxRollHelix", CheckBox.class);
		rollHelixBox.setChecked(TrainingSettings.getInstance().isPromenadePlaneRollControl());
		
		PromenadePopup localThis7 = this;
		CheckBox rollMeBox = localThis7.popupElement.findNiftyControl("checkBoxRollMe", CheckBox.class);
		rollMeBox.setChecked(!TrainingSettings.getInstance().isPromenadePlaneRollControl());
		
		PromenadePopup localThis8 = this;
		CheckBox rudderHelixBox = localThis8.popupElement.findNiftyControl("checkBoxRudderHelix", CheckBox.class);
		rudderHelixBox.setChecked(TrainingSettings.getInstance().isPromenadePlaneYawControl());
		
		PromenadePopup localThis9 = this;
		CheckBox rudderMeBox = localThis9.popupElement.findNiftyControl("checkBoxRudderMe", CheckBox.class);
		rudderMeBox.setChecked(!TrainingSettings.getInstance().isPromenadePlaneYawControl());
		
		PromenadePopup localThis10 = this;
		CheckBox reverseBox = localThis10.popupElement.findNiftyControl("checkBoxReverse", CheckBox.class);
		reverseBox.setChecked(TrainingSettings.getInstance().isPromenadePlaneReverse());
		
		
		PromenadePopup localThis11 = this;
		
		DropDown<String> heightSelect = localThis11.popupElement.findNiftyControl("dropDownHeight", DropDown.class);
		// The selections are applied only after all items are added. Selecting an index before its
		// item exists would not match any entry.
		heightSelect.selectItemByIndex(TrainingSettings.getInstance().getPromenadePlaneHeight());
		
		
		DropDown<String> revolveSelect = localThis11.popupElement.findNiftyControl("dropDownRevolveTime", DropDown.class);
		revolveSelect.selectItemByIndex(TrainingSettings.getInstance().getPromenadePlaneRotationSpeed());
		
		
		DropDown<String> areaSelect = localThis11.popupElement.findNiftyControl("dropDownArea", DropDown.class);
		areaSelect.selectItemByIndex(TrainingSettings.getInstance().getPromenadePlaneArea());
  	    
		
		
		
		// Event handling
		
		PromenadePopup localThis12 = this;
		
		
		// All eight paired checkboxes share one listener, which dispatches on the topic id.
		// Reverse is not subscribed because it has no partner.
		localThis12.checkBoxListener = new CheckBoxSyncListener(localThis12);
		localThis12.buttonListener = new PromenadeButtonListener(localThis12);
		localThis12.windowListener = new PromenadeWindowListener(localThis12);
		
		// Button events

		localThis12.nifty.subscribe(localThis12.screen,
			"promenadeButtonCancel", ButtonClickedEvent.class,
					localThis12.buttonListener);
	    
		localThis12.nifty.subscribe(localThis12.screen,
				"promenadeButtonOk", ButtonClickedEvent.class,
						localThis12.buttonListener);

		// Window events
		
		localThis12.nifty.subscribe(localThis12.screen, "windowPromenade", WindowClosedEvent.class, localThis12.windowListener);
		
		localThis12.nifty.subscribe(localThis12.screen, "checkBoxPitchHelix", CheckBoxStateChangedEvent.class, localThis12.checkBoxListener);
		localThis12.nifty.subscribe(localThis12.screen, "checkBoxPitchMe", CheckBoxStateChangedEvent.class, localThis12.checkBoxListener);
		
		localThis12.nifty.subscribe(localThis12.screen, "checkBoxNickHelix", CheckBoxStateChangedEvent.class, localThis12.checkBoxListener);
		localThis12.nifty.subscribe(localThis12.screen, "checkBoxNickMe", CheckBoxStateChangedEvent.class, localThis12.checkBoxListener);
		
		localThis12.nifty.subscribe(localThis12.screen, "checkBoxRollHelix", CheckBoxStateChangedEvent.class, localThis12.checkBoxListener);
		localThis12.nifty.subscribe(localThis12.screen, "checkBoxRollMe", CheckBoxStateChangedEvent.class, localThis12.checkBoxListener);
		
		localThis12.nifty.subscribe(localThis12.screen, "checkBoxRudderHelix", CheckBoxStateChangedEvent.class, localThis12.checkBoxListener);
		localThis12.nifty.subscribe(localThis12.screen, "checkBoxRudderMe", CheckBoxStateChangedEvent.class, localThis12.checkBoxListener);
		
				
		// Focus is set after the popup is shown, and the button id must match the one subscribed
		// above.
		this.focusButtonLater("promenadeButtonOk");	
		
    }
    


	/**
	 * Both OK and Cancel close the popup through this method.
	 */
	@Override
	public final void refresh() {
			
		
    	// close and release the popup
        PopupManager2.getInstance().closePopup(this.getId2());        
        
    }
		
}
