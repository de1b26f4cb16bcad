/*
 * Shows a popup for editing the rotor transparency percentage. The constructor creates and
 * registers an absolute Nifty popup, builds the window into it, subscribes the slider, button and
 * window-close listeners and shows it through PopupManager2. It then loads the launcher's current
 * value into the slider and the value label. The listeners call back into updateTransparencyText
 * and refresh and read the shared transparency and popupElement fields.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;

public final class RotorPopup extends ResizablePopupBase
{
	private Screen screen;
	private Nifty nifty;
	FlightSimulation application;
	Localizer translator;

	/**
	 * Popup layer the window is built into; every lookup of a control by id goes through it.
	 */
	Element popupElement = null;

	// listeners
  private RotorSliderListener sliderListener;
  private RotorButtonListener buttonListener;
  private RotorWindowCloseListener windowListener;
  
  /**
   * Transparency percentage read from the launcher when the popup opened; the OK handler compares
   * against it to detect a change.
   */
  int transparency;
  
	public RotorPopup(FlightSimulation application)
	{
		// All six size arguments derive from 300 and 140 times the display scale, e.g. 450 and 210
		// at scale 1.5.
		super((int)(300 * MainApp.resolutionScale), (int) (140 * MainApp.resolutionScale), 
				   (int)(300 * MainApp.resolutionScale), (int)(300 * MainApp.resolutionScale),
				 (int)(140 * MainApp.resolutionScale), (int)(140 * MainApp.resolutionScale), 
				 "popupRotor");

		this.application = application;
		this.screen = application.getScreen();
		this.nifty = application.getNifty();
		this.translator = LocalizationManager.getInstance().getLocalizer(); 
    
    // Field initializers run before this body, so popupElement is still null here and a new popup
    // is created on each construction.
    if (popupElement == null) {
			// we use an absolute popup which we create right here in this class and even assign an id
			PopupBuilder builder = new PopupBuilder(getId2() + "Builder");
			builder.childLayoutAbsolute();
			
			// register our popup
			builder.registerPopup(nifty);
			
			// and create the popup
			popupElement = nifty.createPopupWithId(getId2() + "Builder", getId2());
		}

		if (element == null) {
			// now we create the dialog
			element = (new RotorWindowBuilder(this, "windowRotor", translator.getText("rotorTransparency"))).build(popupElement);
		}
  	
		RotorPopup popup = this;
		popup.sliderListener = new RotorSliderListener(popup);
		popup.buttonListener = new RotorButtonListener(popup);
		popup.windowListener = new RotorWindowCloseListener(popup);
		
		// Listeners are matched by element id on this screen, so these ids must equal the ones set
		// in the builders.
		popup.nifty.subscribe(popup.screen, "sliderTransparency", SliderChangedEvent.class, popup.sliderListener);
		popup.nifty.subscribe(popup.screen, "transparencyButtonCancel", ButtonClickedEvent.class, popup.buttonListener);
		popup.nifty.subscribe(popup.screen, "transparencyButtonOk", ButtonClickedEvent.class, popup.buttonListener);
		popup.nifty.subscribe(popup.screen, "windowRotor", WindowClosedEvent.class, popup.windowListener);
		
		// show the popup
		PopupManager2.getInstance().showPopup(screen, this.getId2(), this);
		
		// load the current transparency into the slider
		RotorPopup popup2 = this;
		popup2.transparency = popup2.application.getLauncher().getRotorTransparencyPercentage();
		final Slider transparencySlider = popup2.popupElement.findNiftyControl("sliderTransparency", Slider.class);
		transparencySlider.setValue((float) popup2.transparency);
		// The label is set directly, so it shows the loaded value without depending on a slider
		// change event.
		popup2.updateTransparencyText(popup2.transparency);

		// focus OK button
		focusButtonLater("transparencyButtonOk");
	}

	/**
	 * Writes the value with a percent sign into the text element sliderTransparencyValue, e.g. 250
	 * shows as 250%; called on open and by the slider listener.
	 */
	final void updateTransparencyText(final int transparency)
	{
		RotorPopup popup = this;
		final Element element = popup.popupElement.findElementById("sliderTransparencyValue");
    final TextRenderer textRenderer = element.getRenderer(TextRenderer.class);
    textRenderer.setText(transparency + "%");
	}
	
 	@Override
	public final void refresh()
	{
		RotorPopup popup = this;
		PopupManager2.getInstance().closePopup(popup.getId2());
	}
}
