package net.ZaldeVel.nifty;

/**
 * Text field mapping for whole numbers: digits and the minus sign.
 */
public class InputMappingInteger extends InputMappingAll {

	@Override
	protected boolean accepts(char c) {
		// Each character is checked alone, so "-" is accepted at any position.
		return Character.isDigit(c) || c == '-';
	}
}
