/*
 * Displays a float with one decimal place in an inherited TextLabel, starting from "0.0".
 */
package net.ZaldeVel.hud;

import net.ZaldeVel.app.FlightSimulation;

public final class DecimalPanel extends TextLabel {
	private float lastValue = 0;

	public DecimalPanel(FlightSimulation a) {
		super(a, "0.0");
	}

	public final void setValue(float f) {
		// Redraws only when the value drops, or rises more than 0.5 above the last one shown; 3.7
		// gives 3 and 37 - 30, so "3.7".
		if (f < lastValue || f > lastValue + 0.5F) {
			lastValue = f;
			int i = (int) f;
			text.setText(i + "." + ((int) (f * 10f) - i * 10));
		}
	}
}
