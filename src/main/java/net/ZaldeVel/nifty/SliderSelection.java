/*
 * Single shared object that tracks the selected slider and reports selections to a listener.
 * selectSlider needs reset to have run first, because it calls the listener that reset installs.
 * selectSlider deactivates the previous slider, activates the new one and notifies the listener.
 * selectItem renames the selected slider to the name of the picked item.
 */
package net.ZaldeVel.nifty;

import java.util.Vector;

import net.ZaldeVel.ui.ButtonConfigPopup;

public final class SliderSelection implements SelectionListener {

	private DoublePercentageSlider selectedSlider;
	private static SliderSelection instance;

	/**
	 * Emptied on each reset.
	 */
	Vector sliders = new Vector();
	private SliderListener listener;

	public static SliderSelection getInstance() {
		if (instance == null) {
			instance = new SliderSelection();
		}
		return instance;
	}

	/**
	 * Also drops the current selection, so a later selectItem does nothing until a slider is
	 * selected again.
	 */
	public final void reset(ButtonConfigPopup popup) {
		this.sliders.clear();
		this.selectedSlider = null;
		this.listener = popup;
	}

	private SliderSelection() {
	}

	public final void selectSlider(DoublePercentageSlider dps) {
		if (this.selectedSlider != null) {
			this.selectedSlider.setActive(false);
		}
		dps.setActive(true);
		this.selectedSlider = dps;
		this.listener.onSliderSelected(this.selectedSlider);
	}

	@Override
	public final void selectItem(int itemIndex, int inputIndex, String itemName) {
		// An item is selected. If there is a slider selected,
		// set its name to the selected item
		if (this.selectedSlider != null) {
			this.selectedSlider.setName(itemName);
		}
	}
}
