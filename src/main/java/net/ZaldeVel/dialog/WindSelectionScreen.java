/*
 * Opens the wind and environment settings popup, fills its controls from the current environment
 * settings and the static values in Sky, and writes them back when the user confirms. The
 * constructor builds the window inside a new popup element, subscribes slider, button and
 * window-close listeners by control id, shows the popup, and then fills the drop-downs, text
 * fields, sliders and checkbox through popupElement. Moving a slider only updates its value label,
 * and the lightness slider also previews on the airport; nothing is stored until applySettings
 * reads every control. Cancel restores the opening brightness, and both cancel and apply close the
 * popup through refresh.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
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
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.collision.Sky;

public final class WindSelectionScreen extends ResizablePopupBase {
	private Screen screen;
	private Nifty nifty;
	net.ZaldeVel.app.FlightSimulation simulation;
	net.ZaldeVel.locale.Localizer localizer;
	net.ZaldeVel.settings.EnvironmentSettings environment;
	/**
	 * Brightness in effect when the dialog opened, taken from the environment or from the airport
	 * level; cancel puts it back after slider previews.
	 */
	int lightness;
	/**
	 * This and the next two fields hold the Sky values read at opening, used to preset the three
	 * sliders and their labels.
	 */
	private int gravityFactor;
	private int magneticForce;
	private int magneticDirection;
	private WindSliderListener sliderListener;
	private WindButtonListener buttonListener;
	private WindowCloseListener windowCloseListener;
	/**
	 * Root of the created popup; every control lookup and label update goes through it, so it is
	 * set before any control is touched.
	 */
	Element popupElement = null;

	public WindSelectionScreen(FlightSimulation simulation)
	{
		// Passes 430 and 518 scaled by the resolution factor, each truncated to int, plus the
		// popup id; at a scale of 1.5 these become 645 and 777.
		super((int) (430 * MainApp.resolutionScale), (int) (518 * MainApp.resolutionScale), (int) (430 * MainApp.resolutionScale), (int) (430 * MainApp.resolutionScale), (int) (518 * MainApp.resolutionScale), (int) (518 * MainApp.resolutionScale), "popupWind");
		this.simulation = simulation;
		screen = simulation.getScreen();
		nifty = simulation.getNifty();
		// The localizer is set before the window builder runs, because header and label builders
		// fetch their texts through it while building.
		localizer = LocalizationManager.getInstance().getLocalizer();
		// Register the popup through a PopupBuilder and create it
        if (popupElement == null) {
    		// Registers a popup definition named with the id plus Builder, then creates an
    		// instance under the plain id; the window is built inside that element.
    		PopupBuilder popupBuilder = new PopupBuilder(this.getId2() + "Builder");
    		popupBuilder.childLayoutAbsolute();
    		popupBuilder.registerPopup(nifty);
    		popupElement = nifty.createPopupWithId(this.getId2() + "Builder", this.getId2());
        }
		// The builder tree reads this screen's simulation, width, height and localizer while it
		// builds.
		if (element == null) 
			element = new WindSettingsWindowBuilder(this, "windowWind", localizer.getText("windSettings")).build(popupElement);
		// Listener
		sliderListener = new WindSliderListener(this);
		buttonListener = new WindButtonListener(this);
		windowCloseListener = new WindowCloseListener(this);
		// One slider listener serves all four sliders and tells them apart by slider id; the
		// button listener likewise covers all three buttons.
		nifty.subscribe(screen, "sliderLight", SliderChangedEvent.class, sliderListener);
		nifty.subscribe(screen, "sliderGravity", SliderChangedEvent.class, sliderListener);
		nifty.subscribe(screen, "sliderMagneticForce", SliderChangedEvent.class, sliderListener);
		nifty.subscribe(screen, "sliderMagneticDirection", SliderChangedEvent.class, sliderListener);
		nifty.subscribe(screen, "windButtonCancel", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "windButtonOk", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "windButtonOkSave", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "windowWind", WindowClosedEvent.class, windowCloseListener);
		// Das Popup erzeugen
		PopupManager2.getInstance().showPopup(screen, this.getId2(), this);
		// Die Drop-down-Listen füllen
		DropDown roughnessList = popupElement.findNiftyControl("dropDownRoughnessIndex", DropDown.class);
		// Items are added in this order, so a stored roughness index of 0, 1 or 2 selects Smooth,
		// Medium or Rough.
		String[] roughness = {"Smooth", "Medium", "Rough"};
		for (int i = 0; i < roughness.length; i++)
		{
			 roughnessList.addItem(roughness[i]);
		}
		DropDown turbulenceList = popupElement.findNiftyControl("dropDownTurbulentZIndex", DropDown.class);
		// Four turbulence levels; the stored turbulent index picks one by position, so 0 is None
		// and 3 is Full.
		String[] turbulence = {"None", "Low", "High", "Full"};
		for (int i = 0; i < turbulence.length; i++)
		{
			turbulenceList.addItem(turbulence[i]);
		}
		environment = net.ZaldeVel.settings.EnvironmentSettings.getInstance();
		TextField field = popupElement.findNiftyControl("windLaminarSpeed", TextField.class);
		// The stored speed is in m/s; times 3.6 gives km/h, truncated, so 10 m/s shows as 36.
		field.setText("" + (int) (environment.getWindSpeed() * 3.6f));
		field = popupElement.findNiftyControl("windLaminarDirection", TextField.class);
		// The stored direction is in radians and is shown as whole degrees: π/2 becomes 90.
		field.setText("" + (int) (environment.getWindDirection() * 180 / Math.PI));
		// Selection runs after the items were added above, so the stored index points into the
		// filled list.
		roughnessList = popupElement.findNiftyControl("dropDownRoughnessIndex", DropDown.class);
		roughnessList.selectItemByIndex(environment.getWindRoughnessIndex());
		field = popupElement.findNiftyControl("windTurbulentSpeed", TextField.class);
		field.setText("" + (int) (environment.getTurbulentWindSpeed() * 3.6f));
		turbulenceList = popupElement.findNiftyControl("dropDownTurbulentZIndex", DropDown.class);
		turbulenceList.selectItemByIndex(environment.getWindTurbulentZIndex());

		// Sliders
		gravityFactor = Sky.gravityFactor;
		Slider gravitySlider = popupElement.findNiftyControl("sliderGravity", Slider.class);
		gravitySlider.setValue(gravityFactor);
		setGravity(gravityFactor);
		// Magnetic force and direction are preset from Sky.instanceCount and Sky.sessionCount, the
		// same fields applySettings writes back.
		magneticForce = Sky.instanceCount;
		Slider magneticForceSlider = popupElement.findNiftyControl("sliderMagneticForce", Slider.class);
		magneticForceSlider.setValue(magneticForce);
		setMagneticForce(magneticForce);
		magneticDirection = Sky.sessionCount;
		Slider magneticDirectionSlider = popupElement.findNiftyControl("sliderMagneticDirection", Slider.class);
		magneticDirectionSlider.setValue(magneticDirection);
		setMagneticDirection(magneticDirection);
		lightness = environment.getLightness();		
		// With an airport loaded, its level overrides the environment lightness, and that value is
		// what cancel restores.
		if (simulation.getAirport() != null)
		{
			lightness = simulation.getAirportLevel();
		}
		Slider sliderLight = popupElement.findNiftyControl("sliderLight", Slider.class);
		sliderLight.setValue(lightness);
		// setLightness also sends this value to the airport brightness when an airport is loaded.
		setLightness(lightness);

		// Checkboxen
		CheckBox box = popupElement.findNiftyControl("checkBoxWindAktiv", CheckBox.class);
		box.setChecked(environment.isWindActive());
	
		// Requests focus on the OK button once construction has finished.
		focusButtonLater("windButtonOk");
	}

	/**
	 * Shows the value as a whole percentage, so 72.6 becomes 72%, and previews it on the airport
	 * brightness; the environment lightness stays unchanged until applySettings.
	 */
	final void setLightness(float value)
	{
		Element element = popupElement.findElementById("sliderLightValue");
		TextRenderer r = element.getRenderer(TextRenderer.class);
		r.setText((int) value + "%");
		if (simulation.getAirport() != null)
		{
			simulation.getAirport().setBrightness((int) value);
		}
	}

	/**
	 * Updates only the gravity value label; the int cast truncates, so 99.9 shows as 99%.
	 */
	final void setGravity(float value)
	{
		Element element = popupElement.findElementById("sliderGravityValue");
		TextRenderer r = element.getRenderer(TextRenderer.class);
		r.setText((int) value + "%");
	}

	/**
	 * Updates only the magnetic force label, truncated to a whole percentage.
	 */
	void setMagneticForce(float value)
	{
		Element element = popupElement.findElementById("sliderMagneticForceValue");
		TextRenderer r = element.getRenderer(TextRenderer.class);
		r.setText((int) value + "%");
	}

	/**
	 * Direction label in degrees, truncated: 45.7 shows as 45°.
	 */
	final void setMagneticDirection(float value)
	{
		Element element = popupElement.findElementById("sliderMagneticDirectionValue");
		TextRenderer r = element.getRenderer(TextRenderer.class);
		r.setText((int) value + "°");
	}

	/**
	 * Closes the popup by its id; both cancel and applySettings end here.
	 */
	@Override
	public final void refresh()
	{
		PopupManager2.getInstance().closePopup(this.getId2());
	}
	
	/**
	 * Reads the direction text as degrees and converts it to radians, so 90 gives about 1.5708. A
	 * value outside 0 to 360, unparsable text or any lookup failure all yield 0.
	 */
	final float getDirectionRadians() {
		TextField field;
		float direction = 0;
		try {
			field = popupElement.findNiftyControl("windLaminarDirection", TextField.class);
			direction = Float.parseFloat(field.getRealText());
			if (direction < 0 || direction > 360) {
				direction = 0;
			}
		} catch (Exception e) {
		}

		return direction * 3.1415927f / 180;
	}

	/**
	 * Position of the selected roughness entry, matching the item order added in the constructor;
	 * the turbulence getter below works the same way.
	 */
	final int getRoughnessIndex()
	{
		DropDown roughnessList = popupElement.findNiftyControl("dropDownRoughnessIndex", DropDown.class);
		return roughnessList.getSelectedIndex();
	}

	final int getTurbulentZIndex()
	{
		DropDown turbulenceList = popupElement.findNiftyControl("dropDownTurbulentZIndex", DropDown.class);
		return turbulenceList.getSelectedIndex();
	}

	/**
	 * Converts the km/h text back to m/s, so 36 gives 10; any failure to find or parse the field
	 * yields 0.
	 */
	final float getLaminarSpeed() {
		TextField field;
		float speed = 0;
		try {
			field = popupElement.findNiftyControl("windLaminarSpeed", TextField.class);
			speed = Float.parseFloat(field.getRealText()) / 3.6f;
		} catch (Exception e) {
		}

		return speed;
	}

	/**
	 * Same conversion for the turbulent speed field: km/h divided by 3.6, or 0 on any failure.
	 */
	final float getTurbulentSpeed() {
		TextField field;
		float speed = 0;
		try {
			field = popupElement.findNiftyControl("windTurbulentSpeed", TextField.class);
			speed = Float.parseFloat(field.getRealText()) / 3.6f;
		} catch (Exception e) {
		}

		return speed;
	}

	/**
	 * Restores the brightness saved when the dialog opened, undoing any slider preview, then
	 * closes without writing settings.
	 */
	void cancel()
	{
		if (simulation.getAirport() != null)
		{
			simulation.getAirport().setBrightness(lightness);
		}
		refresh();
	}

	/**
	 * Reads every control, writes all values to the environment in one setAll call, and copies
	 * gravity, magnetic force and direction into the Sky statics. With airport set to true, the
	 * same values also go to the airport's saveWind. applyFlightSettings runs after both so it
	 * sees the new values, and refresh closes the popup last.
	 */
	void applySettings(boolean airport)
	{
		CheckBox box = popupElement.findNiftyControl("checkBoxWindAktiv", CheckBox.class);
		boolean activateWind = box.isChecked();
		Slider slider = popupElement.findNiftyControl("sliderLight", Slider.class);
		// This local shadows the lightness field, so the opening value kept for cancel is not
		// changed here.
		int lightness = (int) slider.getValue();
		slider = popupElement.findNiftyControl("sliderGravity", Slider.class);
		int g = (int) slider.getValue();
		slider = popupElement.findNiftyControl("sliderMagneticForce", Slider.class);
		int m = (int) slider.getValue();
		slider = popupElement.findNiftyControl("sliderMagneticDirection", Slider.class);
		int s = (int) slider.getValue();
		environment.setAll(getLaminarSpeed(), getTurbulentSpeed(), getDirectionRadians(), getRoughnessIndex(), getTurbulentZIndex(), lightness, activateWind, g, m, s);
		Sky.gravityFactor = g;
		Sky.instanceCount = m;
		Sky.sessionCount = s;
		if (airport)
		{
			// The speed and direction getters run again here and reparse the same text, so they
			// return the values passed to setAll.
			simulation.getAirport().saveWind(getLaminarSpeed(), getTurbulentSpeed(), getDirectionRadians(), getRoughnessIndex(), getTurbulentZIndex(), activateWind, g, m, s);
		}
		simulation.applyFlightSettings();
		refresh();
	}
}
