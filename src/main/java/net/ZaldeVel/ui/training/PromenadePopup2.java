/*
 * Opens the promenade training configuration popup. The constructor registers and creates a Nifty
 * popup, builds the window into it through the builder chain, and shows it through PopupManager2.
 * It then fills the dropdowns, loads every control from TrainingSettings and subscribes four
 * listeners that share this object's popupElement and callback. The steps have a required order:
 * controls must be built before they are looked up, and dropdown items must be added before an
 * item is selected by index. Saving happens only in ButtonClickListener on OK, and every close
 * path ends in refresh().
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.training.PromenadeCamera;

public final class PromenadePopup2 extends ResizablePopupBase {
	private Screen screen;
	private Nifty nifty;
	/**
	 * Supplies the screen, the Nifty instance and the root element that PromenadeWindowBuilder3
	 * uses to center the window.
	 */
	FlightSimulation owner;
	/**
	 * Text builders deep in the builder chain read this Localizer in their constructors, so it is
	 * assigned before the window is built.
	 */
	Localizer strings;
	private ButtonClickListener buttonListener;
	private AlgorithmSliderListener sliderListener;
	private CheckBoxSyncListener2 checkBoxListener;
	private WindowCloseListener windowListener;
	
	/**
	 * The popup element that the window is built into; every control lookup in this class and in
	 * the listeners goes through it.
	 */
	Element popupElement = null;

	/**
	 * Picks the button row in PromenadePanelBuilder and is fixed for the popup's lifetime.
	 */
	boolean meVariant;
	/**
	 * Receives onStart after OK and onClose after Cancel; the listeners skip it when it is null.
	 */
	TrainingCallback callback;
	
	public PromenadePopup2 (final FlightSimulation owner, final boolean meVariant, final PromenadeCamera camera) {
		// Every width argument is 620 and every height argument is 317, each multiplied by
		// resolutionScale and truncated to int; at scale 1.5 that gives 930 and 475 (from 475.5).
		super((int)(620f*MainApp.resolutionScale), (int)(317f*MainApp.resolutionScale), (int)(620f*MainApp.resolutionScale), (int)(620f*MainApp.resolutionScale), (int)(317f*MainApp.resolutionScale), (int)(317f*MainApp.resolutionScale), "popupPromenade");
		
		this.owner = owner;
		// The camera is stored as the TrainingCallback, so its type must be assignable to that
		// interface.
		this.callback = camera;
		this.screen = owner.getScreen();
		this.nifty = owner.getNifty();
		// Must be set before windowBuilder is created below, because text builders fetch their
		// strings from it while they are constructed.
		this.strings = LocalizationManager.getInstance().getLocalizer();
		this.meVariant = meVariant;

		// Registers a popup definition with absolute child layout under getId2() + "Builder", then
		// creates an instance of it with the id getId2().
		if (popupElement == null) {
			final PopupBuilder builder = new PopupBuilder(getId2() + "Builder");
			builder.childLayoutAbsolute();
			builder.registerPopup(nifty);
			popupElement = nifty.createPopupWithId(getId2() + "Builder", getId2());
		}
		
		// Builds the window, with the id "windowPromenade" that WindowCloseListener subscribes to,
		// into popupElement and keeps the result in the inherited element field.
		if (element == null) {
			final PromenadeWindowBuilder3 windowBuilder = new PromenadeWindowBuilder3(this, "windowPromenade", strings.getString("promenadeConfiguration"));
			element = windowBuilder.build(popupElement);
		}
		
		// Registers the popup under getId2(), which is the id the listeners pass to isTopPopup.
		PopupManager2.getInstance().showPopup(screen, getId2(), this);

		final DropDown dropDownHeight = popupElement.findNiftyControl("dropDownHeight", DropDown.class);
		
		// The thirteen height entries are added in a fixed order, so list indices run from 0 to
		// 12; a stored height index of 2 selects heightsList0.
		for (final String item : new String[] {
			strings.getString("heightsListM2"), strings.getString("heightsListM1"),
			strings.getString("heightsList0"), strings.getString("heightsList1"),
			strings.getString("heightsList2"), strings.getString("heightsList3"),
			strings.getString("heightsList4"), strings.getString("heightsList5"), 
			strings.getString("heightsList6"), strings.getString("heightsList7"), 
			strings.getString("heightsList8"), strings.getString("heightsList9"), 
			strings.getString("heightsList10")
		} ) {
			dropDownHeight.addItem(item);
		}

		final DropDown dropDownRevolveTime = popupElement.findNiftyControl("dropDownRevolveTime", DropDown.class);

		// Four speed entries at indices 0 to 3, matching the index that ButtonClickListener saves.
		for (final String item : new String[] {
			strings.getString("promenadeSpeedList0"), strings.getString("promenadeSpeedList1"),
			strings.getString("promenadeSpeedList2"), strings.getString("promenadeSpeedList3") 
		} ) {
			dropDownRevolveTime.addItem(item);
		}

		final DropDown dropDownArea = popupElement.findNiftyControl("dropDownArea", DropDown.class);

		// The area labels are not localized; "S" to "XL" sit at indices 0 to 3.
		for (final String item : new String[] { "S", "M", "L", "XL" } ) {
			dropDownArea.addItem(item);
		}
		
		// Each Me box is loaded as the negation of its Helix box, which sets up the opposite-state
		// rule that CheckBoxSyncListener2 then maintains.
		final CheckBox checkBoxPitchHelix = popupElement.findNiftyControl("checkBoxPitchHelix", CheckBox.class);
		checkBoxPitchHelix.setChecked(TrainingSettings.getInstance().isPromenadePitchControl());
		final CheckBox checkBoxPitchMe = popupElement.findNiftyControl("checkBoxPitchMe", CheckBox.class);
		checkBoxPitchMe.setChecked(!TrainingSettings.getInstance().isPromenadePitchControl());

		final CheckBox checkBoxNickHelix = popupElement.findNiftyControl("checkBoxNickHelix", CheckBox.class);
		checkBoxNickHelix.setChecked(TrainingSettings.getInstance().isPromenadeNickControl());
		final CheckBox checkBoxNickMe = popupElement.findNiftyControl("checkBoxNickMe", CheckBox.class);
		checkBoxNickMe.setChecked(!TrainingSettings.getInstance().isPromenadeNickControl());

		final CheckBox checkBoxRollHelix = popupElement.findNiftyControl("checkBoxRollHelix", CheckBox.class);
		checkBoxRollHelix.setChecked(TrainingSettings.getInstance().isPromenadeRollControl());
		final CheckBox checkBoxRollMe = popupElement.findNiftyControl("checkBoxRollMe", CheckBox.class);
		checkBoxRollMe.setChecked(!TrainingSettings.getInstance().isPromenadeRollControl());

		// The rudder pair is loaded from the yaw setting.
		final CheckBox checkBoxRudderHelix = popupElement.findNiftyControl("checkBoxRudderHelix", CheckBox.class);
		checkBoxRudderHelix.setChecked(TrainingSettings.getInstance().isPromenadeYawControl());
		final CheckBox checkBoxRudderMe = popupElement.findNiftyControl("checkBoxRudderMe", CheckBox.class);
		checkBoxRudderMe.setChecked(!TrainingSettings.getInstance().isPromenadeYawControl());
		
		final CheckBox checkBoxInverted = popupElement.findNiftyControl("checkBoxInverted", CheckBox.class);
		checkBoxInverted.setChecked(TrainingSettings.getInstance().isPromenadeInverted());

		final CheckBox checkBoxReverse = popupElement.findNiftyControl("checkBoxReverse", CheckBox.class);
		checkBoxReverse.setChecked(TrainingSettings.getInstance().isPromenadeReverse());
		
		// This is the same control as dropDownHeight; selecting by index works only because the
		// items were added above.
		final DropDown dropDownHeight2 = popupElement.findNiftyControl("dropDownHeight", DropDown.class);
		dropDownHeight2.selectItemByIndex(TrainingSettings.getInstance().getPromenadeHeight());

		final DropDown dropDownRevolveTime2 = popupElement.findNiftyControl("dropDownRevolveTime", DropDown.class);
		dropDownRevolveTime2.selectItemByIndex(TrainingSettings.getInstance().getPromenadeRotationSpeed());

		final DropDown dropDownArea2 = popupElement.findNiftyControl("dropDownArea", DropDown.class);
		dropDownArea2.selectItemByIndex(TrainingSettings.getInstance().getPromenadeArea());
		
		// The label is set here directly, because AlgorithmSliderListener is only subscribed
		// further down.
		final Slider sliderAlgorithm = popupElement.findNiftyControl("sliderAlgorithm", Slider.class);
		final int algorithm = TrainingSettings.getInstance().getPromenadeAlgorithm();
		sliderAlgorithm.setValue(algorithm);
		final Element textAlgorithm = popupElement.findElementById("textAlgorithm");
		final TextRenderer textRenderer = textAlgorithm.getRenderer(TextRenderer.class);
		textRenderer.setText(String.valueOf(algorithm));
		
		// All loading above runs before any of these listeners is subscribed.
		sliderListener = new AlgorithmSliderListener(this);
		checkBoxListener = new CheckBoxSyncListener2(this);
		buttonListener = new ButtonClickListener(this);
		windowListener = new WindowCloseListener(this);
		// One ButtonClickListener serves both buttons, and one CheckBoxSyncListener2 serves all
		// eight checkboxes; each tells its sources apart by id.
		nifty.subscribe(screen, "promenadeButtonCancel", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "promenadeButtonOk", ButtonClickedEvent.class, buttonListener);
		// Closing the window frame goes to WindowCloseListener, which closes the popup without
		// saving and without calling the callback.
		nifty.subscribe(screen, "windowPromenade", WindowClosedEvent.class, windowListener);
		nifty.subscribe(screen, "checkBoxPitchHelix", CheckBoxStateChangedEvent.class, checkBoxListener);
		nifty.subscribe(screen, "checkBoxPitchMe", CheckBoxStateChangedEvent.class, checkBoxListener);
		nifty.subscribe(screen, "checkBoxNickHelix", CheckBoxStateChangedEvent.class, checkBoxListener);
		nifty.subscribe(screen, "checkBoxNickMe", CheckBoxStateChangedEvent.class, checkBoxListener);
		nifty.subscribe(screen, "checkBoxRollHelix", CheckBoxStateChangedEvent.class, checkBoxListener);
		nifty.subscribe(screen, "checkBoxRollMe", CheckBoxStateChangedEvent.class, checkBoxListener);
		nifty.subscribe(screen, "checkBoxRudderHelix", CheckBoxStateChangedEvent.class, checkBoxListener);
		nifty.subscribe(screen, "checkBoxRudderMe", CheckBoxStateChangedEvent.class, checkBoxListener);
		nifty.subscribe(screen, "sliderAlgorithm", SliderChangedEvent.class, sliderListener);

		focusButtonLater("promenadeButtonOk");	
	}
	
	/**
	 * Reloads nothing: it only asks PopupManager2 to close the popup with this id, and it is the
	 * shared close step for Cancel, OK and window close.
	 */
	@Override
	public final void refresh() {
		PopupManager2.getInstance().closePopup(getId2());
	}
	
}
