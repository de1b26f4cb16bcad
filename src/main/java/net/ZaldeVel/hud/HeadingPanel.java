/*
 * Shows a signed whole number and a degree sign as four digit labels and one unit label on a
 * HudElement background. setValue rewrites only the slots that differ from lastDigits.
 */
package net.ZaldeVel.hud;

import com.jme3.font.BitmapText;
import net.ZaldeVel.hud2.HudLayout;

public class HeadingPanel extends HudElement {

	private int[] xOffsets;

	private int[] lastDigits = new int[4];
	private int[] digits = new int[4];

	public HeadingPanel(HudLayout app, AttitudeControl m) {
		super(app, m);

		labels = new BitmapText[5];
		xOffsets = new int[5];
		xOffsets[0] = (int) (font.getPreferredSize() * 0.5f);

		for (int i = 1; i < 5; i++) {
			xOffsets[i] = xOffsets[i - 1] + (int) (font.getPreferredSize() * 0.5f);
		}

		for (int i = 0; i < 5; i++) {
			labels[i] = new BitmapText(font);
			labels[i].setColor(textColor);
			labels[i].setLocalTranslation(xOffsets[i], font.getPreferredSize(),
					0);
		}
		buildBackground();

		updateDigits(0, true);
		updateLayout();
	}

	private void updateDigits(int value, boolean force) {
		// Written directly because lastDigits starts at zero, so the comparison loop would never
		// draw the initial 0 in slot 3.
		if (force == true) {
			labels[4].setText("°");
			labels[3].setText("0");
		}

		boolean negative = false;
		if (value < 0) {
			value = -value;
			negative = true;
		}

		// Digits fill from right to left, keeping only four; 7 gives 0, 0, 0, 7 before blanking.
		for (int i = 3; i >= 0; i--) {
			digits[i] = value % 10;
			value /= 10;
		}

		// blank out leading zeros
		for (int i = 0; i < 3; i++) {
			if (digits[i] != 0) {
				break;
			}

			// -100 is the blank code, separate from -1, which marks the minus sign.
			digits[i] = -100;
		}

		// place the minus sign just before the first significant digit
		if (negative) {
			for (int i = 1; i < 4; i++) {
				if (digits[i] > 0) {
					// For -5 the first slot above zero is slot 3, so the result is blank, blank,
					// minus, 5.
					digits[i - 1] = -1;
					break;
				}
			}
		}

		for (int i = 0; i < 4; i++) {
			if (digits[i] != lastDigits[i]) {
				if (digits[i] == -100)
					labels[i].setText(" ");
				else if (digits[i] == -1)
					labels[i].setText("-");
				else
					labels[i].setText(digits[i] + "");

				lastDigits[i] = digits[i];
			}
		}
	}

	public final void setValue(int i) {
		updateDigits(i, false);
	}
}
