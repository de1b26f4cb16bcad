/*
 * Builds, shows and fills the dot settings popup, then wires its listeners. Controls are looked up
 * by id, for dot indices 0 and 1, only after the window tree is built and shown; the code adds
 * localized items to them and loads their values from TrainingSettings. OkCancelClickListener
 * saves the values back, SliderChangeListener2 keeps the percentage labels current, and refresh
 * closes the popup. Builders and listeners reach host, localizer and popupElement through
 * package-visible fields.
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
import de.lessvoid.nifty.controls.window.builder.WindowBuilder;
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

public final class DotSettingsPopup extends ResizablePopupBase
{
	private Screen screen;
	private Nifty nifty;

	FlightSimulation host;
	Localizer localizer;

	private OkCancelClickListener buttonListener;
	private WindowCloseListener2 windowListener;
	private SliderChangeListener2 sliderListener;

	Element popupElement = null;

	/**
	 * Sizes are base pixels times MainApp.resolutionScale, truncated to int; for example, 500 at a
	 * scale of 1.5 gives 750.
	 */
	public DotSettingsPopup(FlightSimulation host) {
		//width and height for new window
		super((int)(500f*MainApp.resolutionScale), (int)(200f*MainApp.resolutionScale),
			  (int)(500f*MainApp.resolutionScale), (int)(500f*MainApp.resolutionScale),
			  (int)(200f*MainApp.resolutionScale),
			  (int)(200f*MainApp.resolutionScale),
			  "popupDot");
		this.host = host;
		this.screen = host.getScreen();
		this.nifty = host.getNifty();
		this.localizer = LocalizationManager.getInstance().getLocalizer();

		//create dot popup if not already created
		if (popupElement == null) {
			PopupBuilder popupBuilder = new PopupBuilder(getId2() + "Builder");
			popupBuilder.childLayoutAbsolute();
			popupBuilder.registerPopup(nifty);

			//dot popup definition
			popupElement = nifty.createPopupWithId(getId2() + "Builder", getId2());
		}

		//create dot window if not already created
		if (element == null) {
			WindowBuilder windowBuilder;
			// DotWindowBuilder reads this popup's host, width and height, and its descendants read
			// localizer, so these are assigned above.
			windowBuilder = new DotWindowBuilder(this, "windowDot", localizer.localize("dotConfiguration"));
			//window definition
			element = windowBuilder.build(popupElement);
		}
		PopupManager2.getInstance().showPopup(screen, getId2(), this);

		// Initialize all drop downs
		for (int i = 0; i < 2; i++) {
			DropDown x0; {
				x0 = popupElement.findNiftyControl("dropDownFunction" + i, DropDown.class);
				x0.addItem("----");
				x0.addItem(localizer.localize("collectivePitch"));
				x0.addItem(localizer.localize("cyclicRoll"));
				x0.addItem(localizer.localize("cyclicNick"));
				x0.addItem(localizer.localize("rudder"));
			}
			DropDown x1; {
				x1 = popupElement.findNiftyControl("dropDownColor" + i, DropDown.class);
				x1.addItem(localizer.localize("red"));
				x1.addItem(localizer.localize("blue"));
				x1.addItem(localizer.localize("green"));
				x1.addItem(localizer.localize("yellow"));
				x1.addItem(localizer.localize("white"));
				x1.addItem(localizer.localize("black"));
			}
		}
		// Set default selection
		for (int i = 0; i < 2; i++) {
			DropDown x0; {
				x0 = popupElement.findNiftyControl("dropDownFunction" + i, DropDown.class);
				x0.selectItemByIndex(TrainingSettings.getInstance().getDotFunction(i));
			}
			DropDown x1; {
				x1 = popupElement.findNiftyControl("dropDownColor" + i, DropDown.class);
				x1.selectItemByIndex(TrainingSettings.getInstance().getDotColor(i));
			}
			Slider x2; {
				x2 = popupElement.findNiftyControl("sliderActivation" + i, Slider.class);
				x2.setValue(TrainingSettings.getInstance().getDotActivationDoublePercentage(i));
				// The label is set directly because the slider listener is only subscribed further
				// down; a stored value of 7 shows 3.5%.
				setSliderValueText(i, TrainingSettings.getInstance().getDotActivationDoublePercentage(i));
			}
		}
		// Set default checked for "dot enabled"
		CheckBox c0; {
			c0 = popupElement.findNiftyControl("checkBoxActive", CheckBox.class);
			c0.setChecked(TrainingSettings.getInstance().isDotActive());
		}

		//event subscribers
		buttonListener = new OkCancelClickListener(this);
		windowListener = new WindowCloseListener2(this);
		sliderListener = new SliderChangeListener2(this);
		nifty.subscribe(screen, "dotButtonCancel", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "dotButtonOk", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "windowDot", WindowClosedEvent.class, windowListener);

		for (int i = 0; i < 2; i++) {
			nifty.subscribe(screen, "sliderActivation" + i, SliderChangedEvent.class, sliderListener);
		}
		focusButtonLater("dotButtonOk");
	}

	@Override
	public final void refresh() {
		// Only closes the popup by its id. Cancel, the window close, and OK after saving all end
		// here.
		PopupManager2.getInstance().closePopup(getId2());
	}

	void setSliderValueText(int sliderId, int number) {
		Element x = popupElement.findElementById("sliderActivationValue" + sliderId);
		// Each step is half a percent: the integer half gives the whole part and an odd count adds
		// .5, so 7 gives 3.5% and 10 gives 5.0%.
		String text = number/2 + "." + (number%2 == 0 ? "0" : "5") + "%";
		x.getRenderer(TextRenderer.class).setText(text);
	}
}
