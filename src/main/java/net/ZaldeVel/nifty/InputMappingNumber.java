package net.ZaldeVel.nifty;

/**
 * Text field mapping for decimal numbers: digits, the decimal point and the minus sign.
 */
public class InputMappingNumber extends InputMappingAll {

	@Override
	protected boolean accepts(char c) {
		// Each character is checked alone, so several points or minus signs can be typed.
		return Character.isDigit(c) || c == '.' || c == '-';
	}
}
