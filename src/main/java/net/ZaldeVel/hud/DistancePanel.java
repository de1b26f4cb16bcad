/*
 * Shows a signed whole number as four digit labels and a " m" unit label on a HudElement
 * background. setValue rewrites only the digit slots that differ from lastDigits.
 */
package net.ZaldeVel.hud;

import com.jme3.font.BitmapText;
import net.ZaldeVel.control.RollGauge;
import net.ZaldeVel.hud2.HudLayout;

public class DistancePanel extends HudElement {

	private int[] xOffsets;

	private int[] lastDigits = new int[5];
	private int[] digits = new int[5];

	public DistancePanel(HudLayout app, RollGauge controller) {
		super(app, controller);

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
		// Set here because lastDigits starts at zero, so the comparison loop below would never
		// write the initial 0 into slot 3.
		if (force == true) {
			labels[4].setText(" m");
			labels[3].setText("0");
		}

		boolean negative = false;
		if (value < 0) {
			value = -value;
			negative = true;
		}

		// Only the last four digits are kept, so 12345 fills the slots with 2, 3, 4, 5.
		for (int i = 3; i >= 0; i--) {
			digits[i] = value % 10;
			value /= 10;
		}

		// blank out leading zeros
		for (int i = 0; i < 3; i++) {
			if (digits[i] != 0) {
				break;
			}

			// -100 is the blank code, kept apart from -1, which marks the minus sign; 42 becomes
			// blank, blank, 4, 2.
			digits[i] = -100;
		}

		// place the minus sign just before the first significant digit
		if (negative) {
			for (int i = 1; i < 4; i++) {
				// Blanks are -100 and never above zero, so -42 finds the 4 in slot 2 and puts the
				// minus in slot 1.
				if (digits[i] > 0) {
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
