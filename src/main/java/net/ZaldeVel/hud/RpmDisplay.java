/*
 * Shows an integer as five digit labels followed by a fixed "0 rpm" label. Leading zero digits are
 * blanked, and only labels whose digit changed are rewritten.
 */
package net.ZaldeVel.hud;

import com.jme3.font.BitmapText;

import net.ZaldeVel.control.RpmController;
import net.ZaldeVel.hud2.HudLayout;

public class RpmDisplay extends HudElement {
    private int[] lastDigits;
    private int[] xOffsets;
    private int[] digits;

    public RpmDisplay(final HudLayout context, final RpmController rpmController) {
	super(context, rpmController);

	lastDigits = new int[6];
	digits = new int[6];
	labels = new BitmapText[6];
	xOffsets = new int[6];
	// Labels start half a font size left of the origin and step half a font size apart.
	xOffsets[0] = -(int) (font.getPreferredSize() * 0.5f);

	for (int i = 1; i < 6; ++i) {
	    xOffsets[i] = xOffsets[i - 1] + (int) (font.getPreferredSize() * 0.5f);
	}

	for (int i = 0; i < 6; ++i) {
	    labels[i] = new BitmapText(font);
	    labels[i].setColor(textColor);
	    labels[i].setLocalTranslation(xOffsets[i], font.getPreferredSize(), 0.0f);
	}

	buildBackground();
	updateDigits(0, true);
	updateLayout();
    }

    private void updateDigits(final int rpmNumber, final boolean forceRefresh) {
        int rpm = rpmNumber;

	if (forceRefresh) {
	    labels[5].setText("0 rpm");
	}

	// Dividing before each digit is taken drops the ones place, and label 5 always shows 0 in its
	// stead. For example 2345 yields 0, 0, 2, 3, 4 and reads 2340 rpm.
	for (int i = 4; i >= 0; --i) {
	    rpm /= 10;
	    digits[i] = rpm % 10;
	}

	// Leading zeros become -1, which shows as a blank. For inputs below 10 all five slots blank
	// out, leaving only "0 rpm".
	for (int i = 0; i < 5 && digits[i] == 0; ++i) {
	    digits[i] = -1;
	}

	for (int i = 0; i < 5; ++i) {
	    if (digits[i] != lastDigits[i]) {
		if (digits[i] < 0) {
		    labels[i].setText(" ");
		} else {
		    labels[i].setText(digits[i] + "");
		}

		lastDigits[i] = digits[i];
	    }
	}
    }

    public final void setValue(final int rpmNumber) {
	updateDigits(rpmNumber, false);
    }
}
