/*
 * Drives a popup for binding a controller's axes and buttons to five flight functions (pitch,
 * roll, nick, yaw and thrust), with live stick previews and a settings file for each device. The
 * constructor loads or creates that file, builds the window, subscribes the button, checkbox and
 * window-close events to helper handlers, and starts one StickOutputThread per function plus a
 * ControllerPollThread. The stick indices and inversion flags are the shared state: file loading,
 * the editor's applyStickAssignment and the indexed callbacks all write them, and
 * saveControllerFile reads them back. cancel and confirm both end in refresh, which stops the
 * threads and closes the popup.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import net.ZaldeVel.actions.BaseAction;
import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.aero.FlightModeFlags;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.helicopter.Helicopter;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.control.channel.Channel;
import net.ZaldeVel.control.channel.Toggle;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.dialog.StickHost;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.input.AnalogChannel;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.input.IndexedSlot;
import net.ZaldeVel.input.ControllerPollThread;
import net.ZaldeVel.input.SwitchSlot;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.math.FileUtil;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.nifty.BooleanListener;
import net.ZaldeVel.nifty.FileSelectionCallback;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.nifty.StickOutputController;
import net.ZaldeVel.nifty.StickOutputThread;
import net.ZaldeVel.nifty.ValueListener3;
import net.ZaldeVel.settings.ProjectWriter;
import net.ZaldeVel.settings.RadioSettings;

public final class ControllerSetupPopup extends ResizablePopupBase implements FileSelectionCallback,
        ValueListener3, BooleanListener {
	private Screen screen;
	private Nifty nifty;
	FlightSimulation game;
	Localizer strings;
	private ControllerButtonHandler buttonListener;
	private ControllerCheckboxHandler checkBoxListener;
	private ControllerWindowCloseHandler windowListener;
	
	/**
	 * Nifty popup that hosts the window; created once in the constructor under the id from
	 * getId2().
	 */
	private Element popupElement = null;
	/**
	 * One Channel per device axis, in axis order, so position i describes axis i; the stick editor
	 * and the observers receive this same array.
	 */
	Channel[] axisConfigs;
	/**
	 * Deep copies taken by openStickEditor; restoreSavedConfigs reads them and fails with a null
	 * array if the editor was never opened.
	 */
	private Channel[] savedAxisConfigs;
	Toggle[] buttonConfigs;
	private Toggle[] savedButtonConfigs;
	/**
	 * Axis index bound to each flight function; a value outside 0..axisConfigs.length-1 is skipped
	 * when saving.
	 */
	private int pitchStickIndex;
	private int rollStickIndex;
	private int nickStickIndex;
	private int yawStickIndex;
	private int thrustStickIndex;
	/**
	 * Inversion flag for each function, kept in step with the matching StickOutputController and
	 * observer.
	 */
	private boolean pitchInverted;
	private boolean yawInverted;
	private boolean rollInverted;
	private boolean nickInverted;
	private boolean thrustInverted;
	CameraSettings model;
	/**
	 * The same five observers as the named fields below, in controller order 0 pitch, 1 roll, 2
	 * nick, 3 yaw, 4 thrust, so refresh can stop them in one loop.
	 */
	private StickOutputThread[] stickObservers;
	/**
	 * Raw map from an Integer key code to an Integer index into FunctionRegistry's function list.
	 */
	HashMap keyboardMap;
	private StickOutputThread pitchObserver;
	private StickOutputThread rollObserver;
	private StickOutputThread nickObserver;
	private StickOutputThread yawObserver;
	private StickOutputThread thrustObserver;
	private ControllerPollThread ticker;
	private RadioSettings settingsFile;
	private boolean ignorePitchThrust = false;
	private boolean ignoreExpoDualRate = false;
	/**
	 * Set by openStickEditor and setButtonConfigOpened and cleared by onToggled and onFilesChosen.
	 */
	boolean changed = false;
	private StickOutputController[] stickControllers;
	/**
	 * Decides in onFilesChosen whether a confirmed file choice is loaded (true) or saved (false).
	 */
	boolean fileSaved;
	/**
	 * Channel configurations for axes and switches, written back through saveChannelConfigs and
	 * scanned by confirm for idle-up bindings.
	 */
	AnalogChannel[] sticks;
	IndexedSlot[] buttons;

	public ControllerSetupPopup(FlightSimulation game, boolean openEditor) {
		// Passes width and height values, each scaled by the UI resolution; at scale 1.5 the 630
		// becomes 945 and the 380 becomes 570.
		super((int) (630 * MainApp.resolutionScale),
				(int) (380 * MainApp.resolutionScale),
				(int) (630 * MainApp.resolutionScale),
				(int) (630 * MainApp.resolutionScale),
				(int) (380 * MainApp.resolutionScale),
				(int) (380 * MainApp.resolutionScale), "popupController");
		this.game = game;
		this.screen = game.getScreen();
		this.nifty = game.getNifty();
		this.strings = LocalizationManager.getInstance().getLocalizer();
		this.model = game.getSimulationDriver();
		if (this.popupElement == null) {
			PopupBuilder builder = new PopupBuilder(getId2() + "Builder");
			builder.childLayoutAbsolute();
			builder.registerPopup(this.nifty);
			this.popupElement = this.nifty.createPopupWithId(getId2() + "Builder", getId2());
		}
		if (this.element == null) {
			this.element = new ControllerWindowBuilder(this, "windowController",
					this.strings.getString("controllerConfiguration")).build(this.popupElement);
		}

		// Loading must come before applySettingsToSticks below, since that call reads the stick
		// indices, flags and settingsFile set here.
		loadControllerFile((String) null);
		this.buttonListener = new ControllerButtonHandler(this);
		this.checkBoxListener = new ControllerCheckboxHandler(this);
		this.windowListener = new ControllerWindowCloseHandler(this);

		// Every button id goes to the same handler, which has to tell the buttons apart by the
		// event's id.
		this.nifty.subscribe(this.screen, "controllerButtonCancel",
				ButtonClickedEvent.class, this.buttonListener);

		this.nifty.subscribe(this.screen, "controllerButtonLoad",
				ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "controllerButtonSave",
				ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "controllerButtonOk",
				ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "controllerButtonSticks",
				ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "controllerButtonKeyboard",
				ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "controllerButtonButtons",
				ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "controllerButtonQuickButtons",
				ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "windowController",
				WindowClosedEvent.class, this.windowListener);

		this.nifty.subscribe(this.screen, "use5channels",
				CheckBoxStateChangedEvent.class, this.checkBoxListener);

		// Indices 0 to 4 here match the case numbers in onPairChanged and onFlagChanged and the
		// internal index set on each controller below.
		this.stickControllers = new StickOutputController[5];

		this.stickControllers[0] = this.nifty
				.findPopupByName(this.getId2())
				.findControl("controlPitch", StickOutputController.class);
		this.stickControllers[1] = this.nifty
				.findPopupByName(this.getId2())
				.findControl("controlRoll", StickOutputController.class);
		this.stickControllers[2] = this.nifty
				.findPopupByName(this.getId2())
				.findControl("controlNick", StickOutputController.class);
		this.stickControllers[3] = this.nifty
				.findPopupByName(this.getId2())
				.findControl("controlRudder", StickOutputController.class);
		this.stickControllers[4] = this.nifty
				.findPopupByName(this.getId2())
				.findControl("controlEngineSpeed", StickOutputController.class);

		// Each controller's selection list lists the device axes by name, in axis order.
		String[] stickNames = new String[this.model.getAxisCount()];
		for (int i = 0; i < stickNames.length; i++) {
			stickNames[i] = this.model.getAxisName(i);
		}
		for (int i = 0; i < 5; i++) {
			this.stickControllers[i].setStickNames(stickNames);
			this.stickControllers[i].setStickOutputObserver(this);
			this.stickControllers[i].setInternalIndex(i);
		}
		// May overwrite thrustStickIndex and thrustInverted with the pitch values when
		// five-channel mode is off, so the observers are built only afterwards and start with the
		// final values.
		applySettingsToSticks();

		// Each observer gets the function's current axis and inversion, the shared axisConfigs
		// array, the controller it updates and a constant of 10.
		this.pitchObserver = new StickOutputThread(this.model,
				this.pitchStickIndex, this.pitchInverted, this.axisConfigs,
				this.stickControllers[0], 10);
		this.rollObserver = new StickOutputThread(this.model,
				this.rollStickIndex, this.rollInverted, this.axisConfigs,
				this.stickControllers[1], 10);
		this.nickObserver = new StickOutputThread(this.model,
				this.nickStickIndex, this.nickInverted, this.axisConfigs,
				this.stickControllers[2], 10);
		this.yawObserver = new StickOutputThread(this.model,
				this.yawStickIndex, this.yawInverted, this.axisConfigs,
				this.stickControllers[3], 10);
		this.thrustObserver = new StickOutputThread(this.model,
				this.thrustStickIndex, this.thrustInverted, this.axisConfigs,
				this.stickControllers[4], 10);

		this.stickObservers = new StickOutputThread[5];
		this.stickObservers[0] = this.pitchObserver;
		this.stickObservers[1] = this.rollObserver;
		this.stickObservers[2] = this.nickObserver;
		this.stickObservers[3] = this.yawObserver;
		this.stickObservers[4] = this.thrustObserver;

		// Started after the observers exist; refresh shuts it down again when the popup closes.
		this.ticker = new ControllerPollThread(this.model);
		this.ticker.start();

		PopupManager2.getInstance().showPopup(this.screen, this.getId2(), this);

		// With openEditor set, the stick editor opens straight away on top of the shown popup and
		// snapshots the configs just loaded.
		focusButtonLater("controllerButtonOk");
		if (openEditor) {
			openStickEditor();
		}
	}

	/**
	 * Builds the profile path from the controller path and the sanitized controller name; when the
	 * current model's vehicle is a Helicopter instance, the suffix "_plane.xml" replaces ".xml".
	 */
	private String buildSettingsFileName() {
		String fileName = Paths.getControllerPath()
				+ FileUtil.sanitize(this.model.getControllerName()) + ".xml";
		HeliModel heliModel = this.game.getHelicopter();
		if (heliModel != null) {
			VehicleBase body = heliModel.getVehicle();
			if (body != null && body instanceof Helicopter) {
				fileName = Paths.getControllerPath()
						+ FileUtil.sanitize(this.model.getControllerName()) + "_plane.xml";
			}
		}
		return fileName;
	}

	/**
	 * Reads a profile (the default per-device path when path is null) into the fields; when the
	 * file does not exist, ProjectWriter.write is called with its path and a default profile for
	 * the connected device is built and saved first.
	 */
	private void loadControllerFile(String path) {
		boolean needsCreate = false;
		if (path == null)
			path = buildSettingsFileName();
		File file = new File(path);
		if (!file.exists()) {
			ProjectWriter.write(file.getAbsoluteFile().toString());
			needsCreate = true;
		}
		if (needsCreate) {
			// write a default profile for the current device
			this.settingsFile = new RadioSettings(file.getAbsoluteFile()
					.toString(), false);
			// The default profile holds one servo setting per axis and one moving setting per
			// button, named after the device's own names.
			for (int i = 0; i < this.model.getAxisCount(); i++) {
				this.settingsFile.saveServoSetting(new Channel(this.model
						.getAxisName(i), i));
			}
			for (int i = 0; i < this.model.getButtonCount(); i++) {
				this.settingsFile.saveMovingSetting(new Toggle(this.model
						.getButtonName(i), i));
			}
			// The keyboard section starts from the application-wide MainApp.keyMapping string.
			this.settingsFile.setChildText("Keyboard", MainApp.keyMapping);
			// Channel configs list every axis as an AnalogChannel first, then every button as an
			// IndexedSlot, each labelled and indexed by device position.
			Vector configs = new Vector();
			for (int i = 0; i < this.model.getAxisCount(); i++) {
				AnalogChannel analog = new AnalogChannel();
				analog.label = this.model.getAxisName(i);
				analog.index = i;
				configs.add(analog);
			}
			for (int i = 0; i < this.model.getButtonCount(); i++) {
				IndexedSlot slot = new IndexedSlot();
				slot.label = this.model.getButtonName(i);
				slot.index = i;
				configs.add(slot);
			}
			this.settingsFile.saveChannelConfigs(configs);
			this.settingsFile.save();
			// Reloads the file just written so settingsFile answers the queries below the same way
			// as for an existing file.
			this.settingsFile.loadSettings();
		} else {
			this.settingsFile = new RadioSettings(file.getAbsoluteFile()
					.toString(), true);
		}

		// Arrays are sized by the device's current axis and button counts, not by what the file
		// holds, so positions always match device indices.
		int count = this.model.getAxisCount();
		this.axisConfigs = new Channel[count];
		for (int i = 0; i < count; i++) {
			this.axisConfigs[i] = this.settingsFile.createServoSetting(
					this.model.getAxisName(i), i);
		}

		int slotCount = this.model.getButtonCount();
		this.buttonConfigs = new Toggle[slotCount];
		for (int i = 0; i < slotCount; i++) {
			this.buttonConfigs[i] = this.settingsFile.createMovingSetting(
					this.model.getButtonName(i), i);
		}

		// Each function's axis index is resolved against the connected device, which is why the
		// model is passed in.
		this.pitchStickIndex = this.settingsFile.getPitchIndex(this.model);
		this.pitchInverted = this.settingsFile.isInvertPitch();
		this.nickStickIndex = this.settingsFile.getNickIndex(this.model);
		this.nickInverted = this.settingsFile.isInvertNick();
		this.rollStickIndex = this.settingsFile.getRollIndex(this.model);
		this.rollInverted = this.settingsFile.isInvertRoll();
		this.yawStickIndex = this.settingsFile.getYawIndex(this.model);
		this.yawInverted = this.settingsFile.isInvertYaw();
		this.thrustStickIndex = this.settingsFile.getThrustIndex(this.model);
		this.thrustInverted = this.settingsFile.isInvertThrust();
		this.keyboardMap = settingsFile.getKeyMap();
		this.ignorePitchThrust = this.settingsFile.isIgnorePitchThrust();
		this.ignoreExpoDualRate = this.settingsFile.isIgnoreExpoDualRate();

		sticks = this.settingsFile.getAnalogConfigs();
		buttons = this.settingsFile.getSwitchConfigs();
	}

	/**
	 * Writes the current state to path (the default per-device path when null); the file is opened
	 * with false and its content cleared, so nothing from an older version of the file survives.
	 */
	private void saveControllerFile(String path) {
		if (path == null)
			path = buildSettingsFileName();
		File file = new File(path);
		if (!file.exists()) {
			ProjectWriter.write(path);
		}
		RadioSettings settings = new RadioSettings(path, false);
		settings.clearContent();
		// A function whose index lies outside the axis array, such as -1, gets no entry at all;
		// otherwise it is stored under the axis name with its inversion flag.
		if ((this.pitchStickIndex >= 0)
				&& (this.pitchStickIndex < this.axisConfigs.length)) {
			String name = this.axisConfigs[this.pitchStickIndex].getName();
			boolean inverted = this.pitchInverted;
			settings.setTextElement("Pitch", name, inverted);
		}
		if ((this.rollStickIndex >= 0)
				&& (this.rollStickIndex < this.axisConfigs.length)) {
			String name = this.axisConfigs[this.rollStickIndex].getName();
			boolean inverted = this.rollInverted;
			settings.setTextElement("Roll", name, inverted);
		}
		if ((this.nickStickIndex >= 0)
				&& (this.nickStickIndex < this.axisConfigs.length)) {
			String name = this.axisConfigs[this.nickStickIndex].getName();
			boolean inverted = this.nickInverted;
			settings.setTextElement("Nick", name, inverted);
		}
		if ((this.yawStickIndex >= 0)
				&& (this.yawStickIndex < this.axisConfigs.length)) {
			String name = this.axisConfigs[this.yawStickIndex].getName();
			boolean inverted = this.yawInverted;
			settings.setTextElement("Yaw", name, inverted);
		}
		if ((this.thrustStickIndex >= 0)
				&& (this.thrustStickIndex < this.axisConfigs.length)) {
			String name = this.axisConfigs[this.thrustStickIndex].getName();
			boolean inverted = this.thrustInverted;
			settings.setTextElement("Thrust", name, inverted);
		}
		// Checkbox states are read from the widgets, not from ignorePitchThrust or
		// ignoreExpoDualRate, so what the user sees is what gets saved.
		boolean checked = isCheckBoxChecked(0);
		settings.setChildText("UseFiveChannels", String.valueOf(checked));
		checked = isCheckBoxChecked(1);
		settings.setChildText("IgnorePitchThrust", String.valueOf(checked));
		checked = isCheckBoxChecked(2);
		settings.setChildText("IgnoreExpoDualRate", String.valueOf(checked));

		for (int idx = 0; idx < this.axisConfigs.length; idx++) {
			settings.saveServoSetting(this.axisConfigs[idx]);
		}
		for (int idx = 0; idx < this.buttonConfigs.length; idx++) {
			settings.saveMovingSetting(this.buttonConfigs[idx]);
		}
		// key mapping is stored as "keyCode,functionLabel;..."
		HashMap map = this.keyboardMap;
		// Iteration follows HashMap order; for a map {2 to 0, 3 to 1} the result is
		// "2,labelA;3,labelB", where labelA and labelB are the labels of functions 0 and 1.
		Iterator it = map.keySet().iterator();
		String keyMapping = "";
		int size = map.size();
		while (it.hasNext()) {
			int keyCode = ((Integer) it.next()).intValue();
			// Entries whose function index is at or past the registry size are left out, but
			// --size still counts them, so the separator depends on the number of entries left and
			// not on what was written.
			if (((Integer) map.get(keyCode)).intValue() < FunctionRegistry
					.getInstance().getFunctions().size()) {
				keyMapping = keyMapping
						+ keyCode
						+ ","
						+ ((BaseAction) FunctionRegistry.getInstance()
								.getFunctions().get(((Integer) map.get(keyCode)).intValue())).getLabel();
			}
			if (--size > 0) {
				keyMapping = keyMapping + ";";
			}
		}
		settings.setChildText("Keyboard", keyMapping);
		Vector configs = new Vector();
		for (int i = 0; i < this.sticks.length; i++) {
			configs.add(this.sticks[i]);
		}
		for (int i = 0; i < this.buttons.length; i++) {
			configs.add(this.buttons[i]);
		}
		settings.saveChannelConfigs(configs);
		settings.save();
		// After saving, the game's flight state is reset and the launcher reloads, so the new
		// profile takes effect at once.
		this.game.resetFlightState();
		this.game.getLauncher().reload();
	}

	@Override
	public final void refresh() {
		for (int i = 0; i < this.stickObservers.length; i++) {
			if (this.stickObservers[i] != null) {
				this.stickObservers[i].stop(true);
			}
		}
		if (this.ticker != null) {
			this.ticker.shutdown(true);
		}
		PopupManager2.getInstance().closePopup(this.getId2());
		if (this.game.getHelicopter() != null)
			FlightModeFlags.setIdleUpPending(false);
	}

	/**
	 * Snapshots every axis and button config with copy constructors before the editor works on the
	 * live arrays, so restoreSavedConfigs can roll its edits back.
	 */
	final void openStickEditor() {
		this.changed = true;
		this.savedAxisConfigs = new Channel[this.axisConfigs.length];
		for (int i = 0; i < this.axisConfigs.length; i++) {
			this.savedAxisConfigs[i] = new Channel(this.axisConfigs[i]);
		}
		this.savedButtonConfigs = new Toggle[this.buttonConfigs.length];
		for (int i = 0; i < this.buttonConfigs.length; i++) {
			this.savedButtonConfigs[i] = new Toggle(this.buttonConfigs[i]);
		}
		new StickHost(this.game, this.model, this.axisConfigs,
				this.buttonConfigs, this, this);
	}

	/**
	 * Pushes the loaded indices and flags into the five controllers; box 0 is checked only if the
	 * device has more than four axes and the file asks for five channels, as applyExpoMode returns
	 * that effective state.
	 */
	private void applySettingsToSticks() {
		this.stickControllers[0].setStickIndex(this.pitchStickIndex);
		this.stickControllers[0].setInverted(this.pitchInverted);
		this.stickControllers[1].setStickIndex(this.rollStickIndex);
		this.stickControllers[1].setInverted(this.rollInverted);
		this.stickControllers[2].setStickIndex(this.nickStickIndex);
		this.stickControllers[2].setInverted(this.nickInverted);
		this.stickControllers[3].setStickIndex(this.yawStickIndex);
		this.stickControllers[3].setInverted(this.yawInverted);
		this.stickControllers[4].setStickIndex(this.thrustStickIndex);
		this.stickControllers[4].setInverted(this.thrustInverted);
		setCheckBoxChecked(0, this.applyExpoMode(hasKeyboardProfile()));

		this.setCheckBoxChecked(1, this.ignorePitchThrust);
		this.setCheckBoxChecked(2, this.ignoreExpoDualRate);
	}

	/**
	 * Returns false for four or fewer axes, whatever the file says; otherwise returns the file's
	 * five-channel flag.
	 */
	private boolean hasKeyboardProfile() {
		int count = this.model.getAxisCount();
		if (count <= 4)
			return false;

		return this.settingsFile.isUseFiveChannels();
	}

	/**
	 * Linear search that returns true on the first element equal to value and false for an empty
	 * array.
	 */
	private static boolean contains(int value, int[] array) {
		for (int i = 0; i < array.length; i++)
			if (array[i] == value)
				return true;

		return false;
	}

	/**
	 * Copies center, gains, inversion and enabled state back into the existing objects rather than
	 * replacing them, so the arrays handed to the observers and the editor keep their instances.
	 */
	public final void restoreSavedConfigs() {
		for (int i = 0; i < this.axisConfigs.length; i++) {
			this.axisConfigs[i].setCenter(this.savedAxisConfigs[i].getCenter());
			this.axisConfigs[i].setLowerGain(this.savedAxisConfigs[i].getLowerGain());
			this.axisConfigs[i].setUpperGain(this.savedAxisConfigs[i].getUpperGain());
			this.axisConfigs[i].setInverted(this.savedAxisConfigs[i].isInverted());
		}
		for (int i = 0; i < this.buttonConfigs.length; i++) {
			this.buttonConfigs[i].setEnabled(this.savedButtonConfigs[i].isEnabled());
		}
	}

	/**
	 * Takes four functions from the stick editor; thrust is set to the pitch stick and pitch
	 * inversion, and the thrust controller shows them too.
	 */
	public final void applyStickAssignment(int pitchStick, int nickStick, int rollStick,
			int yawStick, boolean pitchInv, boolean nickInv, boolean rollInv,
			boolean yawInv) {
		this.pitchStickIndex = pitchStick;
		this.nickStickIndex = nickStick;
		this.rollStickIndex = rollStick;
		this.yawStickIndex = yawStick;
		this.thrustStickIndex = pitchStick;

		this.pitchInverted = pitchInv;
		this.nickInverted = nickInv;
		this.rollInverted = rollInv;
		this.yawInverted = yawInv;
		this.thrustInverted = pitchInv;

		this.stickControllers[0].setStickIndex(pitchStick);
		this.stickControllers[1].setStickIndex(rollStick);
		this.stickControllers[2].setStickIndex(nickStick);
		this.stickControllers[3].setStickIndex(yawStick);
		this.stickControllers[4].setStickIndex(pitchStick);

		this.stickControllers[0].setInverted(pitchInv);
		this.stickControllers[1].setInverted(rollInv);
		this.stickControllers[2].setInverted(nickInv);
		this.stickControllers[3].setInverted(yawInv);
		this.stickControllers[4].setInverted(pitchInv);

		// every axis not bound to a flight function stays a free analog channel
		int[] usedSticks = { pitchStick, rollStick, nickStick, yawStick,
				this.thrustStickIndex };
		// Counting first sizes the array exactly; with six axes indexed 0 to 5 and pitch 0, roll
		// 1, nick 2, yaw 3, the count is 2 and sticks ends up holding axes 4 and 5.
		int count = 0;
		for (int i = 0; i < this.axisConfigs.length; i++) {
			int stick = this.axisConfigs[i].getIndex();
			if (!contains(stick, usedSticks))
				count++;
		}
		this.sticks = new AnalogChannel[count];
		int j = 0;
		for (int i = 0; i < this.axisConfigs.length; i++) {
			int stick = this.axisConfigs[i].getIndex();
			if (!contains(stick, usedSticks)) {
				this.sticks[j] = new AnalogChannel();
				this.sticks[j].index = stick;
				this.sticks[j].label = this.axisConfigs[i].getName();
				j++;
			}
		}

		// Turns five-channel mode off, which unchecks box 0 and disables the other two boxes and
		// the thrust controller.
		applyExpoMode(false);
	}

	@Override
	public final void onToggled(boolean toggled) {
		this.changed = false;
	}

	@Override
	public final void onPairChanged(int index, int value) {
		switch (index) {
		case 0:
			this.pitchStickIndex = value;
			if (this.pitchObserver != null)
				this.pitchObserver.setIndex(value);
			break;
		case 1:
			this.rollStickIndex = value;
			if (this.rollObserver != null)
				this.rollObserver.setIndex(value);
			break;
		case 2:
			this.nickStickIndex = value;
			if (this.nickObserver != null)
				this.nickObserver.setIndex(value);
			break;
		case 3:
			this.yawStickIndex = value;
			if (this.yawObserver != null)
				this.yawObserver.setIndex(value);
			break;
		case 4:
			this.thrustStickIndex = value;
			if (this.thrustObserver != null)
				this.thrustObserver.setIndex(value);
			break;
		}
	}

	@Override
	public final void onFlagChanged(int index, boolean flag) {
		switch (index) {
		case 0:
			this.pitchInverted = flag;
			if (this.pitchObserver != null) {
				this.pitchObserver.setInverted(Boolean.valueOf(flag));
			}
			break;
		case 1:
			this.rollInverted = flag;
			if (this.rollObserver != null) {
				this.rollObserver.setInverted(Boolean.valueOf(flag));
			}
			break;
		case 2:
			this.nickInverted = flag;
			if (this.nickObserver != null) {
				this.nickObserver.setInverted(Boolean.valueOf(flag));
			}
			break;
		case 3:
			this.yawInverted = flag;
			if (this.yawObserver != null) {
				this.yawObserver.setInverted(Boolean.valueOf(flag));
			}
			break;
		case 4:
			this.thrustInverted = flag;
			if (this.thrustObserver != null) {
				this.thrustObserver.setInverted(Boolean.valueOf(flag));
			}
			break;
		}
	}

	/**
	 * Checkbox id 1 maps to ignorePitchThrust, 2 to ignoreExpoDualRate, and any other id to
	 * use5channels; the parent is laid out again after the change.
	 */
	private void setCheckBoxEnabled(int id, boolean enable) {
		String boxId = "use5channels";
		switch (id) {
		case 1:
			boxId = "ignorePitchThrust";
			break;
		case 2:
			boxId = "ignoreExpoDualRate";
		}

		this.nifty
				.findPopupByName(getId2())
				.findNiftyControl(boxId,
						CheckBox.class).setEnabled(enable);

		this.nifty
				.findPopupByName(getId2())
				.findNiftyControl(boxId,
						CheckBox.class).getElement().getParent()
				.layoutElements();
	}

	/**
	 * Uses the same id-to-checkbox mapping as setCheckBoxEnabled and reads the widget's current
	 * state.
	 */
	private boolean isCheckBoxChecked(int id) {
		String boxId = "use5channels";
		switch (id) {
		case 1:
			boxId = "ignorePitchThrust";
			break;
		case 2:
			boxId = "ignoreExpoDualRate";
		}
		return this.nifty
				.findPopupByName(getId2())
				.findNiftyControl(boxId,
						CheckBox.class).isChecked();
	}

	/**
	 * Same id mapping; sets the checked state and re-lays out the parent element.
	 */
	private void setCheckBoxChecked(int id, boolean checked) {
		String boxId = "use5channels";
		switch (id) {
		case 1:
			boxId = "ignorePitchThrust";
			break;
		case 2:
			boxId = "ignoreExpoDualRate";
		}
		this.nifty
				.findPopupByName(getId2())
				.findNiftyControl(boxId,
						CheckBox.class).setChecked(checked);

		this.nifty
				.findPopupByName(getId2())
				.findNiftyControl(boxId,
						CheckBox.class).getElement().getParent()
				.layoutElements();
	}

	/**
	 * Returns the effective five-channel state: with four or fewer axes, box 0 is disabled and the
	 * request is forced to false whatever was passed in.
	 */
	boolean applyExpoMode(boolean enabled) {
		int count = this.model.getAxisCount();
		if (count <= 4) {
			setCheckBoxEnabled(0, false);
			enabled = false;
		}
		if (!enabled) {
			// without a fifth channel the thrust follows the pitch stick
			setCheckBoxChecked(0, false);
			setCheckBoxEnabled(1, false);
			setCheckBoxEnabled(2, false);
			this.stickControllers[4].setEnabled(false);
			// When off, thrust copies pitch's axis and inversion, and the greyed thrust controller
			// shows those values.
			this.thrustInverted = this.pitchInverted;
			this.thrustStickIndex = this.pitchStickIndex;
			this.stickControllers[4].setInverted(this.thrustInverted);
			this.stickControllers[4].setStickIndex(this.thrustStickIndex);
		} else {
			setCheckBoxEnabled(1, true);
			setCheckBoxEnabled(1, true);
			setCheckBoxEnabled(2, true);
			this.stickControllers[4].setEnabled(true);
		}
		return enabled;
	}

	@Override
	public final void onFilesChosen(boolean confirmed, File dir, File filename) {
		this.changed = false;
		if ((confirmed && this.fileSaved)) {
			loadControllerFile(filename.getAbsoluteFile().toString());
			applySettingsToSticks();
		}
		if ((confirmed && !this.fileSaved)) {
			String path = filename.getAbsoluteFile().toString();
			// Saving adds the extension when it is missing, so "profile" is written as
			// "profile.xml".
			if (!path.endsWith(".xml")) {
				path = path + ".xml";
			}
			saveControllerFile(path);
		}
	}

	@Override
	public final void onIndexChanged(int index) {
		float center = this.model.getAxisValue(index);
		this.axisConfigs[index].setCenter(center);
	}

	/**
	 * Returns four flags (idleUp1, idleUp2, idleUp3, autoRotation) telling whether any slot binds
	 * that function; a null array gives all false, and the first four ids of each slot are read,
	 * negative ones skipped.
	 */
	private static boolean[] collectIdleUpFlags(SwitchSlot[] slots) {
		boolean[] result = new boolean[4];
		if (slots != null) {
			for (int i = 0; i < slots.length; i++) {
				for (int j = 0; j < 4; j++) {
					int c = slots[i].ids[j];
					if (c >= 0) {
						if (((BaseAction) FunctionRegistry.getInstance()
								.getFunctions().get(c)).getLabel().equals(
								"idleUp1")) {
							result[0] = true;
						}
						if (((BaseAction) FunctionRegistry.getInstance()
								.getFunctions().get(c)).getLabel().equals(
								"idleUp2")) {
							result[1] = true;
						}
						if (((BaseAction) FunctionRegistry.getInstance()
								.getFunctions().get(c)).getLabel().equals(
								"idleUp3")) {
							result[2] = true;
						}
						if (((BaseAction) FunctionRegistry.getInstance()
								.getFunctions().get(c)).getLabel().equals(
								"autoRotation")) {
							result[3] = true;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Resets the flight state and closes without saving.
	 */
	void cancel() {
		this.game.resetFlightState();
		refresh();
	}

	void confirm() {
		// Validation runs only when use5channels or ignorePitchThrust is unchecked; with both
		// checked the profile is saved at once.
		if (!isCheckBoxChecked(0) || !isCheckBoxChecked(1)) {
			boolean keyIdleUp1 = false;
			boolean keyIdleUp2 = false;
			boolean keyIdleUp3 = false;
			boolean keyAutoRotation = false;
			// Finds which of the four functions are already bound to a key, skipping function
			// indices past the registry's end.
			for (Map.Entry entry : (Set<Map.Entry>) this.keyboardMap.entrySet()) {
				int functionIndex = (Integer) entry.getValue();
				if (functionIndex < FunctionRegistry.getInstance().getFunctions().size()) {
					if (((BaseAction) FunctionRegistry.getInstance()
							.getFunctions().get(functionIndex)).getLabel().equals("idleUp1")) {
						keyIdleUp1 = true;
					}
					if (((BaseAction) FunctionRegistry.getInstance()
							.getFunctions().get(functionIndex)).getLabel().equals("idleUp2")) {
						keyIdleUp2 = true;
					}
					if (((BaseAction) FunctionRegistry.getInstance()
							.getFunctions().get(functionIndex)).getLabel().equals("idleUp3")) {
						keyIdleUp3 = true;
					}
					if (((BaseAction) FunctionRegistry.getInstance()
							.getFunctions().get(functionIndex)).getLabel().equals("autoRotation")) {
						keyAutoRotation = true;
					}
				}
			}
			// Sticks and buttons are both scanned, so a function counts as switch-bound if any
			// analog or switch slot carries it.
			boolean[] stickFlags = collectIdleUpFlags(this.sticks);
			boolean[] buttonFlags = collectIdleUpFlags(this.buttons);
			boolean switchIdleUp1 = stickFlags[0] | buttonFlags[0];
			boolean switchIdleUp2 = stickFlags[1] | buttonFlags[1];
			boolean switchIdleUp3 = stickFlags[2] | buttonFlags[2];
			boolean switchAutoRotation = stickFlags[3] | buttonFlags[3];
			// idle-up modes without any binding get default keys
			if (!keyIdleUp1 && !switchIdleUp1) {
				if (this.keyboardMap.containsKey(2)) {
					this.keyboardMap.remove(Integer.valueOf(2));
				}
				this.keyboardMap.put(2, FunctionRegistry.getInstance().indexOf("idleUp1"));
				keyIdleUp1 = true;
			}
			if (!keyIdleUp2 && !switchIdleUp2) {
				if (this.keyboardMap.containsKey(3)) {
					this.keyboardMap.remove(Integer.valueOf(3));
				}
				this.keyboardMap.put(3, FunctionRegistry.getInstance().indexOf("idleUp2"));
				keyIdleUp2 = true;
			}
			if (!keyIdleUp3 && !switchIdleUp3) {
				if (this.keyboardMap.containsKey(4)) {
					this.keyboardMap.remove(Integer.valueOf(4));
				}
				this.keyboardMap.put(4, FunctionRegistry.getInstance().indexOf("idleUp3"));
				keyIdleUp3 = true;
			}
			// a function may be bound to a key or a switch, not both
			boolean valid;
			// A default key is only added when no switch is bound, so a warning here means both
			// bindings were already in the profile; the first clash found is reported and nothing
			// is saved.
			if (switchIdleUp1 && keyIdleUp1) {
				PopupManager.getInstance().showWarning(this.strings.getString("noIdleUp1Double"));
				valid = false;
			} else if (switchIdleUp2 && keyIdleUp2) {
				PopupManager.getInstance().showWarning(this.strings.getString("noIdleUp2Double"));
				valid = false;
			} else if (switchIdleUp3 && keyIdleUp3) {
				PopupManager.getInstance().showWarning(this.strings.getString("noIdleUp3Double"));
				valid = false;
			} else if (switchAutoRotation && keyAutoRotation) {
				PopupManager.getInstance().showWarning(this.strings.getString("noAutorotationDouble"));
				valid = false;
			} else {
				valid = true;
			}
			if (!valid) {
				return;
			}
		}
		// Saves to the default per-device path, applies the settings to the game and closes the
		// popup.
		saveControllerFile(null);
		this.game.applyControllerSettings();
		refresh();
	}

	/**
	 * Ignores the flag passed in and only marks the configuration as changed.
	 */
	void setButtonConfigOpened(boolean flag) {
		this.changed = true;
	}
}
