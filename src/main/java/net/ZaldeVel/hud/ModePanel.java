/*
 * Shows a flight mode name in one label on a HudElement background; showMode picks the text from
 * an integer code.
 */
package net.ZaldeVel.hud;

import com.jme3.font.BitmapText;
import net.ZaldeVel.control.GearGauge;
import net.ZaldeVel.hud2.HudLayout;

public class ModePanel extends HudElement {

	private int[] xOffsets;

	public ModePanel(HudLayout app, GearGauge p) {
		super(app, p);

		labels = new BitmapText[1];
		xOffsets = new int[1];
		// Half a font size in from the left, like the first digit of the numeric panels.
		xOffsets[0] = (int) (font.getPreferredSize() * 0.5f);

		labels[0] = new BitmapText(font);
		labels[0].setColor(textColor);
		labels[0].setLocalTranslation(xOffsets[0], font.getPreferredSize(), 0);
		buildBackground();

		showMode(-5);
		updateLayout();
	}

	private void showMode(int mode) {
		// Any code not listed, and -5 as used at construction, keeps this default text.
		String s = "Motor off";
		switch (mode) {
		case -5:
			break;
		case -1:
			s = "Bank 1";
			break;
		case -2:
			s = "Bank 2";
			break;
		case -3:
			s = "Bank 3";
			break;
		case 2:
			s = "Sport";
			break;
		case 3:
			s = "Acro";
			break;
		case 1:
			s = "Alt Mode";
			break;
		case 0:
			s = "Position";
			break;
		case -4:
			s = "Autorotation";
			break;
		}

		labels[0].setText(s);
	}

	public final void setMode(int mode) {
		showMode(mode);
	}

}
