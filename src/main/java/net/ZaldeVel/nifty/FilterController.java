/*
 * Presets and watches three groups of check boxes in the "popupLoad" popup. Group i has
 * checkCounts[i] boxes with ids "<id>#check<i><j>". init checks the box in each group whose index
 * comes from LoadPopup.getHelicopterSettings, then subscribes one FilterCheckListener to every
 * box. selectedIndices and filterObserver are package-visible for that listener's use.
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

public class FilterController extends ChangeNotifier implements Controller {

	Nifty nifty;
	private Screen screen;

	String controllerId;
	/**
	 * Box counts per group. The 4 + 4 + 6 entries give 14 subscriptions in init.
	 */
	int[] checkCounts = { 4, 4, 6 };
	int[] selectedIndices = new int[3];
	boolean active = false;
	private FilterCheckListener checkBoxListener;
	IntArrayListener filterObserver = null;


	public FilterController() {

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

		for (int i = 0; i < 3; i++) {
			// The settings must hold at least three values, each naming an existing box in its
			// group, because check is used without a null test.
			selectedIndices[i] = LoadPopup.getHelicopterSettings()[i];
			// Group and index are concatenated, so group 1 with index 3 gives "<id>#check13".
			CheckBox check = nifty.findPopupByName("popupLoad").findNiftyControl(controllerId + "#check" + i + selectedIndices[i], CheckBox.class);
			check.setChecked(true);
		}

		// Listeners
		if (checkBoxListener == null) {
			// The guard keeps repeated init calls from subscribing the same boxes twice.
			checkBoxListener = new FilterCheckListener(this);
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < checkCounts[i]; j++) {
					nifty.subscribe(screen, controllerId + "#check" + i + j, CheckBoxStateChangedEvent.class, checkBoxListener);
				}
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
		// Returning false leaves every input event to other handlers.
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
