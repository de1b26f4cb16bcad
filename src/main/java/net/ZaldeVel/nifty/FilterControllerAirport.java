/*
 * Presets and watches a single group of five airport check boxes in the "popupLoad" popup, with
 * ids "<id>#airportCheck0<i>". init checks the box whose index comes from the first value of
 * LoadPopup.getAirportSettings, then subscribes one AirportFilterCheckListener to all five.
 * selectedIndex and filterObserver are package-visible for that listener's use.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.dialog.LoadPopup;

public class FilterControllerAirport extends ChangeNotifier implements Controller {
	Nifty nifty;
	private Screen screen;

	String controllerId;
	/**
	 * Number of boxes subscribed, so ids run from "#airportCheck00" to "#airportCheck04".
	 */
	int airportCount = 5;
	/**
	 * Single-slot array holding the chosen airport box index.
	 */
	int selectedIndex[] = new int[1];
	boolean active = false;
	private AirportFilterCheckListener airportListener;
	IntArrayListener filterObserver = null;

	public FilterControllerAirport() {
	}

	@SuppressWarnings("unchecked")
	@Override
	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameters) {
		this.nifty = nifty;
		this.screen = screen;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void init(Parameters parameters) {
		controllerId = parameters.get("id");
		// A stored setting of 2 checks "<id>#airportCheck02". The value must name an existing box,
		// because check is used without a null test.
		selectedIndex[0] = LoadPopup.getAirportSettings()[0];
		CheckBox check = nifty.findPopupByName("popupLoad").findNiftyControl(controllerId + "#airportCheck0" + selectedIndex[0], CheckBox.class);
		check.setChecked(true);
		// Listeners
		if (airportListener == null) {
			// Created once, so a repeated init does not subscribe the boxes again.
			airportListener = new AirportFilterCheckListener(this);
			for (int i = 0; i < airportCount; i++) {
				nifty.subscribe(screen, controllerId + "#airportCheck0" + i, CheckBoxStateChangedEvent.class, airportListener);
			}
		}
	}

	/**
	 * Present custom input events. This is for expert usages.
	 * 
	 * @param inputEvent
	 *            The event consumed.
	 * @return <code>true</code> when the event is consumed, otherwise <code>false</code>.
	 */
	@Override
	public boolean inputEvent(final NiftyInputEvent inputEvent) {
		// Input events are never consumed here.
		return false;
	}

	/**
	 * @param hasFocus
	 *            The element get the focus.
	 */
	@Override
	public void onFocus(final boolean hasFocus) {
	}

	@Override
	public void onStartScreen() {
	}

	@Override
	public void onEndScreen() {
	}

	public void setFilterObserver(IntArrayListener filterObserver) {
		this.filterObserver = filterObserver;
	}
}
