/*
 * Builds and shows the rescue settings popup, fills its two sliders and their text labels from
 * TrainingSettings, and wires up the listeners. ButtonClickListener3 writes the slider values back
 * on OK. SliderChangeListener keeps the texts in step while a slider moves. The popup element must
 * be created before the window is built into it, and the window must exist before the sliders are
 * looked up. Both buttons end with refresh, which closes the popup.
 */
package net.ZaldeVel.ui.training;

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
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

public final class RescuePopup extends ResizablePopupBase {

	private Screen screen;
	private Nifty nifty;
	FlightSimulation owner;
	Localizer settings;
	private ButtonClickListener3 buttonListener;
	private WindowClosedListener windowListener;
	private SliderChangeListener sliderListener;
	/**
	 * Root of this popup. The listeners look up sliders and text elements inside it through this
	 * field.
	 */
	Element popupElement = null;

	public RescuePopup(FlightSimulation owner) {
		// Every size passed to the base class is 370 or 190 times the scale, cut to an int: at a
		// scale of 1.5, 370 becomes 555 px.
		super((int) (370 * MainApp.resolutionScale), (int) (190 * MainApp.resolutionScale), (int) (370 * MainApp.resolutionScale), (int) (370 * MainApp.resolutionScale), (int) (190 * MainApp.resolutionScale), (int) (190 * MainApp.resolutionScale), "popupRescue");

		this.owner = owner;

		this.screen = owner.getScreen();
		this.nifty = owner.getNifty();
		settings = LocalizationManager.getInstance().getLocalizer();
		
		RescuePopup rescuePopup = this;

		// build the popup
		if (popupElement == null) {
			// A popup definition is registered under the id plus "Builder", and the live popup is
			// then created from that definition under the plain id.
			PopupBuilder popupBuilder = new PopupBuilder(this.getId2() + "Builder");
			popupBuilder.childLayoutAbsolute();
			popupBuilder.registerPopup(this.nifty);
			this.popupElement = this.nifty.createPopupWithId(getId2() + "Builder", this.getId2());
		}

		// create the window
		if (this.element == null) {
			// The window is built inside popupElement, which is why the popup is created first.
			this.element=new RescueWindowBuilder(this, "windowRescue", settings.getText("rescueConfiguration")).build(this.popupElement);
		}
		
		// add the popup to the manager
		PopupManager2.getInstance().showPopup(screen, this.getId2(), this);

		// set algorithm slider to stored value
		Slider algorithmSlider = popupElement.findNiftyControl("sliderAlgorithm", Slider.class);
		int algorithm = TrainingSettings.getInstance().getRescueAlgorithm(); // stored value
		// The text labels are set by hand here because the slider listener is only subscribed
		// further down.
		algorithmSlider.setValue(algorithm);
		Element algorithmTextElement = rescuePopup.popupElement.findElementById("textAlgorithm");
		TextRenderer textRenderer = algorithmTextElement.getRenderer(TextRenderer.class);
		textRenderer.setText(String.valueOf(algorithm));
		
		// set rescue up speed slider to stored value
		Slider upSpeedSlider = rescuePopup.popupElement.findNiftyControl("sliderUpSpeed", Slider.class);
		int upSpeed = TrainingSettings.getInstance().getRescueSpeedUpDm(); // stored value, in dm/s
		upSpeedSlider.setValue(upSpeed);
		Element textElement = rescuePopup.popupElement.findElementById("textSliderUpSpeed");
		TextRenderer upSpeedText = textElement.getRenderer(TextRenderer.class);
		// The stored speed is in tenths of a metre per second. For example, 25 gives "2.5 m/s" and
		// 7 gives "0.7 m/s".
		String speedText=(upSpeed/10)+"."+(upSpeed % 10)+" m/s";
		upSpeedText.setText(speedText);

		// subscribe to events
		this.sliderListener = new SliderChangeListener(rescuePopup);
		this.buttonListener = new ButtonClickListener3(rescuePopup);
		this.windowListener = new WindowClosedListener(rescuePopup);
		// One button listener serves both buttons and tells them apart by id. The two sliders
		// likewise share one listener.
		this.nifty.subscribe(this.screen, "rescueButtonCancel", ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "rescueButtonOk", ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "windowRescue", WindowClosedEvent.class, this.windowListener);
		this.nifty.subscribe(this.screen, "sliderAlgorithm", SliderChangedEvent.class, this.sliderListener);
		this.nifty.subscribe(this.screen, "sliderUpSpeed", SliderChangedEvent.class, this.sliderListener);
		
		// Focus goes to the OK button.
		this.focusButtonLater("rescueButtonOk");
	}

	@Override
	public final void refresh() {
		// Closes the popup through PopupManager2 rather than redrawing it.
		PopupManager2.getInstance().closePopup(this.getId2());
	}
}
