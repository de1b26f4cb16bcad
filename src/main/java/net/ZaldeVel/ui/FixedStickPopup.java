/*
 * Builds and shows the fixed stick popup and fills its drop down, slider and check box from the
 * TrainingSettings singleton. It then subscribes three listeners to those controls. The nested
 * builders reach host, width, height and settings through their owner fields, so these must be set
 * before the window is built. FixedStickButtonListener writes the values back on Ok,
 * FixedStickSliderListener keeps the percent label in step through showSliderValue, and each close
 * path ends in refresh.
 */
package net.ZaldeVel.ui;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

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

import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.app.FlightSimulation;

public final class FixedStickPopup extends ResizablePopupBase {
	private Screen screen;
	private Nifty nifty;
	/**
	 * Read by FixedStickWindowBuilder to center the window on the host's root element.
	 */
	FlightSimulation host;

	/**
	 * Localizer for all captions; the builders read it through their owner chains.
	 */
	Localizer settings;
	private FixedStickButtonListener buttonListener;
	private FixedStickWindowCloseListener windowListener;
	private FixedStickSliderListener sliderListener;

	/**
	 * Nifty popup element that holds the window; every control lookup in this class and in its
	 * listeners goes through it.
	 */
	Element popup = null;
	
	/**
	 * Builds the popup, fills the controls from TrainingSettings and subscribes the listeners.
	 * Size arguments are scaled by resolutionScale; at scale 1.5 the width is 600 px and the last
	 * two values are 160*1.5 = 240.
	 */
	public FixedStickPopup(FlightSimulation host) {
		// The int casts truncate, so at scale 1.33 each 160 becomes 212, since 212.8 loses its
		// fraction.
		super((int) (400 * resolutionScale), (int) (160 * resolutionScale),
				(int) (400 * resolutionScale), (int) (400 * resolutionScale), (int) (160 * resolutionScale), (int) (160 * resolutionScale),
				"popupFixedStick");
		
		this.host = host;
        this.screen = host.getScreen();
        this.nifty = host.getNifty();
        // Must be assigned before the window is built below, because the builders read their
        // captions from it.
        settings = LocalizationManager.getInstance().getLocalizer();
        
	    // create and show the popup
        if (popup == null) {
	        // Registers a popup definition under the id plus "Builder", then creates an instance
	        // with the plain id that PopupManager2 and the listeners check.
	        PopupBuilder popupBuilder = new PopupBuilder(this.getId2() + "Builder");
	        popupBuilder.childLayoutAbsolute();
	        popupBuilder.registerPopup(nifty);
	        this.popup = nifty.createPopupWithId(this.getId2() + "Builder", getId2());
        }
        if (element == null) {
        	// Building the window runs every nested builder constructor, and these reach back to
        	// host, width, height and settings on this object.
        	this.element = new FixedStickWindowBuilder(this, "windowFixedStick", settings.getString("fixedStickConfiguration")).build(popup);
        }
		PopupManager2.getInstance().showPopup(screen, this.getId2(), this);
		// The names are added in the order whose indices TrainingSettings stores as the function:
		// 0 for collective pitch through 3 for rudder.
		DropDown<String> dropDown = popup.findNiftyControl("dropDownFunction", DropDown.class);
		dropDown.addItem(settings.getString("collectivePitch"));
		dropDown.addItem(settings.getString("cyclicRoll"));
		dropDown.addItem(settings.getString("cyclicNick"));
		dropDown.addItem(settings.getString("rudder"));

		dropDown = popup.findNiftyControl("dropDownFunction", DropDown.class);
		dropDown.selectItemByIndex(TrainingSettings.getInstance().getFixedStickFunction());
		Slider slider = popup.findNiftyControl("sliderValue", Slider.class);
		slider.setValue(TrainingSettings.getInstance().getFixedStickPercentage());
		// The label is set by hand because the slider listener is subscribed only further down.
		showSliderValue(TrainingSettings.getInstance().getFixedStickPercentage());
		CheckBox checkBoxActive = popup.findNiftyControl("checkBoxActive", CheckBox.class);
		checkBoxActive.setChecked(TrainingSettings.getInstance().isFixedStickActive());
		
  		this.buttonListener = new FixedStickButtonListener(this);
  		this.windowListener = new FixedStickWindowCloseListener(this);
  		this.sliderListener = new FixedStickSliderListener(this);
  		// Ok and Cancel share one listener, which tells the two apart by button id.
  		nifty.subscribe(screen, "fixedStickButtonCancel", ButtonClickedEvent.class, buttonListener);
  		nifty.subscribe(screen, "fixedStickButtonOk", ButtonClickedEvent.class, buttonListener);
  		nifty.subscribe(screen, "windowFixedStick", WindowClosedEvent.class, windowListener);
  		nifty.subscribe(screen, "sliderValue", SliderChangedEvent.class, sliderListener);
  		
  		focusButtonLater("fixedStickButtonOk");
	}

	/**
	 * Closes this popup.
	 */
	@Override
	public final void refresh() {
		// Closes through PopupManager2 with the same id that the listeners pass to isTopPopup.
		PopupManager2.getInstance().closePopup(this.getId2());
	}


	/**
	 * Writes the value with a percent sign into the element with id sliderTextValue, so 42 shows
	 * as "42%" and -15 as "-15%".
	 */
	final void showSliderValue(int value) {
		Element sliderValueElement = popup.findElementById("sliderTextValue");
		String valueStr = value + "%";
		TextRenderer valueText = sliderValueElement.getRenderer(TextRenderer.class);
		valueText.setText( valueStr);
	}

}
