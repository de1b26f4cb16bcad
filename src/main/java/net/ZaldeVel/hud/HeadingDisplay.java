/*
 * Shows a signed value in tenths as six text labels: a sign slot, tens, units, a decimal point,
 * one decimal digit and a degree sign, so 123 reads 12.3°. The constructor lays out the labels and
 * forces one refresh. setValue passes each new value to updateDigits, which compares the value
 * against lastDigits and rewrites only the labels whose character changed.
 */
package net.ZaldeVel.hud;

import com.jme3.font.BitmapText;

import net.ZaldeVel.control.AirportTracker;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.nifty.FontManager;

/**
 * Displays a signed value with one decimal place followed by a degree sign.
 */
public class HeadingDisplay extends HudElement {
    private int[] lastDigits;
    private int[] xOffsets;
    private int[] digits;
    /**
     * Maps the four computed digit slots to label positions. Label 3 (the decimal point) and label
     * 5 (the degree sign) are skipped, so they never change after the first refresh.
     */
    private int[] digitIndex = {0, 1, 2, 4};

    public HeadingDisplay(final HudLayout context, final AirportTracker airportTracker) {
	super(context, airportTracker);

	this.context = context;
	this.assetManager = context.getCamera2().getAssetManager();
	this.backgroundMaterial = MessageStyle.getInstance().backgroundMaterial.clone();
	this.normalColor = MessageStyle.getInstance().backgroundColor.clone();
	textColor = MessageStyle.getInstance().darkenColor;
	font = FontManager.getInstance().getArialFont();

	lastDigits = new int[4];
	digits = new int[4];
	labels = new BitmapText[6];
	xOffsets = new int[6];
	// Labels start one font size in from the left and step half a font size apart.
	xOffsets[0] = (int) (font.getPreferredSize() * 2f * 0.5f);

	for (int i = 1; i < 6; ++i) {
	    xOffsets[i] = xOffsets[i - 1] + (int) (font.getPreferredSize() * 0.5f);
	}

	// The last two labels move a quarter font size left, which narrows the gap after the decimal
	// point.
	xOffsets[5] -= 0.25 * font.getPreferredSize();
	xOffsets[4] -= 0.25 * font.getPreferredSize();

        for (int i = 0; i < 6; ++i) {
            final BitmapText t = new BitmapText(font);
            labels[i] = t;

            t.setColor(textColor);
            t.setLocalTranslation(xOffsets[i], font.getPreferredSize(), 0.0f);
        }

	buildBackground();
	updateDigits(0, true);
	updateLayout();
    }

    /**
     * Update the charatcer labels
     *
     * @param value value to show, the last digit is shown after the decimal point
     * @param forceRefresh when true update all labels
     */
    private void updateDigits(final int value, final boolean forceRefresh) {
	int v = value;

	// lastDigits starts all zero, so on the first call the compare loop below would skip any zero
	// digit. The forced texts fill the fixed labels and those zeros.
	if (forceRefresh) {
	    labels[5].setText("\u00b0");
	    labels[4].setText("0");
	    labels[3].setText(".");
	    labels[2].setText("0");
	}

	final boolean positive = v >= 0;

        if (!positive) {
            v = -v;
        }

	// Fills digits[3] (tenths), [2] and [1] from the lowest three decimal digits; for example 123
	// gives 3, 2 and 1 and reads 12.3, so the range is -99.9 to 99.9.
	for (int i = 3; i > 0; --i) {
            digits[i] = v % 10;
            v /= 10;
        }

	// A zero tens digit is blanked, or takes the minus sign when the value is negative; for
	// example -53 then reads -5.3.
	if (digits[1] == 0) {
            if (!positive) {
                digits[1] = -2;
            } else {
                digits[1] = -1;
            }
        }

	// In these codes -1 is a blank and -2 a minus. The sign slot holds the minus only when the
	// tens slot did not take it, so -123 reads -12.3.
	if (positive) {
            digits[0] = -1;
        } else {
            if (digits[1] == -2) {
                digits[0] = -1;
            } else {
                digits[0] = -2;
            }
        }

        for (int i = 0; i < 4; ++i) {
	    if (digits[i] != lastDigits[i]) {
		if (digits[i] == -1) {
                    labels[digitIndex[i]].setText(" ");
                } else if (digits[i] == -2) {
                    labels[digitIndex[i]].setText("-");
                } else {
                    labels[digitIndex[i]].setText("" + digits[i]);
                }

                lastDigits[i] = digits[i];
	    }
	}
    }

    /**
     * @param euroHeading value to show, the last digit is shown after the decimal point
     */
    public final void setValue(final int euroHeading) {
	updateDigits(euroHeading, false);
    }
}
