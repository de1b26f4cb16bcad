/*
 * Creates and shows the popup for adjusting a calibration's CG shift with a slider. The
 * constructor builds the Nifty popup and window, wires subscribers to the slider, the buttons and
 * the window close, registers with PopupManager2 and loads the current shift into the slider. The
 * subscribers call back into updateSliderLabel and refresh and read popupElement and calibration,
 * hence their package visibility.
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

import java.text.DecimalFormat;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.aero.wing.Trimmable;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.app.FlightSimulation;

public final class CalibrationPopup extends ResizablePopupBase {

	private Screen         screen;
	private Nifty          nifty;
	

	FlightSimulation       context;
	Localizer              texts;

	private SliderChangedSubscriber sliderListener;
	private ButtonClickedSubscriber buttonListener;
	private WindowClosedSubscriber windowListener;
	

	/**
	 * Nifty popup hosting the window; the slider and its label are looked up inside it.
	 */
	Element                popupElement = null;

	Trimmable calibration;


	/**
	 * Standard constructor.
	 */
	public CalibrationPopup(final FlightSimulation context, final Trimmable calibration){
		// All sizes are scaled by resolutionScale; the window builder centres itself with the
		// width and height the base class keeps.
		super((int)(400.f*MainApp.resolutionScale), (int)(140.f*MainApp.resolutionScale),
		                                                                       (int)(400.f*MainApp.resolutionScale), (int)(400.f*MainApp.resolutionScale),
		                                                                       (int)(140.f*MainApp.resolutionScale), (int)(140.f*MainApp.resolutionScale), "popupCG" );

		this.context = context;
		this.calibration = calibration;

		screen = context.getScreen();
		 nifty = context.getNifty();
		 
		 texts = LocalizationManager.getInstance().getLocalizer();

		if(popupElement == null) {
			// Registers a popup definition under the id plus "Builder", then instantiates it under
			// the popup id so the window has a parent element.
			PopupBuilder popupBuilder = new PopupBuilder(getId2() + "Builder");
			popupBuilder.childLayoutAbsolute();
			popupBuilder.registerPopup(nifty);
			popupElement = nifty.createPopupWithId(getId2()+"Builder", getId2());
		}

		if(element == null){
			// The localizer must already be set, since the title text is read from texts while
			// building.
			element = new CalibrationWindowBuilder(this, "windowCG", texts.getText("titleCG")).build(popupElement);
		}
		
		sliderListener = new SliderChangedSubscriber(this);
		buttonListener = new ButtonClickedSubscriber(this);
		windowListener = new WindowClosedSubscriber(this);
	
		// The three button subscriptions reuse buttonListener.
		nifty.subscribe(screen, "sliderCG", SliderChangedEvent.class, sliderListener);
		nifty.subscribe(screen, "cgButtonCancel", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "cgButtonOk", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "cgButtonOkSave", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "windowCG", WindowClosedEvent.class, windowListener);
		
		PopupManager2.getInstance().showPopup(screen, getId2(), this);
		// A shift of 0.002 gives round(8.0) = 8 slider units, shown as "2.00mm".
		int value = Math.round(calibration.getCgShift()*4000);
		Slider slider = popupElement.findNiftyControl("sliderCG", Slider.class);
		slider.setValue(value);
		updateSliderLabel(value);		
	
		focusButtonLater("cgButtonOk");
	}

	/**
	 * Update the slider label.
	 */
	final void updateSliderLabel(final int value){
		// Each slider unit is 0.25 mm, printed with two decimals: 8 becomes "2.00mm" and -3
		// becomes "-0.75mm".
		final Element text = popupElement.findElementById("sliderCGValue");
		final DecimalFormat formatOne   = new DecimalFormat("##0.00");
		text.getRenderer(TextRenderer.class).setText(formatOne.format((float)value*0.25f) + "mm");
	}

	@Override
	public final void refresh() {
		// Every button and window-close handler ends here, so all of them dismiss the popup.
		PopupManager2.getInstance().closePopup(getId2());
	}
}
