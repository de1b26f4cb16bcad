/*
 * Builds the flight path settings popup: it creates a Nifty popup element, builds the window
 * layout into it, fills the drop downs with their item lists, and sets every control from
 * TrainingSettings. Controls are found afterwards by string ids that must match the ids given in
 * the builder classes. The Ok handler writes the selected indices back to TrainingSettings, so
 * item order here defines what each stored index means. The slider handler calls
 * updateTransparencyText while the slider moves. Cancel, Ok and window close all end in refresh,
 * which closes the popup through PopupManager2.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.app.FlightSimulation;

/**
 * Implements the pop-up windows for selecting the flight path display settings.
 */
public final class FlightPathPopup extends ResizablePopupBase {
	
	/** The screen. */
	private Screen screen;
	/** The GUI engine. */
	private Nifty nifty;
	/** The owner. */
	FlightSimulation owner;
	/** The localized texts. */
	Localizer config;
	
	/** The button handler. */
	private FlightPathButtonHandler buttonHandler;
	/** The window handler. */
	private FlightPathWindowCloseHandler windowHandler;
	/** The slider handler. */
	private FlightPathSliderHandler sliderHandler;
	
	/** The popup element. */
	Element popupElement = null;
	
	/**
	 * Construct a new FlightPathPopup object.
	 * @param owner2 Owner of the popup.
	 */
	
	public FlightPathPopup(FlightSimulation owner2) {
		// All sizes scale with MainApp.resolutionScale and the int cast truncates, so a scale of
		// 1.5 gives 480 and 577 (577.5 cut down).
		super((int)(320.0F * MainApp.resolutionScale),(int)(385.0F * MainApp.resolutionScale),(int)(320.0F * MainApp.resolutionScale),(int)(320.0F * MainApp.resolutionScale),(int)(385.0F * MainApp.resolutionScale),(int)(385.0F * MainApp.resolutionScale),"popupFlightPath");
		owner = owner2;
		
		// Screen and Nifty come from the owner and are needed both to register the popup and to
		// subscribe the handlers below.
		screen = owner.getScreen();
		nifty = owner.getNifty();
		config = LocalizationManager.getInstance().getLocalizer();

		// Create the popup element
		if (popupElement == null) {
			// The popup is registered under the id plus "Builder" and then instantiated under the
			// plain id, which isTopPopup and closePopup later use.
			PopupBuilder builder = new PopupBuilder(getId2() + "Builder");
			builder.childLayoutAbsolute();
			builder.registerPopup(nifty);
			popupElement = nifty.createPopupWithId(getId2() + "Builder", getId2());
		}
		// Build the window inside the popup
		if (element == null) {
			// The window builder reads owner, width, height and config from this popup, so those
			// must be set before this line.
			element = new FlightPathWindowBuilder(this, "windowFlightPath", config.getString("flightPathConfiguration")).build(popupElement);
		}

		// Show the popup
		PopupManager2.getInstance().openPopup(screen, getId2(), this);
		
		// Initialize drop menus.
		DropDown dropDownType = popupElement.findNiftyControl("dropDownType", DropDown.class);
		// Item positions are the stored setting values: index 0 here is what setFlightPathType(0)
		// saves on Ok.
		String[] ptypes = new String[] {config.getString("flightPathType0"),config.getString("flightPathType1"),config.getString("flightPathType2")};
		for(int i = 0; i < ptypes.length; i++)
			dropDownType.addItem(ptypes[i]);

		DropDown dropDownSize = popupElement.findNiftyControl("dropDownSize", DropDown.class);
		dropDownSize.addItem("S");
		dropDownSize.addItem("M");
		dropDownSize.addItem("L");

		// The labels are fixed text, so index 2 of the stored number setting means the "100" item.
		DropDown dropDownNumber = popupElement.findNiftyControl("dropDownNumber", DropDown.class);
		dropDownNumber.addItem("20");
		dropDownNumber.addItem("50");
		dropDownNumber.addItem("100");
		dropDownNumber.addItem("200");

		DropDown dropDownFrequency = popupElement.findNiftyControl("dropDownFrequency", DropDown.class);
		String[] pfreq = new String[] {config.getString("flightPathFrequency0"),config.getString("flightPathFrequency1"),config.getString("flightPathFrequency2")};
		for(int i = 0; i < pfreq.length; i++)
			dropDownFrequency.addItem(pfreq[i]);

		DropDown dropDownVariable = popupElement.findNiftyControl("dropDownVariable", DropDown.class);
		// The displayItems value of 6 in VariableDropDownBuilder matches these six entries, so the
		// list opens without scrolling.
		String[] pvars = new String[] {config.getString("flightPathVar0"),config.getString("flightPathVar1"),config.getString("flightPathVar2"),config.getString("flightPathVar3"),config.getString("flightPathVar4"),config.getString("flightPathVar5")};
		for(int i = 0; i < pvars.length; i++)
			dropDownVariable.addItem(pvars[i]);
		
		DropDown dropDownColorMap = popupElement.findNiftyControl("dropDownColorMap", DropDown.class);
		// Five entries here, and ColorMapDropDownBuilder shows five items at once.
		String[] pcolr = new String[] {"Jet","Hot","Spring","Autumn","Gray"};
		for(int i = 0; i < pcolr.length; i++)
			dropDownColorMap.addItem(pcolr[i]);
		// Select values from settings
		DropDown ptype = popupElement.findNiftyControl("dropDownType", DropDown.class);
		// Selection by index must follow the addItem calls, since before them the drop downs have
		// no items to select.
		ptype.selectItemByIndex(TrainingSettings.getInstance().getFlightPathType());
		DropDown psize = popupElement.findNiftyControl("dropDownSize", DropDown.class);
		psize.selectItemByIndex(TrainingSettings.getInstance().getFlightPathSize());
		DropDown pnumb = popupElement.findNiftyControl("dropDownNumber", DropDown.class);
		pnumb.selectItemByIndex(TrainingSettings.getInstance().getFlightPathNumber());
		DropDown pfrqy = popupElement.findNiftyControl("dropDownFrequency", DropDown.class);
		pfrqy.selectItemByIndex(TrainingSettings.getInstance().getFlightPathFrequency());
		DropDown pvari = popupElement.findNiftyControl("dropDownVariable", DropDown.class);
		pvari.selectItemByIndex(TrainingSettings.getInstance().getFlightPathColoring());
		DropDown pcolm = popupElement.findNiftyControl("dropDownColorMap", DropDown.class);
		pcolm.selectItemByIndex(TrainingSettings.getInstance().getFlightPathColormap());

		// The check box is set from TrainingSettings here, while the Ok handler passes its state
		// to SelectionManager.
		CheckBox activeCheckBox = popupElement.findNiftyControl("checkBoxActive", CheckBox.class);
		activeCheckBox.setChecked(TrainingSettings.getInstance().isFlightPathActive());

		// Update slider values.
		Slider sliderValue = popupElement.findNiftyControl("sliderTransparency", Slider.class);
		// Setting the slider value does not update the percent label by itself here, so the text
		// is refreshed explicitly with the same value.
		sliderValue.setValue(TrainingSettings.getInstance().getFlightPathTransparency());
		updateTransparencyText(TrainingSettings.getInstance().getFlightPathTransparency());

		
		// Create button, window and slider handlers
		this.buttonHandler = new FlightPathButtonHandler(this);
		// Each handler keeps this popup to reach popupElement and to call refresh.
		this.windowHandler = new FlightPathWindowCloseHandler(this);
		this.sliderHandler = new FlightPathSliderHandler(this);
		
		// Subscribe the event handlers
		nifty.subscribe(screen, "flightPathButtonCancel", ButtonClickedEvent.class, buttonHandler);
		// Both buttons share one handler, which tells them apart by the button id in the event.
		nifty.subscribe(screen, "flightPathButtonOk", ButtonClickedEvent.class, buttonHandler);
		nifty.subscribe(screen, "windowFlightPath", WindowClosedEvent.class, windowHandler);
		nifty.subscribe(screen, "sliderTransparency", SliderChangedEvent.class, sliderHandler);
		
		// Focus the Ok button
		focusButtonLater("flightPathButtonOk");
	}
	
	/**
	 * Closes the popup window.
	 */
	@Override
	public final void refresh() {
		// Close the popup window
		PopupManager2.getInstance().closePopup(getId2());
	}

	/**
	 * Updates the transparency value text.
	 * @param newValue Current transparency value in percent.
	 */
	final void updateTransparencyText(final int newValue) {
		// The label is looked up by the id given in TransparencyValueColumnPanelBuilder; a value
		// of 40 shows as "40%".
		Element element = popupElement.findElementById("sliderTransparencyValue");
		element.getRenderer(TextRenderer.class).setText(newValue + "%");
	}
}
