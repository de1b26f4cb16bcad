/*
 * Shows one line of text on a background fifteen font sizes wide. It starts with the controller
 * label from the simulation's CameraSettings when one is present, and with an empty string
 * otherwise.
 */
package net.ZaldeVel.hud;

import com.jme3.font.BitmapText;
import net.ZaldeVel.control.TextGauge;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.input.CameraSettings;

public class TextPanel extends HudElement {

	private String lastText;

	public TextPanel(HudLayout app, TextGauge p) {
		super(app, p, 15);
		labels = new BitmapText[1];
		labels[0] = new BitmapText(font);
		labels[0].setColor(textColor);
		labels[0].setLocalTranslation(font.getPreferredSize(),
				font.getPreferredSize(), 0);
		buildBackground();

		CameraSettings s = this.app.getSimulationDriver();
		lastText = "";
		if (s != null) {
			lastText = s.getControllerLabel();
		}
		// Forced because lastText already equals this text, so the comparison alone would skip the
		// first draw.
		updateText(lastText, true);
		updateLayout();
	}

	private void updateText(String text, boolean force) {
		if (force || text.compareTo(lastText) != 0) {
			lastText = text;
			labels[0].setText(lastText);
		}
	}

	public final void setText2(String text) {
		updateText(text, false);
	}
}
