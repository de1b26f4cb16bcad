/*
 * Shows a speed as three digit labels and a " km/h" label on a HudElement background. setValue
 * rewrites only the digits that differ from lastDigits.
 */
package net.ZaldeVel.hud;

import com.jme3.font.BitmapText;
import net.ZaldeVel.control.VelocityGauge;
import net.ZaldeVel.hud2.HudLayout;

public class SpeedPanel extends HudElement {

	private int[] xOffsets;

	private int[] lastDigits = new int[4];
	private int[] digits = new int[4];

	public SpeedPanel(HudLayout app, VelocityGauge c) {
		super(app, c);

		labels = new BitmapText[4];
		xOffsets = new int[4];
		// The first digit starts a full font size in, not half like the other panels.
		xOffsets[0] = (int) (font.getPreferredSize() * 2 * 0.5f);

		for (int i = 1; i < 4; i++) {
			xOffsets[i] = xOffsets[i - 1] + (int) (font.getPreferredSize() * 0.5f);
		}

		for (int i = 0; i < 4; i++) {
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
		if (force == true) {
			// Slot 2 is written here because lastDigits starts at zero, so the comparison loop
			// would skip the initial 0.
			labels[3].setText(" km/h");
			labels[2].setText("0");
		}

		for (int i = 2; i >= 0; i--) {
			// Only the last three digits are kept: 1234 shows 234.
			digits[i] = value % 10;
			value /= 10;
		}

		// blank out leading zeros
		for (int i = 0; i < 2; i++) {
			if (digits[i] != 0) {
				break;
			}

			// Only the first two slots are blanked, so 0 still shows one digit; any code below
			// zero prints as a space.
			digits[i] = -1;
		}

		for (int i = 0; i < 3; i++) {
			if (digits[i] != lastDigits[i]) {
				if (digits[i] < 0)
					labels[i].setText(" ");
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
