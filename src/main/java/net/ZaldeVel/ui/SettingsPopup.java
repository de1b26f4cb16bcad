/*
 * Builds a Nifty popup holding a tabbed settings window, fills its drop-downs with option labels,
 * loads the current values from the ViewSettings singleton into the controls, and on OK writes
 * them back through one ViewSettings.setAll call. Every control is looked up through the popup
 * element by a string id, so each id used in the constructor, showValues and apply must match the
 * window layout and must match across those three methods. Most drop-downs save only the selected
 * index, so the order in which the constructor adds items must agree with the index mappings in
 * showValues and apply. The constructor adds the items before it calls showValues, because that
 * method selects entries by index. Closing goes through PopupManager2 with the same id that was
 * used to show the popup.
 */
package net.ZaldeVel.ui;

import com.jme3.asset.plugins.FileLocator;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.TabGroup;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.ViewSettings;

/**
 * Global settings dialog.
 * 
 */
public final class SettingsPopup extends ResizablePopupBase {

	/**
	 * Instance of the screen.
	 */
	private Screen screen;
	
	/**
	 * Instance of Nifty GUI system.
	 */
	private Nifty nifty;
	
	/**
	 * Instance of the application.
	 */
	FlightSimulation app;
		
	private String[] pendingKeys = new String[0];

	/**
	 * Instance of the localizer.
	 */
	Localizer strings;

	/**
	 * Button click event subscriber.
	 */
	private ButtonClickSubscriber2 buttonListener;
	
	/**
	 * Window close event subscriber.
	 */
	private WindowCloseSubscriber3 windowListener;

	
	/**
	 * Instance of popup element.
	 */
	Element popup = null;	
	
	
	/**
	 * True once the settings have been applied.
	 */
	boolean applied = false;

	


	/**
	 * Instance of popup to set global options.
	 * 
	 * @param app the main application
	 */
	public SettingsPopup(final FlightSimulation app) {
		// Each size passed to the base class is 700 or 512 multiplied by MainApp.resolutionScale,
		// then truncated by the int cast. For example, a scale of 1.25 turns 700 into 875 and 512
		// into 640, and a scale of 1.3 turns 512 into 665 because 665.6 is cut down, not rounded.
		super((int) (700 * MainApp.resolutionScale), (int) (512 * MainApp.resolutionScale), (int) (700 * MainApp.resolutionScale), (int) (700 * MainApp.resolutionScale), (int) (512 * MainApp.resolutionScale), (int) (512 * MainApp.resolutionScale), "popupGlobal");
		this.app = app;
		// The screen and Nifty instances are kept in fields because the event subscriptions below
		// need both of them.
		this.screen = app.getScreen();
		this.nifty = app.getNifty();
		strings = LocalizationManager.getInstance().getLocalizer();
		

		// build popup and window
		app.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
		// The popup definition is registered under getId2() + "Builder". An instance is then
		// created with the id getId2(), and showPopup and closePopup in refresh use that same id.
		if (this.popup == null) {
			PopupBuilder builder = new PopupBuilder(this.getId2() + "Builder");
			builder.childLayoutAbsolute();
			builder.registerPopup(this.nifty);
			this.popup = this.nifty.createPopupWithId(this.getId2() + "Builder", this.getId2());
		}
		// The window is built into the popup element. Its id "windowGlobal" is the one the
		// WindowClosedEvent subscription below listens on.
		if (this.element == null) {
			this.element = new DialogWindowBuilder2(this, "windowGlobal", strings.getString("globalSettings")).build(this.popup);
		}
		// The images path is registered as a file locator only while the popup and window are
		// being built, so assets loaded during that build can resolve from it. It is removed again
		// right afterwards.
		app.getAssetManager().unregisterLocator(Paths.getImagesPath(), FileLocator.class);
		// The popup is shown before the controls are filled. Every control lookup below goes
		// through the popup element that was created above.
		PopupManager2.getInstance().showPopup(screen, getId2(), this);
		
		
		// fill the controls with their items
		DropDown dropDown;
		String[] items;
		
                // The position of each entry matters: apply saves 1 << index, so "off" gives 1,
                // "2x" gives 2 and "16x" gives 16. The switch in showValues maps those numbers
                // back to indexes 1 to 4.
                DropDown dropDownAnti =  popup.findNiftyControl("dropDownAntialiasing", DropDown.class);
		items = new String[] { "off", "2x", "4x", "8x", "16x" };
		for (int i = 0; i < items.length; i++)
			dropDownAnti.addItem(items[i]);

		// There are 15 entries, so "unlimited" sits at index 14. Both apply and showValues use
		// that literal index, so adding or removing an entry here shifts which item counts as
		// unlimited.
		items = new String[] {"25", "30", "50", "60", "75", "100", "150", "200", "250", "300", "500", "1000", "1500", "2000", "unlimited" };
		dropDown =  popup.findNiftyControl("dropDownMaxFPS", DropDown.class);
		for (int i = 0; i < items.length; i++)
			dropDown.addItem(items[i]);
		
		// Only the selected index is saved and restored, so the five labels stand for anisotropy
		// levels 0 to 4 in this order.
		dropDown =  popup.findNiftyControl("dropDownAnisotropyFilter", DropDown.class);
		dropDown.addItem("none");
		dropDown.addItem("2x");
		dropDown.addItem("4x");
		dropDown.addItem("8x");
		dropDown.addItem("16x");
		
		
		// Labels come from string concatenation of the stored float values, so a value of 100
		// shows as "100.0m". Only the index is saved, which keeps the item order tied to the order
		// of the arrays that ViewSettings returns.
		DropDown dropDownNear =  popup.findNiftyControl("dropDownNearFieldNumber", DropDown.class);
		float[] vector = ViewSettings.getInstance().getNearFieldValues(); 
		for (int i = 0; i < vector.length; i++)
			dropDownNear.addItem("" + vector[i] + "m");
		DropDown dropDownFar =  popup.findNiftyControl("dropDownFarFieldNumber", DropDown.class);
		vector = ViewSettings.getInstance().getFarFieldValues(); 
		for (int i = 0; i < vector.length; i++)
			dropDownFar.addItem("" + vector[i] + "m");
		
		
		// The four labels map to stored lightness indexes 0 to 3.
		DropDown dropDownHudLightness =  popup.findNiftyControl("dropDownHudLightness", DropDown.class);
		dropDownHudLightness.addItem("1");
		dropDownHudLightness.addItem("2");
		dropDownHudLightness.addItem("3");
		dropDownHudLightness.addItem("4");
		
		// The colour names are localized, but only the index is saved, so translation never
		// changes which value is stored. The order transparent, gray, black, white is what the
		// saved index refers to.
		DropDown dropDownHintMaterialIndex =  popup.findNiftyControl("dropDownHintMaterialIndex", DropDown.class);
                dropDownHintMaterialIndex.addItem(strings.getString("colorTransparent"));
                dropDownHintMaterialIndex.addItem(strings.getString("colorGray"));
                dropDownHintMaterialIndex.addItem(strings.getString("colorBlack"));
                dropDownHintMaterialIndex.addItem(strings.getString("colorWhite"));

		// The order here is white, then black, which is not the same as the hint background list
		// above. Each list's indexes are saved separately.
		DropDown dropDownHintFontColorIndex =  popup.findNiftyControl("dropDownHintFontColorIndex", DropDown.class);
                dropDownHintFontColorIndex.addItem(strings.getString("colorWhite"));
                dropDownHintFontColorIndex.addItem(strings.getString("colorBlack"));

		// Each zoom list shows the raw percentages from ViewSettings, while apply saves the index
		// of the selection. The arrays must therefore keep their order between sessions for a
		// saved index to point at the same percentage.
		DropDown dropDownObjectZoomIndex =  popup.findNiftyControl("dropDownObjectZoomIndex", DropDown.class);
		int[] zoomvector = ViewSettings.getInstance().getObjectZoomPercentages();
		for (int i = 0; i < zoomvector.length; i++)
			dropDownObjectZoomIndex.addItem("" + zoomvector[i]);
                DropDown dropDownPositionHUDZoomIndex =  popup.findNiftyControl("dropDownPositionHUDZoomIndex", DropDown.class);
                zoomvector = ViewSettings.getInstance().getPositionZoomPercentages();
                for (int i = 0; i < zoomvector.length; i++)
                        dropDownPositionHUDZoomIndex.addItem("" + zoomvector[i]);
                DropDown dropDownHeightHUDZoomIndex =  popup.findNiftyControl("dropDownHeightHUDZoomIndex", DropDown.class);
                zoomvector = ViewSettings.getInstance().getHeightZoomPercentages();
                for (int i = 0; i < zoomvector.length; i++)
                        dropDownHeightHUDZoomIndex.addItem("" + zoomvector[i]);
                DropDown dropDownPlayerNameZoomIndex =  popup.findNiftyControl("dropDownPlayerNameZoomIndex", DropDown.class);
                zoomvector = ViewSettings.getInstance().getPlayerNameZoomPercentages();
                for (int i = 0; i < zoomvector.length; i++)
                        dropDownPlayerNameZoomIndex.addItem("" + zoomvector[i]);
                // The VR mouse zoom, GUI depth and GUI height lists follow the same pattern:
                // labels are built from ViewSettings arrays and only the index is saved.
                DropDown dropDownVrZoomFactorMouse =  popup.findNiftyControl("dropDownVrZoomFactorMouse", DropDown.class);
                zoomvector = ViewSettings.getInstance().getVrZoomMouseValues();
                for (int i = 0; i < zoomvector.length; i++)
                        dropDownVrZoomFactorMouse.addItem("" + zoomvector[i]);
                DropDown dropDownVrFactorGuiDepth =  popup.findNiftyControl("dropDownVrFactorGuiDepth", DropDown.class);
                zoomvector = ViewSettings.getInstance().getVrGuiDepthValues();
                for (int i = 0; i < zoomvector.length; i++)
                        dropDownVrFactorGuiDepth.addItem("" + zoomvector[i]);
                DropDown dropDownVrFactorGuiHeight =  popup.findNiftyControl("dropDownVrFactorGuiHeight", DropDown.class);
                zoomvector = ViewSettings.getInstance().getVrGuiHeightValues();
                for (int i = 0; i < zoomvector.length; i++)
                        dropDownVrFactorGuiHeight.addItem("" + zoomvector[i]);

                // Only the index of the chosen font size is saved, so 16 is stored as 0 and 34 as
                // 5.
                DropDown dropDownVrFontIndex =  popup.findNiftyControl("dropDownVrFontIndex", DropDown.class);
                dropDownVrFontIndex.addItem("16");
                dropDownVrFontIndex.addItem("18");
                dropDownVrFontIndex.addItem("24");
                dropDownVrFontIndex.addItem("28");
                dropDownVrFontIndex.addItem("32");
                dropDownVrFontIndex.addItem("34");

                // The labels come straight from ViewSettings, and only the selected index is saved
                // and restored.
                DropDown dropDownVRAntialiasingIndex =  popup.findNiftyControl("dropDownVRAntialiasingIndex", DropDown.class);
                items = ViewSettings.getInstance().getVrAntiAliasingLabels();
                for (int i = 0; i < items.length; i++)
                        dropDownVRAntialiasingIndex.addItem("" + items[i]);

                // The three entries stand for the stored FXAA values 0, 1 and 2.
                items = new String[] { "off", "low", "high" };
                DropDown dropDownVRFXAA =  popup.findNiftyControl("dropDownVRFXAA", DropDown.class);
                for (int i = 0; i < items.length; i++)
                        dropDownVRFXAA.addItem(items[i]);

                // The water quality levels none, low, medium and high are saved as indexes 0 to 3.
                DropDown dropDownWater =  popup.findNiftyControl("dropDownWater", DropDown.class);
		dropDownWater.addItem("none");		
		dropDownWater.addItem("low");		
		dropDownWater.addItem("medium");		
		dropDownWater.addItem("high");		

                // The index works as two flags: bit 1 means GUI and bit 2 means HUD. For example,
                // index 3 sets both, apply splits the index into two booleans, and showValues
                // rebuilds it as gui ? 1 : 0 plus hud ? 2 : 0.
                DropDown dropDownVrShowGUIHUD =  popup.findNiftyControl("dropDownVrShowGUIHUD", DropDown.class);
                dropDownVrShowGUIHUD.addItem("---");
                dropDownVrShowGUIHUD.addItem("GUI");
                dropDownVrShowGUIHUD.addItem("HUD");
                dropDownVrShowGUIHUD.addItem("GUI/HUD");

		DropDown dropDownCrashSeconds =  popup.findNiftyControl("dropDownCrashSeconds", DropDown.class);
	        // The loop adds the labels "1" to "7", so index i stands for i + 1 seconds. apply adds
	        // 1 to the index, and showValues subtracts 1 from the stored value.
	        for (int i = 1; i < 8; i++)
	            dropDownCrashSeconds.addItem(String.valueOf(i));

		
		// listen finally to events when we are finished.
		this.buttonListener = new ButtonClickSubscriber2(this);
		// The listeners are subscribed only after every control has its items. Both button ids
		// share one subscriber, while closing the window goes to a separate subscriber.
		this.windowListener = new WindowCloseSubscriber3(this);
		this.nifty.subscribe(this.screen, "globalButtonCancel", ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "globalButtonOk", ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "windowGlobal", WindowClosedEvent.class, this.windowListener);

		// select first page
		TabGroup tabGroup = this.popup.findNiftyControl("globalTabGroup", TabGroup.class);
		// Every time the dialog opens, it starts on the first tab.
		tabGroup.setSelectedTabIndex(0);
		
		// focus button ok
		this.focusButtonLater("globalButtonOk");
		
		// This call has to come last, because selectItemByIndex relies on the items added above
		// already being present.
		this.showValues();
	}


	/**
	 * Closes the popup.
	 */
	@Override
	public final void refresh() {
		// The popup is closed with the same id that showPopup used in the constructor.
		PopupManager2.getInstance().closePopup(getId2());
	}


	/**
	 * Called when the dialog is cancelled or its window is closed.
	 */
	void cancel() {
		// Nothing is written to ViewSettings here; edits in the controls are simply dropped when
		// the popup closes.
		this.refresh();
	}


	/**
	 * Stores the values of all controls once, closes the popup and tells that a restart is required.
	 */
	void apply() {
		// The guard makes a second call do nothing once one pass has completed. A pass that throws
		// while parsing leaves the flag false, as the comment further down explains.
		if (!this.applied) {
			DropDown dropDownAnti = popup.findNiftyControl("dropDownAntialiasing", DropDown.class);
			// The shift turns the drop-down position into the sample count: index 0 gives 1, index
			// 2 gives 4, and index 4 gives 16.
			int antialiasing = 1 << dropDownAnti.getSelectedIndex();

			// last entry means unlimited
			DropDown dropDownMaxFps = popup.findNiftyControl("dropDownMaxFPS", DropDown.class);
			int maxFps = 0;
			// Index 14 is the "unlimited" entry and saves 0. Any other selection is parsed from
			// its label, so picking "60" saves 60.
			if (dropDownMaxFps.getSelectedIndex() != 14)
				maxFps = Integer.parseInt(((String) dropDownMaxFps.getSelection()).toString());

			TextField textMaxWidth = popup.findNiftyControl("textMaxWidth", TextField.class);
			// Integer.parseInt throws on empty or non-numeric text. That happens before anything
			// is saved and before applied is set, so OK can be pressed again.
			// Math.round of an int leaves the value as it is.
			int width = Math.round(Integer.parseInt(textMaxWidth.getRealText()));
			TextField textMaxHeight = popup.findNiftyControl("textMaxHeight", TextField.class);
			int height = Math.round(Integer.parseInt(textMaxHeight.getRealText()));
			// Each dimension has a lower limit. A width of 640 is raised to 800 and a height of
			// 480 to 600, while 1920 × 1080 is kept unchanged. Widths and heights of exactly 800
			// and 600 also pass through.
			int maxWidth = width > 800 ? width : 800;
			int maxHeight = height > 600 ? height : 600;

			DropDown dropDownAnisotropyFilter = popup.findNiftyControl("dropDownAnisotropyFilter", DropDown.class);
			int anisotropyFilter = dropDownAnisotropyFilter.getSelectedIndex();
			CheckBox checkBoxVsync = popup.findNiftyControl("checkBoxVsync", CheckBox.class);
			boolean vsync = checkBoxVsync.isChecked();
			CheckBox checkBoxSimpleSkyBox = popup.findNiftyControl("checkBoxSimpleSkyBox", CheckBox.class);
			boolean simpleSkyBox = checkBoxSimpleSkyBox.isChecked();
			CheckBox checkBoxPBR = popup.findNiftyControl("checkBoxPBR", CheckBox.class);
			boolean pbr = checkBoxPBR.isChecked();
			CheckBox checkBoxStarter = popup.findNiftyControl("checkBoxStarter", CheckBox.class);
			boolean starter = checkBoxStarter.isChecked();
			// The near and far fields save the index into the ViewSettings arrays, not the
			// distance in metres.
			DropDown dropDownNearFieldNumber = popup.findNiftyControl("dropDownNearFieldNumber", DropDown.class);
			int nearField = dropDownNearFieldNumber.getSelectedIndex();
			DropDown dropDownFarFieldNumber = popup.findNiftyControl("dropDownFarFieldNumber", DropDown.class);
			int farField = dropDownFarFieldNumber.getSelectedIndex();
			CheckBox checkBoxShowSun = popup.findNiftyControl("checkBoxShowSun", CheckBox.class);
			boolean showSun = checkBoxShowSun.isChecked();
			CheckBox checkBoxWindsock = popup.findNiftyControl("checkBoxWindsock", CheckBox.class);
			boolean windsock = checkBoxWindsock.isChecked();
			CheckBox checkBoxUseResetAsCrash = popup.findNiftyControl("checkBoxUseResetAsCrash", CheckBox.class);
			boolean useResetAsCrash = checkBoxUseResetAsCrash.isChecked();
			CheckBox checkBoxSmokeOwnHeli = popup.findNiftyControl("checkBoxSmokeOwnHeli", CheckBox.class);
			boolean smokeOwnHeli = checkBoxSmokeOwnHeli.isChecked();
			CheckBox checkBoxSmokeVideoHeli = popup.findNiftyControl("checkBoxSmokeVideoHeli", CheckBox.class);
			boolean smokeVideoHeli = checkBoxSmokeVideoHeli.isChecked();
			CheckBox checkBoxSmokeRemoteHeli = popup.findNiftyControl("checkBoxSmokeRemoteHeli", CheckBox.class);
			boolean smokeRemoteHeli = checkBoxSmokeRemoteHeli.isChecked();
			CheckBox checkBoxNoSafetyZone = popup.findNiftyControl("checkBoxNoSafetyZone", CheckBox.class);
			boolean noSafetyZone = checkBoxNoSafetyZone.isChecked();
			CheckBox checkBoxOnlineCollision = popup.findNiftyControl("checkBoxOnlineCollision", CheckBox.class);
			boolean onlineCollision = checkBoxOnlineCollision.isChecked();
			CheckBox checkBoxUseAmbientSound = popup.findNiftyControl("checkBoxUseAmbientSound", CheckBox.class);
			boolean useAmbientSound = checkBoxUseAmbientSound.isChecked();
			CheckBox checkBoxElasticBladesPitch = popup.findNiftyControl("checkBoxElasticBladesPitch", CheckBox.class);
			boolean elasticBladesPitch = checkBoxElasticBladesPitch.isChecked();
			CheckBox checkBoxElasticBladesCyclic = popup.findNiftyControl("checkBoxElasticBladesCyclic", CheckBox.class);
			boolean elasticBladesCyclic = checkBoxElasticBladesCyclic.isChecked();
			CheckBox checkBoxDynamicBladeNormals = popup.findNiftyControl("checkBoxDynamicBladeNormals", CheckBox.class);
			boolean dynamicBladeNormals = checkBoxDynamicBladeNormals.isChecked();
			CheckBox checkHideMouse = popup.findNiftyControl("checkBoxHideMouse", CheckBox.class);
			boolean hideMouse = checkHideMouse.isChecked();
			CheckBox checkBoxDeactiveScreenSaver = popup.findNiftyControl("checkBoxDeactiveScreenSaver", CheckBox.class);
			boolean deactiveScreenSaver = checkBoxDeactiveScreenSaver.isChecked();
			// This flag is read here but passed to the application, not to setAll, which matches
			// showValues reading it from the application.
			CheckBox pauseOnLostFocus = popup.findNiftyControl("checkBoxPauseOnLostFocus", CheckBox.class);
			boolean pauseOnLostFocusChecked = pauseOnLostFocus.isChecked();
			CheckBox startWithRunningEngine = popup.findNiftyControl("checkBoxStartWithRunningEngine", CheckBox.class);
			boolean startWithRunningEngineChecked = startWithRunningEngine.isChecked();
			CheckBox ignoreCrashInRecording = popup.findNiftyControl("checkBoxIgnoreCrashInRecording", CheckBox.class);
			boolean ignoreCrashInRecordingChecked = ignoreCrashInRecording.isChecked();
			CheckBox checkBoxVBarTouch = popup.findNiftyControl("checkBoxVBarTouch", CheckBox.class);
			boolean vBarTouch = checkBoxVBarTouch.isChecked();
			CheckBox checkShowHints = popup.findNiftyControl("checkBoxShowHints", CheckBox.class);
			boolean showHints = checkShowHints.isChecked();
			// From here on, each drop-down contributes its raw selected index, matching the lists
			// filled in the constructor.
			DropDown dropDownHudLightness = popup.findNiftyControl("dropDownHudLightness", DropDown.class);
			int hudLightness = dropDownHudLightness.getSelectedIndex();
			DropDown dropDownHintMaterialIndex = popup.findNiftyControl("dropDownHintMaterialIndex", DropDown.class);
			int hintMaterialIndex = dropDownHintMaterialIndex.getSelectedIndex();
			DropDown dropDownHintFontColorIndex = popup.findNiftyControl("dropDownHintFontColorIndex", DropDown.class);
			int hintFontColorIndex = dropDownHintFontColorIndex.getSelectedIndex();
			DropDown dropDownObjectZoomIndex = popup.findNiftyControl("dropDownObjectZoomIndex", DropDown.class);
			int objectZoomIndex = dropDownObjectZoomIndex.getSelectedIndex();
			DropDown dropDownPositionHUDZoomIndex = popup.findNiftyControl("dropDownPositionHUDZoomIndex", DropDown.class);
			int positionHudZoomIndex = dropDownPositionHUDZoomIndex.getSelectedIndex();
			DropDown dropDownHeightHUDZoomIndex = popup.findNiftyControl("dropDownHeightHUDZoomIndex", DropDown.class);
			int heightHudZoomIndex = dropDownHeightHUDZoomIndex.getSelectedIndex();
			DropDown dropDownPlayerNameZoomIndex = popup.findNiftyControl("dropDownPlayerNameZoomIndex", DropDown.class);
			int playerNameZoomIndex = dropDownPlayerNameZoomIndex.getSelectedIndex();
			CheckBox checkBoxShowFPS = popup.findNiftyControl("checkBoxShowFPS", CheckBox.class);
			boolean showFps = checkBoxShowFPS.isChecked();
			DropDown dropDownVrZoomFactorMouse = popup.findNiftyControl("dropDownVrZoomFactorMouse", DropDown.class);
			int vrZoomFactorMouse = dropDownVrZoomFactorMouse.getSelectedIndex();
			DropDown dropDownVrFactorGuiDepth = popup.findNiftyControl("dropDownVrFactorGuiDepth", DropDown.class);
			int vrFactorGuiDepth = dropDownVrFactorGuiDepth.getSelectedIndex();
			DropDown dropDownVrFactorGuiHeight = popup.findNiftyControl("dropDownVrFactorGuiHeight", DropDown.class);
			int vrFactorGuiHeight = dropDownVrFactorGuiHeight.getSelectedIndex();
			DropDown dropDownVrFontIndex = popup.findNiftyControl("dropDownVrFontIndex", DropDown.class);
			int vrFontIndex = dropDownVrFontIndex.getSelectedIndex();
			// 1 = GUI, 2 = HUD, 3 = both
			DropDown dropDownVrShowGUIHUD = popup.findNiftyControl("dropDownVrShowGUIHUD", DropDown.class);
			// Index 0 ("---") gives false for both GUI and HUD. Index 1 gives GUI only, index 2
			// gives HUD only, and index 3 gives both.
			boolean vrShowGui = dropDownVrShowGUIHUD.getSelectedIndex() == 1 || dropDownVrShowGUIHUD.getSelectedIndex() == 3;
			boolean vrShowHud = dropDownVrShowGUIHUD.getSelectedIndex() == 2 || dropDownVrShowGUIHUD.getSelectedIndex() == 3;
			DropDown dropDownVRAntialiasingIndex = popup.findNiftyControl("dropDownVRAntialiasingIndex", DropDown.class);
			int vrAntialiasingIndex = dropDownVRAntialiasingIndex.getSelectedIndex();
			DropDown dropDownVRFXAA = popup.findNiftyControl("dropDownVRFXAA", DropDown.class);
			int vrFxaa = dropDownVRFXAA.getSelectedIndex();
			TextField textMirrorWindowWidth = popup.findNiftyControl("textMirrorWindowWidth", TextField.class);
			// The mirror window sizes and the refresh rate are parsed in the same way as the
			// display size, but no lower limit is applied to them.
			int mirrorWindowWidth = Math.round(Integer.parseInt(textMirrorWindowWidth.getRealText()));
			TextField textMirrorWindowHeight = popup.findNiftyControl("textMirrorWindowHeight", TextField.class);
			int mirrorWindowHeight = Math.round(Integer.parseInt(textMirrorWindowHeight.getRealText()));
			DropDown dropDownWater = popup.findNiftyControl("dropDownWater", DropDown.class);
			int water = dropDownWater.getSelectedIndex();
			CheckBox checkBoxGammaCorrection = popup.findNiftyControl("checkBoxGammaCorrection", CheckBox.class);
			boolean gammaCorrection = checkBoxGammaCorrection.isChecked();
			CheckBox checkBoxGammaCorrectionVR = popup.findNiftyControl("checkBoxGammaCorrectionVR", CheckBox.class);
			boolean gammaCorrectionVr = checkBoxGammaCorrectionVR.isChecked();
			CheckBox checkBoxSunGlareModel = popup.findNiftyControl("checkBoxSunGlareModel", CheckBox.class);
			boolean sunGlareModel = checkBoxSunGlareModel.isChecked();
			TextField textRefreshRate = popup.findNiftyControl("textRefreshRate", TextField.class);
			int refreshRate = Math.round(Integer.parseInt(textRefreshRate.getRealText()));
			// The flag is set once every field parses, so OK works again after a parse throws.
			this.applied = true;
			DropDown dropDownCrashSeconds = popup.findNiftyControl("dropDownCrashSeconds", DropDown.class);
			// Adding 1 turns the drop-down position back into seconds, so index 0 saves 1 and
			// index 6 saves 7.
			int crashSeconds = dropDownCrashSeconds.getSelectedIndex() + 1;

			// All settings are written in a single call with positional arguments. Many
			// neighbouring parameters share the same boolean or int type, so swapping two of them
			// would still compile but would store the values under the wrong settings.
			ViewSettings.getInstance().setAll(antialiasing, vsync, maxFps, showSun, windsock, useResetAsCrash,
					smokeOwnHeli, smokeVideoHeli, smokeRemoteHeli, noSafetyZone, onlineCollision, useAmbientSound,
					elasticBladesPitch, elasticBladesCyclic, dynamicBladeNormals, hideMouse, deactiveScreenSaver,
					startWithRunningEngineChecked, anisotropyFilter, nearField, farField, simpleSkyBox,
					ignoreCrashInRecordingChecked, hintMaterialIndex, hintFontColorIndex, vBarTouch, objectZoomIndex,
					positionHudZoomIndex, heightHudZoomIndex, playerNameZoomIndex, showFps, vrAntialiasingIndex,
					vrZoomFactorMouse, vrFactorGuiDepth, vrFactorGuiHeight, maxWidth, maxHeight, vrFontIndex,
					mirrorWindowWidth, mirrorWindowHeight, pbr, starter, water, gammaCorrection, gammaCorrectionVr,
					sunGlareModel, vrFxaa, vrShowGui, vrShowHud, hudLightness, showHints, refreshRate, crashSeconds);
			this.app.setPauseOnLostFocus(pauseOnLostFocusChecked);
			// The popup is closed before the info message is shown, so the message does not appear
			// on top of this dialog.
			this.refresh();
			PopupManager.getInstance().showInfo(strings.getString("restartRequired"));
		}
	}


	/**
	 * Refresh all controls.
	 */
	private void showValues() {
	    // The variable check holds the drop-down index computed by each switch below.
	    int check;
		// set values
		int antialiasing = ViewSettings.getInstance().getAntialiasingNumber();
		// Stored sample counts of 2, 4, 8 and 16 select entries 1 to 4. Any other value, such as 0
		// or 1, selects index 0 ("off").
		switch (antialiasing) {
		case 2: check = 1; break;
		case 4: check = 2; break;
		case 8: check = 3; break;
		case 16: check = 4; break;
		default: check = 0;
		}
		DropDown dropDownAnti = popup.findNiftyControl("dropDownAntialiasing", DropDown.class);
		dropDownAnti.selectItemByIndex(check);

		int maxfps = ViewSettings.getInstance().getMaxFps();
		// Each listed rate selects its position in the list built by the constructor. For example,
		// 60 selects index 3, and any value not in the list, including 0, selects index 14
		// ("unlimited").
		switch (maxfps) {
		case 2000: check = 13; break;
		case 1500: check = 12; break;
		case 1000: check = 11; break;
		case 500: check = 10; break;
		case 300: check = 9; break;
		case 250: check = 8; break;
		case 200: check = 7; break;
		case 150: check = 6; break;
		case 100: check = 5; break;
		case 75: check = 4; break;
		case 60: check = 3; break;
		case 50: check = 2; break;
		case 30: check = 1; break;
		case 25: check = 0; break;
		default: check = 14;
		}
		DropDown dropDownMaxFps = popup.findNiftyControl("dropDownMaxFPS", DropDown.class);
		dropDownMaxFps.selectItemByIndex(check);

		
		DropDown dropDownAnisotropyFilter = popup.findNiftyControl("dropDownAnisotropyFilter", DropDown.class);
		// From here on, most stored indexes are passed straight to selectItemByIndex. They must
		// stay in step with the order in which the constructor added the items.
		dropDownAnisotropyFilter.selectItemByIndex(ViewSettings.getInstance().getAnisotropyLevel());

		// near field
		DropDown dropDownNearFieldNumber = popup.findNiftyControl("dropDownNearFieldNumber", DropDown.class);
		dropDownNearFieldNumber.selectItemByIndex(ViewSettings.getInstance().getNearFieldNumber());
		// far field
		DropDown dropDownFarFieldNumber = popup.findNiftyControl("dropDownFarFieldNumber", DropDown.class);
		dropDownFarFieldNumber.selectItemByIndex(ViewSettings.getInstance().getFarFieldNumber());
		// hud lightness box index
		DropDown dropDownHudLightness = popup.findNiftyControl("dropDownHudLightness", DropDown.class);
		dropDownHudLightness.selectItemByIndex(ViewSettings.getInstance().getHudLightnessIndex());

		// max width and height
		TextField textMaxWidth = popup.findNiftyControl("textMaxWidth", TextField.class);
		// The display size is written as plain decimal text, which apply later reads back with
		// Integer.parseInt.
		textMaxWidth.setText("" + ViewSettings.getInstance().getMaxDisplayWidth());
		
		TextField textMaxHeight = popup.findNiftyControl("textMaxHeight", TextField.class);
		textMaxHeight.setText("" + ViewSettings.getInstance().getMaxDisplayHeight());
		
		CheckBox checkBoxVsync = popup.findNiftyControl("checkBoxVsync", CheckBox.class);
		checkBoxVsync.setChecked(ViewSettings.getInstance().isVSync());
		
		CheckBox checkBoxSimpleSkyBox = popup.findNiftyControl("checkBoxSimpleSkyBox", CheckBox.class);
		checkBoxSimpleSkyBox.setChecked(ViewSettings.getInstance().isSimpleSkyBox());
		
		CheckBox checkBoxPBR = popup.findNiftyControl("checkBoxPBR", CheckBox.class);
		checkBoxPBR.setChecked(ViewSettings.getInstance().isUsePbr());

		CheckBox checkBoxStarter = popup.findNiftyControl("checkBoxStarter", CheckBox.class);
		checkBoxStarter.setChecked(ViewSettings.getInstance().isShowStartWindow());

		CheckBox checkBoxShowSun = popup.findNiftyControl("checkBoxShowSun", CheckBox.class);
		checkBoxShowSun.setChecked(ViewSettings.getInstance().isShowSun());
		
		CheckBox checkBoxWindsock = popup.findNiftyControl("checkBoxWindsock", CheckBox.class);
		checkBoxWindsock.setChecked(ViewSettings.getInstance().isShowWindsock());
		
		CheckBox checkBoxUseResetAsCrash = popup.findNiftyControl("checkBoxUseResetAsCrash", CheckBox.class);
		checkBoxUseResetAsCrash.setChecked(ViewSettings.getInstance().isResetAsCrash());

		CheckBox checkBoxSmokeOwnHeli = popup.findNiftyControl("checkBoxSmokeOwnHeli", CheckBox.class);
		checkBoxSmokeOwnHeli.setChecked(ViewSettings.getInstance().isSmokeOnOwnHeli());

		CheckBox checkBoxSmokeVideoHeli = popup.findNiftyControl("checkBoxSmokeVideoHeli", CheckBox.class);
		checkBoxSmokeVideoHeli.setChecked(ViewSettings.getInstance().isSmokeOnVideoHeli());
		
		CheckBox checkBoxSmokeRemoteHeli = popup.findNiftyControl("checkBoxSmokeRemoteHeli", CheckBox.class);
		checkBoxSmokeRemoteHeli.setChecked(ViewSettings.getInstance().isSmokeOnRemoteHeli());

		CheckBox checkBoxNoSafetyZone = popup.findNiftyControl("checkBoxNoSafetyZone", CheckBox.class);
		checkBoxNoSafetyZone.setChecked(ViewSettings.getInstance().isNoSafetyZone());
		
		CheckBox checkBoxOnlineCollision = popup.findNiftyControl("checkBoxOnlineCollision", CheckBox.class);
		checkBoxOnlineCollision.setChecked(ViewSettings.getInstance().isOnlineCrash());
		
		CheckBox checkBoxUseAmbientSound = popup.findNiftyControl("checkBoxUseAmbientSound", CheckBox.class);
		checkBoxUseAmbientSound.setChecked(ViewSettings.getInstance().isUseAmbientSound());
		
		CheckBox checkShowHints = popup.findNiftyControl("checkBoxShowHints", CheckBox.class);
		checkShowHints.setChecked(ViewSettings.getInstance().isShowHints());

		CheckBox checkBoxElasticBladesPitch = popup.findNiftyControl("checkBoxElasticBladesPitch", CheckBox.class);
		checkBoxElasticBladesPitch.setChecked(ViewSettings.getInstance().isUseElasticBladesPitch());
		
		CheckBox checkBoxElasticBladesCyclic = popup.findNiftyControl("checkBoxElasticBladesCyclic", CheckBox.class);
		checkBoxElasticBladesCyclic.setChecked(ViewSettings.getInstance().isUseElasticBladesCyclic());

        CheckBox checkBoxDynamicBladeNormals = popup.findNiftyControl("checkBoxDynamicBladeNormals", CheckBox.class);
        checkBoxDynamicBladeNormals.setChecked(ViewSettings.getInstance().isUseDynamicBladeNormals());

		CheckBox checkHideMouse = popup.findNiftyControl("checkBoxHideMouse", CheckBox.class);
		checkHideMouse.setChecked(ViewSettings.getInstance().isHideMouse());
		
		CheckBox checkBoxDeactiveScreenSaver = popup.findNiftyControl("checkBoxDeactiveScreenSaver", CheckBox.class);
		checkBoxDeactiveScreenSaver.setChecked(ViewSettings.getInstance().isDeactivateScreenSaver());

		CheckBox pauseOnLostFocus = popup.findNiftyControl("checkBoxPauseOnLostFocus", CheckBox.class);
		// The pause flag comes from the application, not from ViewSettings, and apply writes it
		// back to the same place.
		pauseOnLostFocus.setChecked(this.app.isPauseOnLostFocus());
		
		CheckBox checkBoxVBarTouch = popup.findNiftyControl("checkBoxVBarTouch", CheckBox.class);
		checkBoxVBarTouch.setChecked(ViewSettings.getInstance().isUseVBarTouch());
    
		CheckBox startWithRunningEngine = popup.findNiftyControl("checkBoxStartWithRunningEngine", CheckBox.class);
		startWithRunningEngine.setChecked(ViewSettings.getInstance().isStartWithRunningEngine());
		
		CheckBox ignoreCrashInRecording = popup.findNiftyControl("checkBoxIgnoreCrashInRecording", CheckBox.class);
		ignoreCrashInRecording.setChecked(ViewSettings.getInstance().isIgnoreCrashInRecording());
		
		DropDown dropDownHintMaterialIndex = popup.findNiftyControl("dropDownHintMaterialIndex", DropDown.class);
		dropDownHintMaterialIndex.selectItemByIndex(ViewSettings.getInstance().getHintBackgroundIndex());

		DropDown dropDownHintFontColorIndex = popup.findNiftyControl("dropDownHintFontColorIndex", DropDown.class);
		dropDownHintFontColorIndex.selectItemByIndex(ViewSettings.getInstance().getHintFontColorIndex());

		DropDown dropDownObjectZoomIndex = popup.findNiftyControl("dropDownObjectZoomIndex", DropDown.class);
		dropDownObjectZoomIndex.selectItemByIndex(ViewSettings.getInstance().getObjectZoomIndex());

		DropDown dropDownPositionHUDZoomIndex = popup.findNiftyControl("dropDownPositionHUDZoomIndex", DropDown.class);
		dropDownPositionHUDZoomIndex.selectItemByIndex(ViewSettings.getInstance().getPositionZoomIndex());

		DropDown dropDownHeightHUDZoomIndex = popup.findNiftyControl("dropDownHeightHUDZoomIndex", DropDown.class);
		dropDownHeightHUDZoomIndex.selectItemByIndex(ViewSettings.getInstance().getHeightZoomIndex());

		DropDown dropDownPlayerNameZoomIndex = popup.findNiftyControl("dropDownPlayerNameZoomIndex", DropDown.class);
		dropDownPlayerNameZoomIndex.selectItemByIndex(ViewSettings.getInstance().getPlayerNameZoomIndex());

		CheckBox checkBoxShowFPS = popup.findNiftyControl("checkBoxShowFPS", CheckBox.class);
		checkBoxShowFPS.setChecked(ViewSettings.getInstance().isShowFps());

		DropDown dropDownVrZoomFactorMouse = popup.findNiftyControl("dropDownVrZoomFactorMouse", DropDown.class);
		dropDownVrZoomFactorMouse.selectItemByIndex(ViewSettings.getInstance().getVrZoomMouseIndex());

		DropDown dropDownVrFactorGuiDepth = popup.findNiftyControl("dropDownVrFactorGuiDepth", DropDown.class);
		dropDownVrFactorGuiDepth.selectItemByIndex(ViewSettings.getInstance().getVrGuiDepthIndex());

		DropDown dropDownVrFactorGuiHeight = popup.findNiftyControl("dropDownVrFactorGuiHeight", DropDown.class);
		dropDownVrFactorGuiHeight.selectItemByIndex(ViewSettings.getInstance().getVrGuiHeightIndex());

		DropDown dropDownVrFontIndex = popup.findNiftyControl("dropDownVrFontIndex", DropDown.class);
		dropDownVrFontIndex.selectItemByIndex(ViewSettings.getInstance().getVrFontIndex());

		DropDown dropDownVRAntialiasingIndex = popup.findNiftyControl("dropDownVRAntialiasingIndex", DropDown.class);
		dropDownVRAntialiasingIndex.selectItemByIndex(ViewSettings.getInstance().getVrAntiAliasingIndex());

		DropDown dropDownVRFXAA = popup.findNiftyControl("dropDownVRFXAA", DropDown.class);
		dropDownVRFXAA.selectItemByIndex(ViewSettings.getInstance().getVrFxaa());

		TextField textMirrorWindowWidth = popup.findNiftyControl("textMirrorWindowWidth", TextField.class);
		// The mirror window width and height are shown as decimal text so that apply can parse
		// them again.
		textMirrorWindowWidth.setText("" + ViewSettings.getInstance().getMirrorWindowWidth());

		TextField textMirrorWindowHeight = popup.findNiftyControl("textMirrorWindowHeight", TextField.class);
		textMirrorWindowHeight.setText("" + ViewSettings.getInstance().getMirrorWindowHeight());
		
		DropDown dropDownWater = popup.findNiftyControl("dropDownWater", DropDown.class);
		dropDownWater.selectItemByIndex(ViewSettings.getInstance().getWaterIndex());
		
		CheckBox checkBoxGammaCorrection = popup.findNiftyControl("checkBoxGammaCorrection", CheckBox.class);
		checkBoxGammaCorrection.setChecked(ViewSettings.getInstance().isGammaCorrection());
		
		
		CheckBox checkBoxGammaCorrectionVR = popup.findNiftyControl("checkBoxGammaCorrectionVR", CheckBox.class);
		checkBoxGammaCorrectionVR.setChecked(ViewSettings.getInstance().isGammaCorrectionVr());

		CheckBox checkBoxSunGlareModel = popup.findNiftyControl("checkBoxSunGlareModel", CheckBox.class);
		checkBoxSunGlareModel.setChecked(ViewSettings.getInstance().isSunGlareModel());

		DropDown dropDownVrShowGUIHUD = popup.findNiftyControl("dropDownVrShowGUIHUD", DropDown.class);
		// The two stored flags are combined into one index. GUI only gives 1, HUD only gives 2,
		// both give 3, and neither gives 0 ("---").
		dropDownVrShowGUIHUD.selectItemByIndex((ViewSettings.getInstance().isMirrorShowGui() ? 1 : 0) + (ViewSettings.getInstance().isMirrorShowHud() ? 2 : 0));

		TextField textRefreshRate = popup.findNiftyControl("textRefreshRate", TextField.class);
		// The refresh rate is shown as text and read back by Integer.parseInt in apply.
		textRefreshRate.setText("" + ViewSettings.getInstance().getRefreshRate());

		DropDown dropDownCrashSeconds = popup.findNiftyControl("dropDownCrashSeconds", DropDown.class);
		// Subtracting 1 reverses the + 1 in apply, so a stored value of 3 selects index 2, the
		// item labelled "3".
		dropDownCrashSeconds.selectItemByIndex(ViewSettings.getInstance().getCrashSeconds() - 1);
	}
		
}
