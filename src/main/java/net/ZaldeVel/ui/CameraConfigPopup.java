/*
 * Builds a Nifty popup that edits three camera settings objects, fills it from CameraSettings, and
 * writes the values back when the user confirms. The constructor creates the popup and its window,
 * then adds the drop-down items. It copies each camera's settings into its controls; cameras 1 and
 * 2 also get the zoom and field-of-view controls. Last, it subscribes listeners for the two zoom
 * sliders, the three buttons and the window close. Each control id is a base name followed by the
 * camera number 1 to 3. confirm checks that every numeric field parses, converts degrees and
 * percentages back to radians and fractions, stores them, asks the host to apply them and closes
 * the popup; send posts camera 1's field text as a chat message.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.CameraSettings;

/**
 * Popup for editing the camera configuration.
 */
public final class CameraConfigPopup extends ResizablePopupBase {

	private Screen screen;
	private Nifty nifty;

	/**
	 * Supplies the screen and Nifty instance in the constructor, and is told to apply the new
	 * camera settings after confirm has stored them.
	 */
	FlightSimulation host;
	Localizer localizer;

	private SliderChangeListener sliderListener;
	private CameraButtonListener buttonListener;
	private CameraCloseListener windowListener;
	/**
	 * Root element of this popup instance; every control lookup in this class goes through it, so
	 * it must be set before any findNiftyControl call.
	 */
	Element popup = null;
	/**
	 * Used as the loop counter by the constructor and confirm, running from 1 to 3 and ending at 4
	 * after each loop.
	 */
	protected int cameraIndex;

	/**
	 * Localized once at construction. The order matters because confirm stores the selected index
	 * minus one as the FPV rigid mode, so the first entry stands for mode -1.
	 */
	String[] fpvModes = { LocalizationManager.getInstance().getLocalizer().getString("fpvModePilot"),
			LocalizationManager.getInstance().getLocalizer().getString("fpvModeLevel"),
			LocalizationManager.getInstance().getLocalizer().getString("fpvModeRigid"),
			LocalizationManager.getInstance().getLocalizer().getString("fpvModeFlexible"),
			LocalizationManager.getInstance().getLocalizer().getString("fpvModeGround") };

	/**
	 * Display labels only: the settings store the selected index, not the metre value. Reordering
	 * or inserting entries changes what stored indices mean, and send reads the label back by that
	 * index.
	 */
	String[] distances = { "2.0 m", "2.5 m", "3.0 m", "3.5 m", "4.0 m", "5.0 m", "6.0 m", "7.5 m",
			"10 m", "12.5 m", "15 m",  "17.5 m", "20 m" };

	public CameraConfigPopup(FlightSimulation host) {
		// Each size is 620 or 490 times the resolution scale, truncated to int; at scale 1.5 the
		// values are 930 and 735.
		super((int)(620*MainApp.resolutionScale), (int)(490*MainApp.resolutionScale),
			  (int)(620*MainApp.resolutionScale), (int)(620*MainApp.resolutionScale),
			  (int)(490*MainApp.resolutionScale), (int)(490*MainApp.resolutionScale), "popupCamera");
		this.host = host;
		this.screen = host.getScreen();
		this.nifty = host.getNifty();
		localizer = LocalizationManager.getInstance().getLocalizer();

		// A popup definition is registered under the id plus "Builder", and an instance is then
		// created from it with the plain id. That plain id is also used to show and close the
		// popup and to test whether it is on top.
		if (this.popup == null) {
			// create the popup window using the builder
			PopupBuilder builder = new PopupBuilder(this.getId2() + "Builder");
			builder.childLayoutAbsolute();
			builder.registerPopup(this.nifty);

			this.popup = this.nifty.createPopupWithId(this.getId2() + "Builder", this.getId2());
		}

		if (this.element == null) {

			// The window content, including every control looked up below, is built into the popup
			// element.
			this.element = new CameraWindowBuilder(this, "windowCamera", localizer
					.getString("zoomCameraConfiguration")).build(this.popup);
		}

		PopupManager2.getInstance().showPopup(screen, getId2(), this);

		

		// initialize drop downs
		for (this.cameraIndex=1;this.cameraIndex<=3;this.cameraIndex++) {
			
			// Items are added in this first loop so that the second loop can pick entries by
			// position with selectItemByIndex.
			DropDown dropDownFpv = this.popup.findNiftyControl("dropDownFpvMode" + this.cameraIndex, DropDown.class);
			for (int i = 0; i < this.fpvModes.length; i++) {
				dropDownFpv.addItem(this.fpvModes[i]);
			}
			
			DropDown dropDownDistance = this.popup.findNiftyControl("dropDownDistance" + this.cameraIndex, DropDown.class);
			for (int i = 0; i < this.distances.length; i++) {
				dropDownDistance.addItem(this.distances[i]);
			}

			// vertical view angle (first two cameras only)
			if (this.cameraIndex <= 2) {
				DropDown dropDownVerticalViewAngle = this.popup.findNiftyControl("dropDownVerticalViewAngle" + this.cameraIndex, DropDown.class);
				// Six entries, "0" to "5"; the entry's index is the vertical adaptive level stored
				// in the settings.
				for (int i = 0; i <= 5; i++) {
					dropDownVerticalViewAngle.addItem(String.valueOf(i));
				}
			}
		}

		// fill the controls from the camera settings
		for (this.cameraIndex=1;this.cameraIndex<=3;this.cameraIndex++) {
			// Each camera number has its own settings instance. Cameras 1 and 2 get the zoom and
			// view-angle block; camera 3 only gets the FPV and soft camera fields.
			CameraSettings settings = CameraSettings.getInstance(this.cameraIndex);

					
			// zoom camera
			if (this.cameraIndex < 3) {
				CheckBox checkBoxAutoZoom =
					this.popup.findNiftyControl("checkBoxAutoZoomOn" + this.cameraIndex, CheckBox.class);
				checkBoxAutoZoom.setChecked(settings.isAutoZoomOn());

				Slider sliderAutoZoom = this.popup.findNiftyControl("sliderGlobalZoom" + this.cameraIndex, Slider.class);
				// The factor is shown as a percentage: 1.25 gives slider value 125 and label
				// "125%". confirm divides by 100 again.
				sliderAutoZoom.setValue(100f*settings.getAutoZoomFactor());
				this.updateZoomLabel(this.cameraIndex, 100f * settings.getAutoZoomFactor());

				// auto inner zoom
				CheckBox checkBoxAutoZoomInnerArea =
					this.popup.findNiftyControl("checkBoxAutoZoomInnerAreaOn" + this.cameraIndex, CheckBox.class);
				checkBoxAutoZoomInnerArea.setChecked(settings.isAutoZoomInnerZoomOn());

				// distance
				TextField textFieldDistance =
					this.popup.findNiftyControl("cameraGlobalAutoZoomReferenceDistance" + this.cameraIndex, TextField.class);
				// The shown value is rounded, for example 47.6 shows "48". Because confirm parses
				// the text, pressing OK stores the rounded value even if the field was not
				// touched.
				textFieldDistance.setText(""+Math.round(settings.getAutoZoomReferenceDistance()));

				// default fov
				TextField textFieldFov =
					this.popup.findNiftyControl("cameraDefaultAngle" + this.cameraIndex, TextField.class);
				float defaultFov = settings.getDefaultViewAngle();
				// Radians become tenths of a degree, rounded to a long, then integer division by
				// 10 drops the tenth. For 0.7 rad: 1800 * 0.7 / π is 401.07, rounded 401, shown
				// "40". For 0.5235988 the field shows "30".
				textFieldFov.setText(""+Math.round(1800*defaultFov/Math.PI)/10);

				// minimum fov
				TextField textFieldFovMin =
					this.popup.findNiftyControl("cameraMinimalAngle" + this.cameraIndex, TextField.class);
				// Stored in degrees already, so it is only rounded to a whole number.
				textFieldFovMin.setText(""+Math.round(settings.getMinFieldOfViewDegree()));

				// maximum fov
				TextField textFieldFovMax =
					this.popup.findNiftyControl("cameraMaximalAngle" + this.cameraIndex, TextField.class);
				textFieldFovMax.setText(""+Math.round(settings.getMaxFieldOfViewDegree()));

				CheckBox checkBoxKeepGroundInView = this.popup.findNiftyControl("checkBoxKeepGroundInView"+this.cameraIndex, CheckBox.class);
				checkBoxKeepGroundInView.setChecked(settings.isKeepGroundInView());
				
				// vertical view angle
				CheckBox checkBoxVerticalViewAngle =
					this.popup.findNiftyControl("checkBoxVerticalViewAngle" + this.cameraIndex, CheckBox.class);
				
				DropDown dropDownVerticalViewAngle =
					this.popup.findNiftyControl("dropDownVerticalViewAngle" + this.cameraIndex, DropDown.class);
				// The level is used directly as the entry index, so it must lie between 0 and 5.
				dropDownVerticalViewAngle.selectItemByIndex(settings.getVerticalAdaptiveLevel());
			}
				
			// FPV settings 
			CheckBox checkBoxFpvOn = this.popup.findNiftyControl("checkBoxFpvOn" + this.cameraIndex, CheckBox.class);
			checkBoxFpvOn.setChecked(settings.isFpvOn());

		    DropDown dropDownFpvMode =
					this.popup.findNiftyControl("dropDownFpvMode" + this.cameraIndex, DropDown.class);
			dropDownFpvMode.selectItemByIndex(settings.getFpvRigidMode() + 1); // mode -1 maps to the first entry

		    DropDown dropDownDistance =
					this.popup.findNiftyControl("dropDownDistance" + this.cameraIndex, DropDown.class);
			// The stored distance index selects the label directly; it must be below the 13
			// entries of distances.
			dropDownDistance.selectItemByIndex(settings.getFpvDistanceIndex());

			CheckBox checkBoxHorizontalCameraMode =
				this.popup.findNiftyControl("checkBoxHorizontalCameraMode" + this.cameraIndex, CheckBox.class);
			checkBoxHorizontalCameraMode.setChecked(settings.isSoftCameraModeHorizontalOn());

			CheckBox checkBoxVerticalCameraMode =
				this.popup.findNiftyControl("checkBoxVerticalCameraMode" + this.cameraIndex, CheckBox.class);
			checkBoxVerticalCameraMode.setChecked(settings.isSoftCameraModeVerticalOn());

			TextField textFieldMaxAngularVelocityHorizontal =
				this.popup.findNiftyControl("cameraHorizontalZoomMaximalAngularVelocity" + this.cameraIndex, TextField.class);
			// rad/s becomes whole degrees per second via 180/π: 1.0 rad/s shows "57".
			textFieldMaxAngularVelocityHorizontal.setText( ""+Math.round(57.295776F*settings.getMaxAngularVelocityHorizontal()) );

			TextField textFieldMaxAngularVelocityVertical =
				this.popup.findNiftyControl("cameraVerticalZoomMaximalAngularVelocity" + this.cameraIndex, TextField.class);
			textFieldMaxAngularVelocityVertical.setText( ""+Math.round(57.295776F*settings.getMaxAngularVelocityVertical()) );

			TextField textFieldTimeConstantHorizontal =
				this.popup.findNiftyControl("cameraHorizontalZoomTimeConstant" + this.cameraIndex, TextField.class);
			// Time constants are shown unrounded as float text, for example "0.5".
			textFieldTimeConstantHorizontal.setText( ""+settings.getTimeConstantHorizontal() );

			TextField textFieldTimeConstantVertical =
				this.popup.findNiftyControl("cameraVerticalZoomTimeConstant" + this.cameraIndex, TextField.class);
			textFieldTimeConstantVertical.setText( ""+settings.getTimeConstantVertical() );

			TextField textFieldInnerAreaFractionHorizontal =
				this.popup.findNiftyControl("cameraHorizontalZoomInnerArea" + this.cameraIndex, TextField.class);
			// The fraction is shown as a whole percent: 0.35 shows "35", and confirm multiplies by
			// 0.01 again.
			textFieldInnerAreaFractionHorizontal.setText( ""+Math.round(100*settings.getInnerAreaFractionHorizontal()) );

			TextField textFieldInnerAreaFractionVertical =
				this.popup.findNiftyControl("cameraVerticalZoomInnerArea" + this.cameraIndex, TextField.class);
			textFieldInnerAreaFractionVertical.setText( ""+Math.round(100*settings.getInnerAreaFractionVertical()) );
		}

		// initialize action listeners
		this.sliderListener = new SliderChangeListener(this);

		// An existing button listener is reused; the slider and window listeners are created anew
		// each time.
		if (this.buttonListener == null) {
			this.buttonListener = new CameraButtonListener(this);
		}

		this.windowListener = new CameraCloseListener(this);
		// Only two slider subscriptions, because camera 3 has no zoom slider.
		this.nifty.subscribe(this.screen, "sliderGlobalZoom1", SliderChangedEvent.class, this.sliderListener);
		this.nifty.subscribe(this.screen, "sliderGlobalZoom2", SliderChangedEvent.class, this.sliderListener);
		this.nifty.subscribe(this.screen, "cameraButtonCancel", ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "cameraButtonOk", ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "cameraButtonSend", ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "windowCamera", WindowClosedEvent.class, this.windowListener);

		// enable / disable send button
		Button pauseButton = this.popup.findNiftyControl("cameraButtonSend", Button.class);
		// Enabled only if multiplayer is connected when the popup opens; the state is set once
		// here.
		pauseButton.setEnabled(MultiplayerManager.getInstance().isConnected());
		this.focusButtonLater("cameraButtonOk");

	}

	/**
	 * Writes a slider value into the percentage label for cameras 1 or 2; the int cast truncates,
	 * so 87.9 shows "87%". Called by the constructor and by SliderChangeListener.
	 */
	void updateZoomLabel(int cameraIndex, float value) {
		Element textElement = 
				popup.findElementById("sliderGlobalZoomValue" + String.valueOf(cameraIndex));
		TextRenderer textRenderer = textElement.getRenderer(TextRenderer.class);
		textRenderer.setText( (int) value + "%");
	}
	
	/**
	 * Closes this popup by its id; cancel and confirm both end here.
	 */
	@Override
	public final void refresh() {
		PopupManager2.getInstance().closePopup(getId2());
	}

	/**
	 * Edits are dropped because nothing is written to the settings before confirm.
	 */
	void cancel() {
		refresh();
	}

	/**
	 * Returns true when every numeric field that confirm reads can be parsed.
	 */
	private boolean fieldsParse() {
		// The fields in all exist for every camera, and the fields in zoom only for cameras 1 and
		// 2.
		String[] all = { "cameraHorizontalZoomInnerArea", "cameraVerticalZoomInnerArea",
				"cameraHorizontalZoomMaximalAngularVelocity", "cameraVerticalZoomMaximalAngularVelocity",
				"cameraHorizontalZoomTimeConstant", "cameraVerticalZoomTimeConstant" };
		String[] zoom = { "cameraDefaultAngle", "cameraGlobalAutoZoomReferenceDistance",
				"cameraMinimalAngle", "cameraMaximalAngle" };
		try {
			for (int i = 1; i <= 3; i++) {
				for (String id : all) {
					Float.parseFloat(popup.findNiftyControl(id + i, TextField.class).getRealText());
				}
				// The i < 3 test skips the zoom fields for camera 3. The first field that fails to
				// parse throws and ends the whole check with false.
				for (int k = 0; i < 3 && k < zoom.length; k++) {
					Float.parseFloat(popup.findNiftyControl(zoom[k] + i, TextField.class).getRealText());
				}
			}
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}

	/**
	 * Writes the values of the controls back into the camera settings and closes the popup.
	 */
	void confirm() {
		// All cameras are validated before any is written, so a bad value in camera 3 also leaves
		// cameras 1 and 2 unchanged.
		if (!fieldsParse()) {
			return;
		}
		for (cameraIndex = 1; cameraIndex <= 3; cameraIndex++) {
			// defaults for the camera without zoom controls
			boolean autoZoomOn = false;
			float autoZoomFactor = 1.0f;
			float defaultViewAngle = 0.5235988f;
			boolean keepGroundInView = false;
			boolean autoZoomInnerAreaOn = false;
			float referenceDistance = 50.0f;
			float minFieldOfView = 10.0f;
			float maxFieldOfView = 40.0f;
			int verticalAdaptiveLevel = 0;
			CameraSettings settings = CameraSettings.getInstance(cameraIndex);

			// zoom camera
			if (cameraIndex < 3) {
				autoZoomOn = popup.findNiftyControl("checkBoxAutoZoomOn" + cameraIndex, CheckBox.class).isChecked();
				// The slider percentage becomes a factor: 125 gives 1.25.
				autoZoomFactor = popup.findNiftyControl("sliderGlobalZoom" + cameraIndex, Slider.class).getValue() * 0.01f;
				// Degrees become radians via π/180: 30 gives 0.5236.
				defaultViewAngle = 0.017453292f
						* Float.parseFloat(popup.findNiftyControl("cameraDefaultAngle" + cameraIndex, TextField.class).getRealText());
				keepGroundInView = popup.findNiftyControl("checkBoxKeepGroundInView" + cameraIndex, CheckBox.class).isChecked();
				autoZoomInnerAreaOn = popup.findNiftyControl("checkBoxAutoZoomInnerAreaOn" + cameraIndex, CheckBox.class).isChecked();
				referenceDistance = Float.parseFloat(popup.findNiftyControl("cameraGlobalAutoZoomReferenceDistance" + cameraIndex, TextField.class).getRealText());
				minFieldOfView = Float.parseFloat(popup.findNiftyControl("cameraMinimalAngle" + cameraIndex, TextField.class).getRealText());
				maxFieldOfView = Float.parseFloat(popup.findNiftyControl("cameraMaximalAngle" + cameraIndex, TextField.class).getRealText());
				// The selected index is the vertical adaptive level, matching the "0" to "5"
				// entries.
				verticalAdaptiveLevel = popup.findNiftyControl("dropDownVerticalViewAngle" + cameraIndex, DropDown.class).getSelectedIndex();
			}

			// A percent becomes a fraction: 35 gives 0.35.
			float innerAreaFractionHorizontal = 0.01f
					* Float.parseFloat(popup.findNiftyControl("cameraHorizontalZoomInnerArea" + cameraIndex, TextField.class).getRealText());
			float innerAreaFractionVertical = 0.01f
					* Float.parseFloat(popup.findNiftyControl("cameraVerticalZoomInnerArea" + cameraIndex, TextField.class).getRealText());

			// The argument order must match the setSettings parameters. The FPV mode index minus
			// one reverses the +1 in the constructor, so the first entry gives mode -1.
			settings.setSettings(
					popup.findNiftyControl("checkBoxHorizontalCameraMode" + cameraIndex, CheckBox.class).isChecked(),
					popup.findNiftyControl("checkBoxVerticalCameraMode" + cameraIndex, CheckBox.class).isChecked(),
					0.017453292f * Float.parseFloat(popup.findNiftyControl("cameraHorizontalZoomMaximalAngularVelocity" + cameraIndex, TextField.class).getRealText()),
					0.017453292f * Float.parseFloat(popup.findNiftyControl("cameraVerticalZoomMaximalAngularVelocity" + cameraIndex, TextField.class).getRealText()),
					Float.parseFloat(popup.findNiftyControl("cameraHorizontalZoomTimeConstant" + cameraIndex, TextField.class).getRealText()),
					Float.parseFloat(popup.findNiftyControl("cameraVerticalZoomTimeConstant" + cameraIndex, TextField.class).getRealText()),
					popup.findNiftyControl("checkBoxFpvOn" + cameraIndex, CheckBox.class).isChecked(),
					popup.findNiftyControl("dropDownFpvMode" + cameraIndex, DropDown.class).getSelectedIndex() - 1,
					popup.findNiftyControl("dropDownDistance" + cameraIndex, DropDown.class).getSelectedIndex(),
					autoZoomOn, autoZoomFactor, innerAreaFractionHorizontal, innerAreaFractionVertical,
					defaultViewAngle, keepGroundInView, autoZoomInnerAreaOn, referenceDistance,
					minFieldOfView, maxFieldOfView, verticalAdaptiveLevel);
		}
		// Settings are pushed to the simulation before the popup closes. Both steps are skipped if
		// a field does not parse.
		host.applyCameraSettings();
		refresh();
	}

	/**
	 * Sends the configuration of the first camera as a text message.
	 */
	void send() {
		// Only camera 1 is reported. The raw field text goes out without parsing, and the FPV mode
		// and distance labels are read from the arrays by selected index.
		String text = "Camera Configuration\n";
		TextField textFieldFov = popup.findNiftyControl("cameraDefaultAngle1", TextField.class);
		text = text + "Default angle: " + textFieldFov.getRealText() + "\u00b0\n";
		TextField textFieldFovMin = popup.findNiftyControl("cameraMinimalAngle1", TextField.class);
		text = text + "Minimal angle: " + textFieldFovMin.getRealText() + "\u00b0\n";
		TextField textFieldFovMax = popup.findNiftyControl("cameraMaximalAngle1", TextField.class);
		text = text + "Maximal angle: " + textFieldFovMax.getRealText() + "\u00b0\n";
		CheckBox checkBoxAutoZoom = popup.findNiftyControl("checkBoxAutoZoomOn1", CheckBox.class);
		text = text + "Auto zoom: " + (checkBoxAutoZoom.isChecked() ? "on" : "off") + "\n";
		Slider sliderAutoZoom = popup.findNiftyControl("sliderGlobalZoom1", Slider.class);
		text = text + "Auto zoom factor: " + (int) sliderAutoZoom.getValue() + "%\n";
		TextField textFieldDistance = popup.findNiftyControl("cameraGlobalAutoZoomReferenceDistance1", TextField.class);
		text = text + "Reference distance: " + textFieldDistance.getRealText() + "\n";
		CheckBox checkBoxAutoZoomInnerArea = popup.findNiftyControl("checkBoxAutoZoomInnerAreaOn1", CheckBox.class);
		text = text + "Auto zoom inner area: " + (checkBoxAutoZoomInnerArea.isChecked() ? "on" : "off") + "\n";
		CheckBox checkBoxKeepGroundInView = popup.findNiftyControl("checkBoxKeepGroundInView1", CheckBox.class);
		text = text + "Keep ground in view: " + (checkBoxKeepGroundInView.isChecked() ? "on" : "off") + "\n";
		CheckBox checkBoxFpvOn = popup.findNiftyControl("checkBoxFpvOn1", CheckBox.class);
		text = text + "FPV: " + (checkBoxFpvOn.isChecked() ? "on" : "off") + "\n";
		DropDown dropDownFpvMode = popup.findNiftyControl("dropDownFpvMode1", DropDown.class);
		text = text + "FPV mode: " + fpvModes[dropDownFpvMode.getSelectedIndex()] + "\n";
		DropDown dropDownDistance = popup.findNiftyControl("dropDownDistance1", DropDown.class);
		text = text + "FPV distance: " + distances[dropDownDistance.getSelectedIndex()] + "\n";
		DropDown dropDownVerticalViewAngle = popup.findNiftyControl("dropDownVerticalViewAngle1", DropDown.class);
		text = text + "Vertical view angle: " + dropDownVerticalViewAngle.getSelectedIndex() + "\n";
		CheckBox checkBoxHorizontalCameraMode = popup.findNiftyControl("checkBoxHorizontalCameraMode1", CheckBox.class);
		text = text + "Horizontal soft camera: " + (checkBoxHorizontalCameraMode.isChecked() ? "on" : "off") + "\n";
		TextField textFieldMaxAngularVelocityHorizontal = popup.findNiftyControl("cameraHorizontalZoomMaximalAngularVelocity1", TextField.class);
		text = text + "Horizontal maximal velocity: " + textFieldMaxAngularVelocityHorizontal.getRealText() + "\u00b0/s\n";
		TextField textFieldTimeConstantHorizontal = popup.findNiftyControl("cameraHorizontalZoomTimeConstant1", TextField.class);
		text = text + "Horizontal time constant: " + textFieldTimeConstantHorizontal.getRealText() + "s\n";
		TextField textFieldInnerAreaFractionHorizontal = popup.findNiftyControl("cameraHorizontalZoomInnerArea1", TextField.class);
		text = text + "Horizontal inner area: " + textFieldInnerAreaFractionHorizontal.getRealText() + "%\n";
		CheckBox checkBoxVerticalCameraMode = popup.findNiftyControl("checkBoxVerticalCameraMode1", CheckBox.class);
		text = text + "Vertical soft camera: " + (checkBoxVerticalCameraMode.isChecked() ? "on" : "off") + "\n";
		TextField textFieldMaxAngularVelocityVertical = popup.findNiftyControl("cameraVerticalZoomMaximalAngularVelocity1", TextField.class);
		text = text + "Vertical maximal velocity: " + textFieldMaxAngularVelocityVertical.getRealText() + "\u00b0/s\n";
		TextField textFieldTimeConstantVertical = popup.findNiftyControl("cameraVerticalZoomTimeConstant1", TextField.class);
		text = text + "Vertical time constant: " + textFieldTimeConstantVertical.getRealText() + "s\n";
		TextField textFieldInnerAreaFractionVertical = popup.findNiftyControl("cameraVerticalZoomInnerArea1", TextField.class);
		text = text + "Vertical inner area: " + textFieldInnerAreaFractionVertical.getRealText() + "%\n";
		// The whole message goes out as one chat text.
		MultiplayerManager.getInstance().sendChat(text);
	}

}
